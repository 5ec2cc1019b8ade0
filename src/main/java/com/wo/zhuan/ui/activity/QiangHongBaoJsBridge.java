/*
 * Exposes three methods that page JavaScript can call; submitA, submitB and submitC all pass the
 * received url unchanged to the activity's handleSubmitUrl, so they behave the same.
 */
package com.wo.zhuan.ui.activity;

import android.webkit.JavascriptInterface;

import com.wo.zhuan.listener.JsInterface;

class QiangHongBaoJsBridge implements JsInterface {
    final QiangHongBaoActivity activity;

    QiangHongBaoJsBridge(QiangHongBaoActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void submitA(String url) {
        this.activity.handleSubmitUrl(url);
    }

    @JavascriptInterface
    public void submitB(String url) {
        this.activity.handleSubmitUrl(url);
    }

    @JavascriptInterface
    public void submitC(String url) {
        this.activity.handleSubmitUrl(url);
    }
}
