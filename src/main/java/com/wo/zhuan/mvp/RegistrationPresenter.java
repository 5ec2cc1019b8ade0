/*
 * Presenter contract with a single register call that takes no arguments.
 */
package com.wo.zhuan.mvp;

public interface RegistrationPresenter extends Presenter {
    void register();
}
