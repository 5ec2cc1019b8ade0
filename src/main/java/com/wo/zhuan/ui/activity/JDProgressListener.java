/*
 * Forwards the progress bar's loading-done callback to JDActivity, which finishes its progress
 * display and then clears progressStarted.
 */
package com.wo.zhuan.ui.activity;

import com.wo.zhuan.widget.HProgressBarLoading;

class JDProgressListener implements HProgressBarLoading.LoadingListener
{
    final JDActivity activity;

    JDProgressListener(final JDActivity jdActivity) {
        this.activity = jdActivity;
    }

    @Override
    public void onLoadingDone() {
        this.activity.finishProgress();
        this.activity.progressStarted = false;
    }
}
