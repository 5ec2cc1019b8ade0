package com.wo.zhuan.mvp;

public interface RefreshablePresenter extends Presenter{

    void refresh();

    void loadMore();
}
