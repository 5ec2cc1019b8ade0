package com.wo.zhuan.mvp;

public interface PagePresenter extends Presenter {
    void setPage(int pageSize);
}
