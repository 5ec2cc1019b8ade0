package com.wo.zhuan.mvp;

/**
 * Not a Presenter. It is a standalone confirm and cancel listener.
 */
public interface DialogCallback {

    void onConfirm();

    void onCancel();
}
