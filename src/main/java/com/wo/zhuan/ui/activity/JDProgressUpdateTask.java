/*
 * Polls the JD WebView every 300 ms through the decor view. It copies a non-empty title into
 * activity.title and shows or hides the fanli tip when the URL changes. It also toggles the
 * progress bar and reports progress changes.
 */
package com.wo.zhuan.ui.activity;

import android.text.TextUtils;
import android.view.View;

class JDProgressUpdateTask implements Runnable {
    JDActivity activity;

    JDProgressUpdateTask(JDActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        String title = activity.webView.getTitle();
        if (!TextUtils.isEmpty(title)) {
            if (!title.equals(activity.title))
                activity.title = title;
        }

        String url = activity.webView.getUrl();
        if (!TextUtils.isEmpty(url)) {
            // This branch runs only when the URL differs from the previous poll: product pages
            // with the item prefix show the tip, and any other new URL hides fanliTextView.
            if (!url.equals(activity.url)) {
                if (url.startsWith("https://item.m.jd.com/product")) {
                    activity.showFanliTip(true);
                }else{
                    activity.fanliTextView.setVisibility(View.GONE);
                }
            }
        }
        // The URL is stored even when it is empty or null, so a later real URL counts as a change.
        activity.url = url;

        int progress = activity.webView.getProgress();
        if (progress == 100) {
            if (activity.progressBar.getVisibility() != View.INVISIBLE) {
                activity.progressBar.setVisibility(View.INVISIBLE);
            }
        } else {
            if (activity.progressBar.getVisibility() != View.VISIBLE) {
                activity.progressBar.setVisibility(View.VISIBLE);
            }
        }
        // onProgressChanged fires only on a change: starting from 0, reads of 60, 60 and 100 call
        // it twice.
        if (activity.progress != progress) {
            activity.onProgressChanged(progress);
            activity.progress = progress;
        }
        // progressUpdateTask is posted again, 300 ms later, on every run.
        activity.getWindow().getDecorView().postDelayed(activity.progressUpdateTask, 300);
    }
}
