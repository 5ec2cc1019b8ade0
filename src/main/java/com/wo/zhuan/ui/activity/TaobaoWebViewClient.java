/*
 * Routes Taobao WebView navigation. http and https links with an item id open the trade dialog
 * instead of loading, coupon detail links open it with a cleaned URL, and other schemes are
 * swallowed. The page title is passed to the activity when each page finishes.
 */
package com.wo.zhuan.ui.activity;

import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.wo.zhuan.util.UrlParser;

class TaobaoWebViewClient extends WebViewClient {
    TaobaoActivity activity;

    TaobaoWebViewClient(TaobaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.updateTitle(view.getTitle());
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Empty URLs fall back to the default WebViewClient handling.
        if (TextUtils.isEmpty(url)) {
            return super.shouldOverrideUrlLoading(view, url);
        }
        if (url.startsWith("http://") ||
                url.startsWith("https://")) {
            UrlParser.UrlEntity urlEntity = UrlParser.parse(url);
            //按照网页解析
            String item = urlEntity.getParam("id");
            if (TextUtils.isEmpty(item)) {
                item = urlEntity.getParam("item_id");
            }
            if (!TextUtils.isEmpty(item)) {
                // Returning true stops the WebView from loading the link itself.
                activity.showTradeDialog(null, item);
                return true;
            } else {
                // Coupon pages without an item id are rebuilt without the excludedUrlParams keys and
                // passed as the url argument.
                if (url.contains("uland.taobao.com/coupon/edetail")) {
                    String couponUrl = urlEntity.buildUrlExcluding(activity.excludedUrlParams);
                    activity.showTradeDialog(couponUrl, null);
                    return true;
                }
            }
        } else {
            // Any URL that is not http or https returns true, so the WebView never navigates to
            // it.
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }
}
