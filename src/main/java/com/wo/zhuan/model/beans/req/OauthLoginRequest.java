/*
 * Request body for a third-party sign-in: a credential, the profile nickname and head image, a
 * login type and a union id, each filled by its own setter. Unlike UserBean, the login type here
 * is a String.
 */
package com.wo.zhuan.model.beans.req;

public class OauthLoginRequest {
    private String credential;
    private String nickname;
    private String headImg;
    private String loginType;
    private String unionid;

    public void setCredential(String credential) {
        this.credential = credential;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }
}
