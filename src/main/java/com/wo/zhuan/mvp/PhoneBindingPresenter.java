/*
 * Presenter contract to send an SMS code and to bind a phone.
 */
package com.wo.zhuan.mvp;

public interface PhoneBindingPresenter extends Presenter{

    void sendSmsCode();

    void bindPhone();
}
