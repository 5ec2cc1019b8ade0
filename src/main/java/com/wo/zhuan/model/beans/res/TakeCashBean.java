/*
 * One withdrawal record: amount and creation time as text, plus an integer status code, all
 * read-only.
 */
package com.wo.zhuan.model.beans.res;

public class TakeCashBean {
    private String rmb;
    private String createTime;
    private int status;

    public String getRmb() {
        return rmb;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getStatus() {
        return status;
    }
}
