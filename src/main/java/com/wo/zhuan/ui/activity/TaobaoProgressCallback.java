/*
 * Called when the Taobao progress animation finishes: runs finishProgress, then clears
 * progressAnimating so a new animation may start.
 */
package com.wo.zhuan.ui.activity;

import com.wo.zhuan.widget.HProgressBarLoading;

class TaobaoProgressCallback implements HProgressBarLoading.LoadingListener {
    TaobaoActivity activity;

    TaobaoProgressCallback(TaobaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadingDone() {
        activity.finishProgress();
        activity.progressAnimating = false;
    }
}
