/*
 * Presenter contract with a single submit action that takes no arguments.
 */
package com.wo.zhuan.mvp;

public interface SubmitPresenter extends Presenter {

    void submit();
}
