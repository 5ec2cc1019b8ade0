/*
 * A WebViewClient for the refresh view's page. On API 21 and up, it answers any request whose path
 * contains .png or .jpg with a tiny fixed text body instead of fetching it. It also logs every
 * loaded resource and every error before the default handling runs.
 */
package com.wo.zhuan.widget;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.wo.zhuan.util.LogUtil;

import java.io.ByteArrayInputStream;

class RefreshWebViewClient extends WebViewClient {
    final RefreshOderView refreshView;

    RefreshWebViewClient(RefreshOderView refreshOderView) {
        refreshView = refreshOderView;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // Only the URL path is checked, so a match in the query string is ignored. The path is
        // matched anywhere, so /a.png/b also counts.
        String path = request.getUrl().getPath();
        // 图片请求返回空内容，不再加载
        if (!TextUtils.isEmpty(path))
            if (path.contains(".png") || path.contains(".jpg")) {
                // Returning a response stops WebView from loading that URL over the network. The
                // bytes use the platform default charset.
                return new WebResourceResponse("text/html", "utf-8", new ByteArrayInputStream("hah".getBytes()));
            }
        // Every other request, including one with an empty path, is loaded normally.
        return super.shouldInterceptRequest(view, request);
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        // Logging happens before the default handling, which still runs.
        LogUtil.log("onLoadResource " + url);
        super.onLoadResource(view, url);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        LogUtil.log("请求故障");
        super.onReceivedError(view, request, error);
    }
}
