package com.wo.zhuan.mvp;

/**
 * Implemented by MainPresenterImpl. Its loadNotices is outside this contract.
 */
public interface MainPresenter extends Presenter {
    void loadRecommend();
    void loadUserInfo();
    void loadShareUrl();
}
