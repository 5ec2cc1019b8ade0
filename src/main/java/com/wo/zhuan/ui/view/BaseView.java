/*
 * Base contract that each view interface here extends: message and toast display, loading
 * indicators, and a BehaviorSubject of lifecycle events.
 */
package com.wo.zhuan.ui.view;

import com.wo.zhuan.lifecycle.LifecycleEvent;

public interface BaseView {


    void showMessage(String message);
    void showToast(String message);
    void showLoading();
    void hideLoading();
    void showLoadingDialog();
    io.reactivex.subjects.BehaviorSubject<LifecycleEvent> getLifecycleSubject();

}
