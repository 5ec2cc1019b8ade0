/*
 * A WebView that logs each URL load, data load, script evaluation, forward step, focus request and
 * posted web message, then hands the call to WebView unchanged. Every constructor loads a list of
 * URL prefixes from the native_filter string-array resource. On each draw, onDraw checks getUrl()
 * against that list through matchesFilter and stops loading when it matches. Because the check
 * runs only when the view redraws, a matching page can start loading before it is stopped.
 */
package com.wo.zhuan.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.ValueCallback;
import android.webkit.WebMessage;
import android.webkit.WebView;

import com.wo.zhuan.R;
import com.wo.zhuan.util.LogUtil;

import java.util.Map;

public class MyWeb extends WebView {
    /**
     * Filled by initFilters from resources; matchesFilter would throw a NullPointerException if
     * this were still null.
     */
    private String[] filterPrefixes;
    /**
     * Written by onDraw after the filter check, whether or not the URL matched.
     */
    private String url;

    /**
     * Returns true only for a non-empty url that begins with one of the filter prefixes, so a null
     * or empty url never matches. Needs filterPrefixes to be set by initFilters first.
     */
    private boolean matchesFilter(String url) {
        // With an empty array the loop body never runs, so every url is rejected.
        for (int i = 0; i < filterPrefixes.length; i++) {
            if (!TextUtils.isEmpty(url) && url.startsWith(filterPrefixes[i])) {
                return true;
            }
        }
        return false;
    }

    public MyWeb(Context context) {
        super(context);
        initFilters();
    }

    public MyWeb(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFilters();
    }

    public MyWeb(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFilters();
    }

    /**
     * Every constructor calls this, so filterPrefixes is non-null before the first onDraw.
     */
    public void initFilters() {
        // The method is public, so a later call reloads the array from resources and replaces the
        // current one.
        filterPrefixes = getResources().getStringArray(R.array.native_filter);
    }


    @Override
    protected boolean onRequestFocusInDescendants(int direction, Rect previouslyFocusedRect) {
        LogUtil.log("onRequestFocusInDescendants");
        return super.onRequestFocusInDescendants(direction, previouslyFocusedRect);
    }

    @Override
    public void evaluateJavascript(String script, ValueCallback<String> resultCallback) {
        // The whole script text is logged before WebView runs it; delivering the result is left to
        // WebView.
        LogUtil.log("script..." + script);
        super.evaluateJavascript(script, resultCallback);
    }

    @Override
    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        LogUtil.log("loadUrl..." + url);
        super.loadUrl(url, additionalHttpHeaders);
    }

    @Override
    public void loadData(String data, String mimeType, String encoding) {
        // The page data itself is logged here, while loadDataWithBaseURL logs only the base URL.
        LogUtil.log("loadData..." + data);
        super.loadData(data, mimeType, encoding);
    }

    @Override
    public void loadUrl(String url) {
        LogUtil.log("loadUrl..." + url);
        super.loadUrl(url);
    }

    @Override
    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        LogUtil.log("loadDataWithBaseURL..." + baseUrl);
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    @Override
    public void goForward() {
        LogUtil.log("goForward..." );
        super.goForward();
    }

    @Override
    public void requestFocusNodeHref(Message hrefMsg) {
        LogUtil.log("requestFocusNodeHref..." + hrefMsg);
        super.requestFocusNodeHref(hrefMsg);
    }

    @Override
    public void postWebMessage(WebMessage message, Uri targetOrigin) {
        LogUtil.log("postWebMessage..." + targetOrigin);
        super.postWebMessage(message, targetOrigin);
    }


    /**
     * 检查当前url，匹配过滤前缀时停止加载
     *
     * @param canvas
     */
    @Override
    protected void onDraw(Canvas canvas) {
        LogUtil.log("重回之");
        // getUrl() can be null before any page has loaded; matchesFilter then returns false and
        // drawing goes on.
        String currentUrl = getUrl();
        if (matchesFilter(currentUrl)) {
            // Halts the current load but does not navigate anywhere else, so the view keeps
            // whatever it has already rendered.
            stopLoading();
            LogUtil.log("循环方式跳转....." + currentUrl);
        }
        this.url = currentUrl;
        // super.onDraw runs in both cases, so a stopped page is still drawn.
        super.onDraw(canvas);
    }
}
