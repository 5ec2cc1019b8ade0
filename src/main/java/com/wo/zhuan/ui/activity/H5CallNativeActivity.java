/*
 * Base screen for pages shown in a WebView that call back into native code. Subclasses supply the
 * URL, an optional title, and a JavaScript bridge object with its name. onCreate inflates the
 * layout and runs the initExtra hook, then initWebView wires the clients and the bridge and loads
 * the URL. Sharing goes through handleSubmitUrl: it needs a logged-in user, and on Android M and
 * up it needs the write-storage permission, keeping the URL in sharePendingUrl until the grant
 * arrives. Back presses and finishActivity step back through web history before leaving.
 */
package com.wo.zhuan.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.wo.zhuan.R;
import com.wo.zhuan.base.UserManager;
import com.wo.zhuan.util.LogUtil;
import com.wo.zhuan.util.ShareUtils;
import com.wo.zhuan.util.ToastUtils;
import com.wo.zhuan.util.WebViewUtils;
import com.wo.zhuan.listener.JsInterface;
import com.wo.zhuan.ui.topbar.TopBarSetting;
import com.wo.zhuan.widget.HProgressBarLoading;

/**
 * 内嵌webview页面
 */
public abstract class H5CallNativeActivity extends TopBarActivity {

    protected WebView webView;
    protected HProgressBarLoading progressBar;

    protected boolean progressAnimating = false;
    /**
     * Share URL waiting for a permission result. shareWithPermissionCheck sets it and
     * onRequestPermissionsResult reads it.
     */
    protected String sharePendingUrl;
    /**
     * Fade animation for the progress bar, built on first use and reused after that.
     */
    protected AnimationSet fadeAnimation;

    /**
     * 返回注入网页的 JS 接口对象
     */
    public abstract JsInterface createJsBridge();

    /**
     * 返回 JS 接口在网页中的名称
     */
    public abstract String getJsBridgeName();

    /**
     * 返回页面标题，为空时使用默认标题
     */
    public String getPageTitle() {
        return null;
    }

    /**
     * 获取要加载的url
     */
    public abstract String getUrl();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateDetailView(R.layout.activity_webview);
        // initExtra runs before initWebView, so a subclass can read its extras before
        // getPageTitle, createJsBridge and getUrl are called.
        initExtra();
        getUrl();
        initWebView();
    }

    protected void initExtra() {
    }

    @SuppressLint("JavascriptInterface")
    private void initWebView() {
        // Falls back to the default title when getPageTitle returns null or empty.
        applyTopBarSetting(
                TopBarSetting.createTitledWhite(this, TextUtils.isEmpty(getPageTitle()) ? "分享海报" : getPageTitle()));
        progressBar = (HProgressBarLoading) findViewById(R.id.top_progress);
        webView = (WebView) findViewById(R.id.web_view);
        WebSettings webSettings = webView.getSettings();
        WebViewUtils.initSettings(webSettings);
        webView.setWebChromeClient(new H5WebChromeClient(this));
        webView.setWebViewClient(new H5WebViewClient(this));
        // Exposes the object from createJsBridge to page script under the name from
        // getJsBridgeName.
        webView.addJavascriptInterface(createJsBridge(),
                getJsBridgeName());
        // The URL is loaded last, after the settings, clients and bridge are in place, so the
        // first page already sees the bridge.
        webView.loadUrl(getUrl());
    }

    public void handleSubmitUrl(String url) {
        // Sharing requires a logged-in user; with no user info, only a toast is shown.
        if (UserManager.getInstance().getUserInfo() != null) {
            shareWithPermissionCheck(url);
        } else {
            ToastUtils.showShort("请登录再试");
        }
    }

    private void shareWithPermissionCheck(String url) {
        // ShareUtils converts the page path before any permission check, so the pending value is
        // already the converted share URL.
        String shareStr = ShareUtils.getShareUrlForPath(url);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest
                    .permission.ACCESS_FINE_LOCATION
                    , Manifest.permission.CALL_PHONE, Manifest.permission.READ_LOGS, Manifest.permission
                    .READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE
                    , Manifest.permission.SET_DEBUG_APP, Manifest.permission.SYSTEM_ALERT_WINDOW, Manifest
                    .permission.GET_ACCOUNTS, Manifest.permission.WRITE_APN_SETTINGS};
            // Only the first entry, WRITE_EXTERNAL_STORAGE, decides. If it is missing, the whole
            // list is requested with code 123 and the URL waits in sharePendingUrl until the grant.
            if (ContextCompat.checkSelfPermission(this, permissions[0]) == PackageManager
                    .PERMISSION_GRANTED) {
                ShareUtils.share(this, shareStr);
            } else {
                sharePendingUrl = shareStr;
                ActivityCompat.requestPermissions(this, permissions, 123);
            }
        } else {
            // Below M, permissions are granted at install time, so the share happens at once.
            ShareUtils.share(this, shareStr);
        }
        // Logged on every path, including when the share waits for permission.
        LogUtil.log(shareStr);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the share's request (123) counts, and only its first result, write storage.
        if (requestCode == 123 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            ShareUtils.share(this, sharePendingUrl);
        }
    }

    final void finishProgress() {
        // Jumps the bar to 100 and then fades it out.
        progressBar.setNormalProgress(100);
        startProgressAnimation();
    }

    private void startProgressAnimation() {
        // The hide listener is attached once, together with the animation, when the animation is
        // first built.
        if (fadeAnimation == null) {
            fadeAnimation = createFadeAnimation(this);
            fadeAnimation.setAnimationListener(new H5ProgressHideListener(this));
        }
        progressBar.startAnimation(fadeAnimation);
    }

    private AnimationSet createFadeAnimation(Context context) {
        AnimationSet dismiss = new AnimationSet(context, null);
        AlphaAnimation alpha = new AlphaAnimation(1, 0);
        // Fades from fully opaque to transparent over 1000 ms.
        alpha.setDuration(1000);
        dismiss.addAnimation(alpha);
        return dismiss;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Child views are removed before the WebView is destroyed.
        webView.removeAllViews();
        webView.destroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to the previous web page when there is one; only otherwise does the activity
        // handle the key.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void finishActivity() {
        // Top-bar back follows the same rule as the hardware back key.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.finishActivity();
        }
    }

}
