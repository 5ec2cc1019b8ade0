/*
 * Applies the refreshing flag last stored on ShadedRefreshView when run from the view's queue:
 * true starts an automatic refresh unless one is already under way, false completes it.
 */
package com.wo.zhuan.widget.refresh;

import com.wo.zhuan.util.LogUtil;

class ShadedRefreshViewChecker implements Runnable{
    final ShadedRefreshView refreshView;

    ShadedRefreshViewChecker(ShadedRefreshView refreshView) {this.refreshView = refreshView;}

    @Override
    public void run() {
        LogUtil.log("RefreshView", "刷新  " + refreshView.refreshing);
        if (refreshView.refreshing) {
            if (!refreshView.isRefreshing()) {
                refreshView.autoRefresh();
            }
        } else {
            refreshView.refreshComplete();
        }
    }
}
