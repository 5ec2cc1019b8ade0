// Stand-in for the Alibaba Baichuan trade SDK's page opener (com.alibaba.baichuan.android.trade.AlibcTrade).
// The Taobao app is another program: nothing is opened, the callback gets onFailure(-1, ...) on the main
// thread, and the last page, url and pid stay readable.
package com.alibaba.baichuan.android.trade;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.page.AlibcBasePage;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;

import java.util.Map;

public class AlibcTrade {
    public static final int NOT_INSTALLED = -1;

    private static AlibcBasePage lastPage;
    private static String lastUrl;
    private static String lastPid;

    /**
     * The webView, its clients, showParams and trackParams are ignored here. The Baichuan SDK can
     * instead load the page into the given WebView.
     */
    public static void openByBizCode(Activity activity, AlibcBasePage page, WebView webView, WebViewClient webViewClient,
                                     WebChromeClient webChromeClient, String bizCode, AlibcShowParams showParams,
                                     AlibcTaokeParams taokeParams, Map<String, String> trackParams, AlibcTradeCallback callback) {
        lastPage = page;
        lastUrl = null;
        fail(taokeParams, callback);
    }

    public static void openByUrl(Activity activity, String identity, String url, WebView webView, WebViewClient webViewClient,
                                 WebChromeClient webChromeClient, AlibcShowParams showParams,
                                 AlibcTaokeParams taokeParams, Map<String, String> trackParams, AlibcTradeCallback callback) {
        lastPage = null;
        lastUrl = url;
        fail(taokeParams, callback);
    }

    private static void fail(AlibcTaokeParams taokeParams, final AlibcTradeCallback callback) {
        lastPid = taokeParams == null ? null : taokeParams.pid;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(NOT_INSTALLED, "未安装手机淘宝");
            }
        });
    }

    public static AlibcBasePage getLastPage() {
        return lastPage;
    }

    public static String getLastUrl() {
        return lastUrl;
    }

    public static String getLastPid() {
        return lastPid;
    }
}
