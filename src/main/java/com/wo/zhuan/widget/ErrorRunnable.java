/*
 * Runnable that sets PcRefreshOderView's message to an error notice and then calls onRefresh.
 */
package com.wo.zhuan.widget;

class ErrorRunnable implements  Runnable{
    final PcRefreshOderView view;

    ErrorRunnable(PcRefreshOderView pcRefreshOderView) {
        view = pcRefreshOderView;
    }

    @Override
    public void run() {
        view.message = "出现点小故障~";
        view.onRefresh();
    }
}
