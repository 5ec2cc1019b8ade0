/*
 * One apprentice entry: user name, money, jingong and creation time, all kept as strings and
 * exposed only through getters.
 */
package com.wo.zhuan.model.beans.res;

public class MyApprentice {
    private String username;
    private String money;
    private String jingong;
    private String createTime;

    public String getUsername() {
        return username;
    }

    public String getMoney() {
        return money;
    }

    public String getJingong() {
        return jingong;
    }

    public String getCreateTime() {
        return createTime;
    }
}
