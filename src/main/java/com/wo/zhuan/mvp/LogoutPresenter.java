package com.wo.zhuan.mvp;

public interface LogoutPresenter extends Presenter {
    void onLogout();
}
