package com.wo.zhuan.ui.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.wo.zhuan.widget.HProgressBarLoading;

/**
 * Drives the top progress bar of a plain web screen: below 80 the bar follows the page, from 80
 * it animates once to 100 over 700 ms, and the screen then fills and fades it out.
 */
class ProgressWebChromeClient extends WebChromeClient implements HProgressBarLoading.LoadingListener {
    final HProgressBarLoading progressBar;
    final HProgressBarLoading.LoadingListener finishStep;
    /**
     * Set while the bar animates to 100, so repeated callbacks at 80 and above start it once.
     */
    boolean animating;

    ProgressWebChromeClient(final NormalWebViewActivity activity) {
        this(activity.progressBar, new HProgressBarLoading.LoadingListener() {
            @Override
            public void onLoadingDone() {
                activity.onProgressDone();
            }
        });
    }

    ProgressWebChromeClient(final SoftPagerDetailActivity activity) {
        this(activity.progressBar, new HProgressBarLoading.LoadingListener() {
            @Override
            public void onLoadingDone() {
                activity.onLoadFinished();
            }
        });
    }

    private ProgressWebChromeClient(HProgressBarLoading progressBar, HProgressBarLoading.LoadingListener finishStep) {
        this.progressBar = progressBar;
        this.finishStep = finishStep;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (newProgress < 80) {
            progressBar.setNormalProgress(newProgress);
        } else if (!animating) {
            animating = true;
            progressBar.animateProgress(100, 700, this);
        }
    }

    @Override
    public void onLoadingDone() {
        animating = false;
        finishStep.onLoadingDone();
    }
}
