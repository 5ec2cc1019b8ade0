/*
 * Finishes opening TaobaoActivity once AliUtils reports a pid: it stores the pid, inflates the web
 * view layout, sets up URL filters and views, and then starts the page. If no pid arrives, it
 * shows a toast, hides loading and closes the activity.
 */
package com.wo.zhuan.ui.activity;

import com.wo.zhuan.R;
import com.wo.zhuan.util.AliUtils;
import com.wo.zhuan.util.ToastUtils;

class TaobaoOpenListener implements AliUtils.ZoneCallback {
    TaobaoActivity activity;

    TaobaoOpenListener(TaobaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPidReceived(String pid) {
        activity.hideLoading();
        activity.pid = pid;
        activity.inflateDetailView(R.layout.activity_webview);
        // TaobaoWebViewClient drops these keys when it rebuilds coupon URLs.
        activity.excludedUrlParams.add("app_pvid");
        activity.excludedUrlParams.add("union_lens");
        activity.excludedUrlParams.add("ptl");
        activity.excludedUrlParams.add("pid");
        activity.readIntentExtras();
        activity.nativeFilters = activity.getResources().getStringArray(R.array.native_filter);
        // Runs after inflating and reading extras, so the views and intent data exist before
        // onPageStarted.
        activity.initViews();
        activity.onPageStarted();
    }

    @Override
    public void onPidError(String msg) {
        ToastUtils.showLong("页面打开失败");
        activity.hideLoading();
        activity.finish();
    }
}
