/*
 * Hosts a product page in a WebView with a loading bar and a rebate tip. onCreate reads title and
 * url from the intent, sets up the top bar, close button and WebView, loads the url and schedules
 * a delayed progress task. Progress below 80 is shown as is; at 80 or more the bar animates once
 * to 100 and then fades out through a reusable animation. Both the back key and the close action
 * step back through web history before leaving. onDestroy cancels the pending task, detaches and
 * destroys the WebView, stops the share dialog's animation and shuts down the trade SDK.
 */
package com.wo.zhuan.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.kepler.jd.login.KeplerApiManager;
import com.wo.zhuan.R;
import com.wo.zhuan.ui.topbar.TopBarSetting;
import com.wo.zhuan.util.LogUtil;
import com.wo.zhuan.util.WebViewUtils;
import com.wo.zhuan.widget.HProgressBarLoading;
import com.wo.zhuan.widget.JumpDialog;

public class JDActivity extends TopBarActivity {

    public static final String EXTRA_TITLE = "bundle_title";
    public static final String EXTRA_URL = "bundle_url";
    HProgressBarLoading progressBar;
    String title;
    String url;
    WebView webView;
    int progress;
    TextView fanliTextView;
    Handler handler;
    /**
     * Background colours for the rebate tip, read once in initData.
     */
    private int colorYes;
    private int colorNo;
    private static final String FANLI_SUPPORTED_TIP = "本商品支持我赚返利，购买后自动存入我赚钱包呦！";
    private static final String FANLI_UNSUPPORTED_TIP = "本商品暂不支持我赚返利呦！";
    Runnable reloadTask = new JDReloadTask(this);

    Runnable authFailTask = new JDAuthFailTask(this);
    private AnimationSet dismissAnimation;
    private JumpDialog shareDialog;

    public static void start(Context context, String title, String url) {
        LogUtil.log("jd_url........." + url);
        Intent intent = new Intent(context, JDActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_URL, url);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateDetailView(R.layout.activity_jd);
        handler = new Handler();
        initData();
        initViews();
        // Posts progressUpdateTask 300 ms later on the decor view. onDestroy removes it if it has
        // not run yet.
        scheduleProgressUpdate();

    }

    private void initData() {
        // Extras come from start(); an intent without extras makes bundle null and the next line
        // throws.
        Bundle bundle = getIntent().getExtras();
        title = bundle.getString(EXTRA_TITLE);
        url = bundle.getString(EXTRA_URL);
        colorYes = getResources().getColor(R.color.color_fanli_yes);
        colorNo = getResources().getColor(R.color.color_fanli_no);
    }

    private void initViews() {
        applyTopBarSetting(TopBarSetting.createTitledWhite(this, title));

        webView = (WebView) findViewById(R.id.web_view);
        progressBar = (HProgressBarLoading) findViewById(R.id.hb_progress);
        fanliTextView = (TextView) findViewById(R.id.tv_fanli);
        // leftImageView comes from the base class; here it becomes a close button.
        leftImageView.setImageResource(R.drawable.btn_close_black);
        leftImageView.setOnClickListener(new JDCloseListener(this));

        WebSettings webSettings = this.webView.getSettings();
        WebViewUtils.initSettings(webSettings);
        this.webView.setWebViewClient(new JDWebViewClient(this));
        this.webView.loadUrl(this.url);
    }

    /**
     * Set once the final animation to 100 has begun, so later high readings don't restart it.
     */
    boolean progressStarted = false;

    private void scheduleProgressUpdate() {
        getWindow().getDecorView().postDelayed(progressUpdateTask, 300);
    }


    final Runnable progressUpdateTask = new JDProgressUpdateTask(this);

    final void onProgressChanged(int newProgress) {
        // Example: 50 puts the bar at 50; 85 starts a 700 ms animation to 100; a following 95
        // returns early while progressStarted is true.
        if (newProgress >= 80) {
            if (progressStarted) return;
            progressBar.animateProgress(100, 700, new JDProgressListener(this));
            progressStarted = true;
        } else {
            progressBar.setNormalProgress(newProgress);
        }
    }

    final void finishProgress() {
        progressBar.setNormalProgress(100);
        startDismissAnimation();
    }

    private void startDismissAnimation() {
        // Loaded and given its listener only once, then reused on every later page load.
        if (dismissAnimation == null) {
            dismissAnimation = (AnimationSet) AnimationUtils.loadAnimation(this, R.anim.dismiss_anim);
            dismissAnimation.setAnimationListener(new JDProgressHideListener(this));
        }
        progressBar.startAnimation(dismissAnimation);
    }

    /**
     * 显示是否支持返利
     *
     * @param enable
     */
    void showFanliTip(boolean enable) {
        fanliTextView.setVisibility(View.VISIBLE);
        if (enable) {
            fanliTextView.setText(FANLI_SUPPORTED_TIP);
            fanliTextView.setBackgroundColor(colorYes);
        } else {
            fanliTextView.setText(FANLI_UNSUPPORTED_TIP);
            fanliTextView.setBackgroundColor(colorNo);
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only when the page has no history left does the key fall through to default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void finishActivity() {
        // Overrides the base close action the same way as the back key: web history first, the
        // screen only when none remains.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.finishActivity();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The task was posted 300 ms after creation; removing it stops it touching views after
        // destroy.
        getWindow().getDecorView().removeCallbacks(progressUpdateTask);
        // The WebView is taken out of its parent and cleared before destroy() so no view hierarchy
        // still holds it.
        ViewGroup parent = (ViewGroup) webView.getParent();
        if (parent != null) {
            parent.removeView(webView);
        }
        webView.removeAllViews();
        webView.destroy();
        if (shareDialog != null) {
            shareDialog.stopAnimation();
        }
        com.alibaba.baichuan.android.trade.AlibcTradeSDK.destory();
    }

    void login(boolean reload) {
        // The reload flag travels with the callback, which decides what to do after the login
        // check.
        KeplerApiManager.getWebViewService().checkLoginState(new JdLoginCallback(this, reload));
    }

    public void showShareDialog(String url) {
        // Created lazily and reused; onDestroy stops its animation only if it was ever created.
        if (shareDialog == null) {
            shareDialog = new JumpDialog(this, 2);
        }
        shareDialog.showWithUrl(url);
    }
}
