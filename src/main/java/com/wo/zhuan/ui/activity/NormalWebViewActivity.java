/*
 * Shows a URL in a WebView, with the title taken from intent extras that start() fills. JavaScript
 * and wide viewport are switched on before the load begins. A ProgressWebChromeClient is installed
 * as the chrome client, and onProgressDone fills and fades a top progress bar. Both the back key
 * and finishActivity step back through the page history before the screen closes.
 */
package com.wo.zhuan.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.wo.zhuan.R;
import com.wo.zhuan.ui.topbar.TopBarSetting;
import com.wo.zhuan.widget.HProgressBarLoading;

public class NormalWebViewActivity extends TopBarActivity {
    /**
     * These keys are shared by start() and readIntentExtras, so they must match.
     */
    public static final String URL_TITLE_KEY="url_title";
    public static final String URL_KEY="url_key";
    WebView webView;
    HProgressBarLoading progressBar;
    private String url;
    private String title;

    boolean loaded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateDetailView(R.layout.activity_webview);
        // The extras are read before initWebView, which uses both the title and the URL.
        readIntentExtras();
        initWebView();
    }

    private void readIntentExtras(){
        url = getIntent().getStringExtra(URL_KEY);
        title = getIntent().getStringExtra(URL_TITLE_KEY);
    }

    private void initWebView(){
        applyTopBarSetting(TopBarSetting.createTitledWhite(this,""));
        setTopBarTitle(title);
        progressBar = (HProgressBarLoading)findViewById(R.id.top_progress);
        webView = (WebView)findViewById(R.id.web_view);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        // The chrome client is attached before loadUrl so that progress from the first load is
        // reported.
        webView.setWebChromeClient(new ProgressWebChromeClient(this));
        webView.loadUrl(url);
    }

    public static void start(Context context, String url, String title){
        Intent intent = new Intent(context, NormalWebViewActivity.class);
        intent.putExtra(URL_KEY,url);
        intent.putExtra(URL_TITLE_KEY,title);
        context.startActivity(intent);
    }

    /**
     * Fills the bar to 100, then fades it from opaque to transparent over 1000 ms.
     * NormalWebProgressHideListener receives the end of the fade.
     */
    final void  onProgressDone(){
        progressBar.setNormalProgress(100);
        playFadeOutAnimation();
    }


    private void playFadeOutAnimation(){
        final AnimationSet animationSet = createFadeAnimation(this);
        animationSet.setAnimationListener(new NormalWebProgressHideListener(this));
        progressBar.startAnimation(animationSet);
    }

    private AnimationSet createFadeAnimation(Context context) {
        final AnimationSet animationSet = new AnimationSet(context, null);
        // Alpha runs from 1.0 to 0.0, fully opaque to fully transparent.
        final AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(1000);
        animationSet.addAnimation(alphaAnimation);
        return animationSet;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Child views are removed before destroy() releases the WebView.
        webView.removeAllViews();
        webView.destroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Goes back through the page history first; only on the first page does the key fall
        // through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();// 返回前一个页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void finishActivity() {
        // Follows the same history-first rule as the back key.
        if(webView.canGoBack()) {
            webView.goBack();// 返回前一个页面
        } else {
            super.finishActivity();
        }
    }
}
