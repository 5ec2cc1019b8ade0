/*
 * Presenter contract for recommended keywords and for saving, loading and clearing search history.
 */
package com.wo.zhuan.mvp;

public interface SearchHistoryPresenter extends Presenter {

    void loadRecommendKeywords();

    void saveHistory(String keyword);

    void loadHistory();

    void clearHistory();
}
