/*
 * Drives the H5 page progress bar from WebView progress: below 80 the bar tracks the value
 * directly, and at 80 or above one 700 ms animation to 100 starts.
 */
package com.wo.zhuan.ui.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class H5WebChromeClient extends WebChromeClient {
    H5CallNativeActivity activity;

    H5WebChromeClient(H5CallNativeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (newProgress < 80) {
            activity.progressBar.setNormalProgress(newProgress);
        } else {
            // progressAnimating stops each later callback from restarting the animation, so
            // reports of 85 and then 100 start only one.
            if (activity.progressAnimating) return;
            activity.progressBar.animateProgress(100, 700, new H5ProgressCallback(this));
            activity.progressAnimating = true;
        }
    }

}
