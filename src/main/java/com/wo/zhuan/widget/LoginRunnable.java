/*
 * Runnable wrapper that calls PcRefreshOderView.login when run.
 */
package com.wo.zhuan.widget;

class LoginRunnable implements Runnable {
    final PcRefreshOderView view;

    LoginRunnable(PcRefreshOderView pcRefreshOderView) {
        view = pcRefreshOderView;
    }

    @Override
    public void run() {
        view.login();
    }
}
