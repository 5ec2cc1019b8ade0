/*
 * RecyclerView scroll listener that asks its callback to load more when scrolling stops with the
 * last item visible after movement toward the list's end. It also reports the top state on every
 * scroll state change. onScrolled records each delta and forwards it, and onScrollStateChanged
 * uses that last delta as the direction. The layout manager must be set, by the constructor or
 * setLayoutManager, before the first state change.
 */
package com.wo.zhuan.widget.scroll;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public class LoadMoreScrollListener extends RecyclerView.OnScrollListener {

    private boolean loading;
    private int lastDy;
    private int scrollState = RecyclerView.SCROLL_STATE_IDLE;
    /**
     * When true, load more needs a negative last delta instead of a positive one.
     */
    boolean reverse;
    final ScrollCallback callback;
    LinearLayoutManager layoutManager;

    public LoadMoreScrollListener(ScrollCallback callback, LinearLayoutManager layoutManager) {
        this.callback = callback;
        this.layoutManager = layoutManager;
    }

    public LoadMoreScrollListener(ScrollCallback callback) {
        this.callback = callback;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }


    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        int totalItemCount = layoutManager.getItemCount();

        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();

        // An empty list also matches, since both sides are -1.
        if (newState == RecyclerView.SCROLL_STATE_IDLE
                && lastVisibleItem == totalItemCount - 1) {

            // Only load more when the last scroll went towards the list's end
            if (reverse & lastDy < 0 || !reverse & lastDy > 0) {
                callback.onLoadMore();
            }
        }
        // True only when the first item is fully visible; on an empty list the position is -1, so
        // this gives false.
        boolean isTop = layoutManager.findFirstCompletelyVisibleItemPosition() == 0;
        callback.onTopChanged(isTop);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        lastDy = dy;
        callback.onScrolled(dy);
    }

    public void setReverse(boolean reverse) {
        this.reverse = reverse;
    }
}
