package com.wo.zhuan.mvp;

public interface HistoryEditPresenter extends Presenter {
    void addHistory(String keyword);

    void removeHistory(String keyword);
}
