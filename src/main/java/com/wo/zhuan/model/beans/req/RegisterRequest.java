/*
 * Request body for a new account: user name, the password typed twice and an extension code. The
 * code is an int here but a String in SetMasterRequest, and it stays 0 unless set.
 */
package com.wo.zhuan.model.beans.req;

public class RegisterRequest {
    private String username;
    private String password;
    private String confirmPassword;
    private int extensionCode;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }

    public void setExtensionCode(int extensionCode) {
        this.extensionCode = extensionCode;
    }
}
