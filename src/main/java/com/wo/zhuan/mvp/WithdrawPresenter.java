/*
 * Presenter contract for a withdrawal and for sending a verification code.
 */
package com.wo.zhuan.mvp;

public interface WithdrawPresenter extends Presenter {

    void withdraw();

    void sendVerifyCode();
}
