/*
 * Presenter contract to load one page of withdrawal records by page number.
 */
package com.wo.zhuan.mvp;

public interface TakeCashListPresenter extends Presenter {
    void loadTakeCashPage(int page);
}
