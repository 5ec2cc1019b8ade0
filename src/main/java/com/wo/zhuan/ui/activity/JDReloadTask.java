/*
 * Runnable that reloads the JD WebView at activity.url, which JDProgressUpdateTask refreshes on
 * each poll.
 */
package com.wo.zhuan.ui.activity;

class JDReloadTask implements Runnable {
    JDActivity activity;

    JDReloadTask(JDActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.webView.loadUrl(activity.url);
    }
}
