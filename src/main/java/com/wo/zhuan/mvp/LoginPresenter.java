/*
 * Presenter contract for a login that takes no arguments.
 */
package com.wo.zhuan.mvp;

public interface LoginPresenter extends Presenter{
    void login();
}
