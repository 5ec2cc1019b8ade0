package com.wo.zhuan.mvp;

public interface SearchPresenter extends Presenter {
    void searchKeyword(String keyword);

    void saveHistory(String keyword);

    void clearHistory();

    void selectTab(int tabId);
}
