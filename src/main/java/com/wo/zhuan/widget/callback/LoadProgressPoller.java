/*
 * Polls by reposting itself on the web view every 50 ms until getProgress() reports 100, then
 * calls the listener's onComplete and stops. Each pass also reports the current progress through
 * onProgress. Both the view and the listener are soft references. If either is cleared by
 * clearRefs or collected, the next pass does nothing, and polling ends because nothing reposts it.
 */
package com.wo.zhuan.widget.callback;

import com.wo.zhuan.util.LogUtil;
import com.wo.zhuan.widget.MyWebView;

import java.lang.ref.SoftReference;

/**
 * Polls the web view's load progress until it reaches 100, then notifies the listener.
 */
public class LoadProgressPoller implements Runnable {
    private static final int POLL_INTERVAL_MS = 50;

    SoftReference<MyWebView> webViewRef;
    SoftReference<MyWebView.LoadCompleteListener> listenerRef;

    public LoadProgressPoller(MyWebView myWebView, MyWebView.LoadCompleteListener listener) {
        this.webViewRef = new SoftReference<>(myWebView);
        this.listenerRef = new SoftReference<>(listener);
    }

    @Override
    public void run() {
        LogUtil.log("myWebViewSoftReference.get()   " + webViewRef.get());
        LogUtil.log("mLoadCompleteListenerSoftReference.get()   " + listenerRef.get());

        if (webViewRef.get() != null && listenerRef.get() != null) {
            MyWebView myWebView = webViewRef.get();
            MyWebView.LoadCompleteListener loadCompleteListener = listenerRef.get();
            int progress = myWebView.getProgress();
            LogUtil.log("progress  " + progress);
            // Example: progress 60 reposts and reports onProgress(60); progress 100 calls
            // onComplete, then onProgress(100), and schedules nothing further.
            if (progress == 100) {
                if (loadCompleteListener != null)
                    loadCompleteListener.onComplete();
                myWebView.removeCallbacks(this);
            } else {
                myWebView.postDelayed(this, POLL_INTERVAL_MS);
            }
            if (loadCompleteListener != null)
                loadCompleteListener.onProgress(progress);
        }

    }

    public void clearRefs() {
        if (webViewRef != null) webViewRef.clear();
        if (listenerRef != null) listenerRef.clear();
    }
}
