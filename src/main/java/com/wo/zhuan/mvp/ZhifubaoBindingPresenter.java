/*
 * Presenter contract with one call, taking no arguments, that binds the zhifubao account.
 */
package com.wo.zhuan.mvp;

public interface ZhifubaoBindingPresenter extends Presenter {
    void bindZhifubao();
}
