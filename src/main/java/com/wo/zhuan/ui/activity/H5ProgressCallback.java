/*
 * Ends the H5 page progress animation by calling finishProgress and then clearing
 * progressAnimating, so H5WebChromeClient can start another animation on a later load.
 */
package com.wo.zhuan.ui.activity;

import com.wo.zhuan.widget.HProgressBarLoading;

class H5ProgressCallback implements HProgressBarLoading.LoadingListener {
    H5WebChromeClient chromeClient;

    H5ProgressCallback(H5WebChromeClient chromeClient) {
        this.chromeClient = chromeClient;
    }

    @Override
    public void onLoadingDone() {
        chromeClient.activity.finishProgress();
        chromeClient.activity.progressAnimating = false;
    }
}
