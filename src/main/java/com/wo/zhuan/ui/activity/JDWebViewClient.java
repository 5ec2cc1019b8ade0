/*
 * Decides every URL load in JDActivity's WebView: product pages open a share dialog, the login
 * page triggers login, app-scheme links are dropped, and other URLs reload in place.
 */
package com.wo.zhuan.ui.activity;

import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.kepler.jd.sdk.bean.KeplerAttachParameter;
import com.wo.zhuan.util.LogUtil;

class JDWebViewClient extends WebViewClient
{
    final JDActivity activity;
    
    JDWebViewClient(final JDActivity jdActivity) {
        super();
        this.activity = jdActivity;
    }
    
    @Override
    public boolean shouldOverrideUrlLoading(final WebView webView, final String url) {
        if (!TextUtils.isEmpty(url)) {
            // A URL matching one of these three item-page prefixes is never loaded; it goes to
            // showShareDialog, and any exception is only printed.
            if (url.startsWith("https://item.m.jd.com") || url.startsWith("https://mitem.jd.hk") || url.startsWith("https://wqs.jd.com/pingou/item.shtml")) {
                try {
                    new KeplerAttachParameter();
                    new JDOpenAppListener(this);
                    this.activity.showShareDialog(url);
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            else {
                // app-scheme links are swallowed without loading
                if (url.startsWith("open") || url.startsWith("jdmobile")) {
                    return true;
                }
                if (url.startsWith("https://plogin.m.jd.com/")) {
                    this.activity.login(false);
                    return true;
                }
                // The method returns true, so the WebView skips its own load; this call is what
                // shows ordinary pages.
                webView.loadUrl(url);
            }
        }
        LogUtil.log("拦截到的路径..." + url);
        // Every path returns true, so an empty or null URL is logged and nothing loads.
        return true;
    }
}
