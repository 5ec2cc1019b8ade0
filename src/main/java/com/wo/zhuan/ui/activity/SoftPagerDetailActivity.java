/*
 * Web view screen showing a task's article page for the task id passed to start(). onLoadFinished
 * fills the top progress bar and fades it out over one second. A JavaScript bridge named
 * "softpager" lets the page open SoftPagerActivity for the same task. The back key and the top
 * bar's finish action both step back through web history before leaving the screen.
 */
package com.wo.zhuan.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.wo.zhuan.R;
import com.wo.zhuan.util.ToastUtils;
import com.wo.zhuan.ui.topbar.TopBarSetting;
import com.wo.zhuan.widget.HProgressBarLoading;

/**
 * description:软文详情
 */

public class SoftPagerDetailActivity extends TopBarActivity {

    private static final String KEY_URL = "url_key";
    private static final String KEY_TASK_ID = "task_id";
    private String url;
    HProgressBarLoading progressBar;
    WebView webView;
    boolean finished = false;
    private String taskId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateDetailView(R.layout.activity_webview);
        readIntent();
        initWebView();
    }

    private void readIntent() {
        // The loaded address is rebuilt from taskId below and replaces whatever the url extra
        // held; start() only puts the task id.
        url = getIntent().getStringExtra(KEY_URL);
        taskId = getIntent().getStringExtra(KEY_TASK_ID);

        url = "http://203.0.113.10:4545/softtask/detail?id=" + taskId;

    }

    @SuppressLint("JavascriptInterface")
    private void initWebView() {

        applyTopBarSetting(TopBarSetting.createTitledWhite(this, "软文"));
        rightImageView.setImageResource(R.drawable.server_yellow);

        progressBar = (HProgressBarLoading) findViewById(R.id.top_progress);
        webView = (WebView) findViewById(R.id.web_view);
        WebSettings settings = webView.getSettings();
        // JavaScript must be on for the page to call the bridge. Cached content is used when
        // present, otherwise the network.
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        webView.setWebChromeClient(new ProgressWebChromeClient(this));


        webView.loadUrl(url);

        // The page can call only the TaskJsBridge methods marked @JavascriptInterface, under the
        // name softpager.
        webView.addJavascriptInterface(new TaskJsBridge(), "softpager");

    }

    public static void start(Context context, String taskId) {

        Intent starter = new Intent(context, SoftPagerDetailActivity.class);
        starter.putExtra(KEY_TASK_ID, taskId);
        context.startActivity(starter);

    }

    /**
     * The bar is set to 100 before the fade so it visibly completes; SoftPagerProgressHideListener
     * is told when the fade ends.
     */
    final void onLoadFinished() {
        progressBar.setNormalProgress(100);
        startFadeOut();

    }

    private void startFadeOut() {
        AnimationSet set = createFadeAnimation(this);
        set.setAnimationListener(new SoftPagerProgressHideListener(this));
        progressBar.startAnimation(set);
    }

    private AnimationSet createFadeAnimation(Context context) {
        AnimationSet set = new AnimationSet(context, null);
        // Alpha goes from fully opaque to transparent over 1000 ms.
        AlphaAnimation alpha = new AlphaAnimation(1, 0);
        alpha.setDuration(1000);
        set.addAnimation(alpha);
        return set;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Child views are removed before the WebView is destroyed, after the base teardown.
        webView.removeAllViews();
        webView.destroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to the previous page while the WebView has history; only when it has none does
        // the key get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void finishActivity() {
        // The top bar's back action follows the same rule as the back key.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.finishActivity();
        }
    }

    class TaskJsBridge {

        @JavascriptInterface
        public void submitTask() {

            ToastUtils.showShort("跳转");
            SoftPagerActivity.start(SoftPagerDetailActivity.this, taskId);

        }

    }
}
