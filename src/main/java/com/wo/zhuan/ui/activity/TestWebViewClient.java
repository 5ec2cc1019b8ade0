/*
 * WebViewClient for TestActivity that blocks all link navigation and replaces image requests with
 * a short fixed body. Requests whose path contains .png or .jpg never reach the network.
 */
package com.wo.zhuan.ui.activity;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.ByteArrayInputStream;

class TestWebViewClient extends WebViewClient {
    TestActivity activity;

    TestWebViewClient(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Returning true for every request keeps the WebView on the current page.
        return true;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // getPath leaves out the query string, so a .png that appears only in the query is not
        // matched.
        String url = request.getUrl().getPath();
        if (!TextUtils.isEmpty(url)) {
            if ((url.contains(".png") || url.contains(".jpg"))) {
                // The substituted response is typed text/html and holds a few fixed bytes, so no
                // image data is returned.
                return new WebResourceResponse("text/html", "utf-8",
                        new ByteArrayInputStream("hah".getBytes()));
            }
        }
        return super.shouldInterceptRequest(view, request);
    }

}
