package com.wo.zhuan.mvp;

public interface ResultPresenter extends Presenter {
    void showResult(int status, String message);
}
