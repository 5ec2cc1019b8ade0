/*
 * Read-only pair of a nickname and a user name.
 */
package com.wo.zhuan.model.beans.res;

public class MasterBean {
    private String nickname;
    private String username;

    public String getNickname() {
        return nickname;
    }

    public String getUsername() {
        return username;
    }
}
