package com.wo.zhuan.mvp;

public interface EmptyPresenter extends Presenter {
    void showEmpty();
}
