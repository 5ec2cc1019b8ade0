/*
 * Runnable that refreshes TaobaoActivity by running updateWebState first and then onPageStarted.
 */
package com.wo.zhuan.ui.activity;

class TaobaoRefreshTask implements Runnable {
    TaobaoActivity activity;

    TaobaoRefreshTask(TaobaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.updateWebState();
        activity.onPageStarted();
    }
}
