/*
 * One income entry: amount, creation time and title, all kept as strings and read-only.
 */
package com.wo.zhuan.model.beans.res;

public class IncomeBean {
    private String money;
    private String createTime;
    private String title;

    public String getMoney() {
        return money;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getTitle() {
        return title;
    }
}
