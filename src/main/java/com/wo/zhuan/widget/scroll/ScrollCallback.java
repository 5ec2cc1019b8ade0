/*
 * Receives LoadMoreScrollListener's scroll deltas, load-more requests and top-state changes.
 */
package com.wo.zhuan.widget.scroll;


public interface ScrollCallback {
    void onScrolled(int dy);
    void onLoadMore();
    void onTopChanged(boolean isTop);
}
