/*
 * When the loading animation ends, completes the activity's progress display and clears
 * progressStarted so the next page load can animate again.
 */
package com.wo.zhuan.ui.activity;

import com.wo.zhuan.widget.HProgressBarLoading;

class ProgressEndListener implements HProgressBarLoading.LoadingListener {
    final NormalWebProgressClient outer;

    ProgressEndListener(NormalWebProgressClient outer) {
        this.outer = outer;
    }

    @Override
    public void onProgressEnd() {
        this.outer.activity.finishProgress();
        this.outer.activity.progressStarted = false;
    }
}
