/*
 * Presenter contract with a single call, taking no arguments, that updates the nickname.
 */
package com.wo.zhuan.mvp;

public interface NicknameUpdatePresenter extends Presenter {
    void updateNickName();
}
