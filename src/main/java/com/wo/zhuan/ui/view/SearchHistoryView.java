package com.wo.zhuan.ui.view;

import java.util.List;

/**
 * Search history and suggested keywords, with their load errors, the cleared history count and
 * the saved keyword.
 */
public interface SearchHistoryView extends BaseView {

    void onHistoryLoaded(List<String> histories);

    void onRecommendLoaded(List<String> keywords);

    void onHistoryCleared(int count);

    void showLoadError(String message);

    /**
     * 显示推荐词加载错误提示
     * @param message
     */
    void onRecommendError(String message);

    /**
     * 搜索词已存入历史
     * @param message
     */
    void onInsertSuccess(String message);
}
