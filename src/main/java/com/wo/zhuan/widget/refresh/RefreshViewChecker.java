/*
 * Applies RefreshView's stored refreshing flag. True calls autoRefresh only when no refresh is
 * running, so repeated calls do not restart it; false calls refreshComplete.
 */
package com.wo.zhuan.widget.refresh;

import com.wo.zhuan.util.LogUtil;

class RefreshViewChecker implements Runnable{
    final RefreshView refreshView;

    RefreshViewChecker(RefreshView refreshView) {this.refreshView = refreshView;}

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
