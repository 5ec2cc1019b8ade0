/*
 * When the progress bar finishes loading, this tells the WebView client's activity so, then clears
 * that activity's isLoading flag.
 */
package com.wo.zhuan.ui.activity;

import com.wo.zhuan.widget.HProgressBarLoading;

class LoadingCallback implements HProgressBarLoading.LoadingListener {
    final ProgressWebClient owner;

    LoadingCallback(ProgressWebClient owner) {
        this.owner = owner;
    }

    @Override
    public void onLoadingComplete() {
        owner.activity.onProgressFinished();
        owner.activity.isLoading = false;
    }
}
