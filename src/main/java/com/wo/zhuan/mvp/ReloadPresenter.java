package com.wo.zhuan.mvp;

public interface ReloadPresenter extends Presenter {
    void reload();
}
