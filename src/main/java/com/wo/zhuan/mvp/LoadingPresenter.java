package com.wo.zhuan.mvp;

public interface LoadingPresenter extends Presenter{
    void showLoading();
    void hideLoading();
}
