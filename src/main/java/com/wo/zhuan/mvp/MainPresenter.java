/*
 * Presenter contract for sign-in, loading user info and loading the share URL.
 */
package com.wo.zhuan.mvp;

public interface MainPresenter extends Presenter {
    void signIn();
    void loadUserInfo();
    void loadShareUrl();
}
