/*
 * JavaScript bridge for ShareHaobaoActivity's WebView. Its three exposed submit methods behave the
 * same way: each passes the page's URL argument unchanged to handleSubmitUrl, so a page may call
 * any of them.
 */
package com.wo.zhuan.ui.activity;

import android.webkit.JavascriptInterface;

import com.wo.zhuan.listener.JsInterface;

class ShareJsBridge implements JsInterface {
    final ShareHaobaoActivity activity;

    ShareJsBridge(ShareHaobaoActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void submitA(String url) {
        activity.handleSubmitUrl(url);
    }

    @JavascriptInterface
    public void submitB(String url) {
        activity.handleSubmitUrl(url);
    }

    @JavascriptInterface
    public void submitC(String url) {
        activity.handleSubmitUrl(url);
    }


}
