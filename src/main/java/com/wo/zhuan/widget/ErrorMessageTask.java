/*
 * Sets a fixed error text as the refresh view's message and then calls onRefresh. The message is
 * set first so onRefresh sees it.
 */
package com.wo.zhuan.widget;

class ErrorMessageTask implements Runnable {
    final RefreshOderView refreshView;

    ErrorMessageTask(RefreshOderView refreshOderView) {
        refreshView = refreshOderView;
    }

    @Override
    public void run() {
        refreshView.message = "出现点小故障~";
        refreshView.onRefresh();
    }
}
