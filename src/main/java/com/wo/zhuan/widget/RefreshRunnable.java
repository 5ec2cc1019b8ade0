package com.wo.zhuan.widget;

/**
 * Posted so that login runs on the refresh view later.
 */
class RefreshRunnable implements Runnable {
    final PcRefreshOderView view;

    RefreshRunnable(PcRefreshOderView pcRefreshOderView) {
        view = pcRefreshOderView;
    }

    @Override
    public void run() {
        view.login();
    }
}
