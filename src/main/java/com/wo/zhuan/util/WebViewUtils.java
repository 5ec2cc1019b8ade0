package com.wo.zhuan.util;

import android.webkit.WebSettings;

/**
 * Settings shared by the in-app web pages; the same ones TaobaoActivity sets inline.
 */
public class WebViewUtils {

    /**
     * Script and DOM storage on, page laid out to the screen width.
     */
    public static void initSettings(WebSettings webSettings) {
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
    }
}
