/*
 * WebViewClient for PcRefreshOderView's page that stubs out image requests and logs loaded
 * resources and errors.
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

class PcRefreshWebViewClient extends WebViewClient {
    final PcRefreshOderView view;

    PcRefreshWebViewClient(PcRefreshOderView pcRefreshOderView) {
        this.view = pcRefreshOderView;
    }

    /**
     * Only called with a WebResourceRequest on API 21 and up; older devices use the string
     * overload, which is not overridden.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // Matches .png or .jpg anywhere in the path, e.g. /a.png/b too; the query string is not
        // part of it.
        String path = request.getUrl().getPath();
        if (!TextUtils.isEmpty(path) && (path.contains(".png") || path.contains(".jpg"))) {
            // Returns a tiny text body in place of the image, so the WebView gets no image data
            // and makes no network load for it.
            return new WebResourceResponse("text/html"
                    , "utf-8", new ByteArrayInputStream("hah".getBytes()));
        }
        return super.shouldInterceptRequest(view, request);
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        LogUtil.log("onLoadResource " + url);
        super.onLoadResource(view, url);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        LogUtil.log("请求故障");
        super.onReceivedError(view, request, error);
    }


}
