package com.wo.zhuan.mvp;

public interface ToastPresenter extends Presenter {

    void showContent();

    void showError(String message);

    void showLoadingDialog();

    void hideLoadingDialog();
}
