package com.wo.zhuan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.wo.zhuan.widget.callback.LoadProgressPoller;

/**
 * WebView that tells a LoadCompleteListener how each page load advances and when it completes,
 * by polling the load progress.
 */
public class MyWebView extends WebView {
    private LoadCompleteListener loadCompleteListener;
    private LoadProgressPoller poller;

    public MyWebView(Context context) {
        super(context);
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnLoadCompleteListener(LoadCompleteListener listener) {
        this.loadCompleteListener = listener;
    }

    /**
     * A page load restarts polling for the listener; "javascript:" URLs, such as the scripts the
     * listeners inject on completion, are not page loads.
     */
    @Override
    public void loadUrl(String url) {
        super.loadUrl(url);
        if (loadCompleteListener != null && !url.startsWith("javascript:")) {
            stopPolling();
            poller = new LoadProgressPoller(this, loadCompleteListener);
            post(poller);
        }
    }

    @Override
    public void destroy() {
        stopPolling();
        super.destroy();
    }

    private void stopPolling() {
        if (poller != null) {
            removeCallbacks(poller);
            poller.clearRefs();
        }
    }

    public interface LoadCompleteListener {
        void onComplete();

        void onProgress(int progress);
    }
}
