package com.wo.zhuan.model.beans.req;

/**
 * The signed-in user: the login request body and the login answer (uid, token).
 * loginType 0 = user name and password, 1 = third party.
 */
public class UserBean {
    private int uid;
    private String token;
    private String username;
    private String password;
    private int loginType;

    public UserBean(String username, String password) {
        this.username = username;
        this.password = password;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }
}
