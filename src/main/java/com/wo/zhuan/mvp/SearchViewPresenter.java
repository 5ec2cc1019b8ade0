package com.wo.zhuan.mvp;

public interface SearchViewPresenter extends Presenter {
    void showSearchList(String keyword);

    void clearSearch();

}
