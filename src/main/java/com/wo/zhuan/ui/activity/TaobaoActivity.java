/*
 * In-app Taobao browser. After checking for a logged-in user, it fetches a pid asynchronously; the
 * pid replaces a fixed placeholder in the launch URL before the page loads in a WebView.
 * updateWebState keeps the top bar title, a page-specific tip and a progress bar in step with the
 * WebView. Back presses and the close path step through WebView history before closing the screen.
 * Teardown detaches and destroys the WebView, stops the trade dialog animation and releases the
 * trade SDK.
 */
package com.wo.zhuan.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.ali.auth.third.ui.context.CallbackContext;
import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.wo.zhuan.R;
import com.wo.zhuan.base.UserManager;
import com.wo.zhuan.model.beans.req.UserBean;
import com.wo.zhuan.model.beans.res.TaobaoBean;
import com.wo.zhuan.util.AliUtils;
import com.wo.zhuan.util.LogUtil;
import com.wo.zhuan.ui.topbar.TopBarSetting;
import com.wo.zhuan.widget.HProgressBarLoading;
import com.wo.zhuan.widget.JumpDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc: 淘宝
 */
public class TaobaoActivity extends TopBarActivity {
    WebView webView;
    private TextView fanliTipView;

    public static final String EXTRA_URL = "url_key";
    public static final String EXTRA_TITLE = "title_key";
    private String url;
    String[] nativeFilters;
    private String title;
    HProgressBarLoading progressBar;
    private static final int PROGRESS_MAX = 100;
    /**
     * Set once the final 700 ms animation to 100 starts, so later reports of 80 or more do not
     * restart it.
     */
    boolean progressAnimating = false;
    private AnimationSet dismissAnimation;
    private int yesFanliColor, noFanliColor;
    /**
     * Filled by the pid fetch. It must be set before readIntentExtras, because String.replace
     * throws NullPointerException on a null replacement.
     */
    public String pid;
    List<String> excludedUrlParams = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showLoadingDialog();
        // 未登录
        UserBean userBean = UserManager.getInstance().getUserBean();
        if (null == userBean) {
            // Without a saved user, the login screen opens and this one closes before any view is
            // built. webView then stays null, and the null checks in the back, close and destroy
            // paths apply.
            LoginActivity.start(this);
            finish();
            return;
        }
        // No views are built here; this only starts the pid fetch, and its listener gets this
        // activity.
        AliUtils.fetchPid(this, new TaobaoOpenListener(this));
    }

    final void readIntentExtras() {
        url = getIntent().getStringExtra(EXTRA_URL);
        // With no URL the method returns early, leaving title and both tip colours unset.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // 将链接中的默认推广位替换为当前的pid
        url = url.replace("mm_00000000_00000000_00000000", pid);
        LogUtil.log("mUrl..." + url);
        title = getIntent().getStringExtra(EXTRA_TITLE);
        yesFanliColor = getResources().getColor(R.color.color_fanli_yes);
        noFanliColor = getResources().getColor(R.color.color_fanli_no);
    }

    final void initViews() {
        applyTopBarSetting(TopBarSetting.createTitledWhite(this, ""));
        rightImageView.setImageResource(R.drawable.btn_close_black);
        rightImageView.setOnClickListener(new TaobaoCloseListener(this));
        progressBar = (HProgressBarLoading) findViewById(R.id.top_progress);
        webView = (WebView) findViewById(R.id.web_view);
        webView.setTag(new TaobaoBean());
        fanliTipView = (TextView) findViewById(R.id.tv_fanli);
        setTopBarTitle(title);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setAllowContentAccess(true);
        // File URLs may not read other file or universal origins, while JavaScript and DOM storage
        // stay on for the pages.
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setBuiltInZoomControls(false);
        //取消webview的默认滚动条 否则闪现
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        //支持内容重新布局
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        // Cached copies are used only while the server's cache headers allow; else the network.
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // 设置WebViewClient，配置WebView，直接加载 URL
        webView.setWebViewClient(new TaobaoWebViewClient(this));

        try {
            // Any exception from loading is only printed, and the activity stays open.
            webView.loadUrl(url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final void onPageStarted() {
    }

    private int lastProgress;

    final void updateWebState() {
        String title = webView.getTitle();
        // Title and tip are refreshed only when the title is non-empty and differs from the last
        // one, so repeated calls on the same page skip this work.
        if (!TextUtils.isEmpty(title) && !title.equals(lastTitle)) {
            LogUtil.log("getUrl....." + webView.getUrl() + "getTitle....." + webView.getTitle());
            updateTitle(title);
            updateTipVisibility(title);
            lastTitle = title;
        }
        currentUrl = webView.getUrl();
        int progress = webView.getProgress();
        // The bar is hidden once the WebView reports 100 and shown for any lower value. Visibility
        // is set only when it differs.
        if (progress == PROGRESS_MAX) {
            if (progressBar.getVisibility() != View.INVISIBLE) {
                progressBar.setVisibility(View.INVISIBLE);
            }
        } else {
            if (progressBar.getVisibility() != View.VISIBLE) {
                progressBar.setVisibility(View.VISIBLE);
            }
        }

        // Progress is forwarded only when it changes. Reports of 30, 30, 85 cause two updates, and
        // the second starts the final animation.
        if (lastProgress != progress) {
            updateProgress(progress);
            lastProgress = progress;
        }
    }

    private void updateProgress(int progress) {
        // Below 80 the bar follows the WebView exactly. From 80 it animates to 100 over 700 ms,
        // with TaobaoProgressCallback notified.
        if (progress >= 80) {
            if (progressAnimating) {
                return;
            }
            progressBar.animateProgress(PROGRESS_MAX, 700L,
                    new TaobaoProgressCallback(this));
            progressAnimating = true;
        } else {
            progressBar.setNormalProgress(progress);
        }
    }

    private void updateTipVisibility(String title) {
        // The title argument is not used; the tip depends only on the URL prefix. Each of four
        // Taobao pages shows its own string resource, and any other page hides the tip with GONE
        // so it takes no space.
        if (webView.getUrl() != null && webView.getUrl().startsWith("https://h5.m.taobao.com/footprint")) {
            fanliTipView.setVisibility(View.VISIBLE);
            fanliTipView.setText(getResources().getString(R.string.taobao_tishi_zhuji));
        } else if (webView.getUrl() != null && webView.getUrl().startsWith("https://h5.m.taobao.com/fav")) {
            fanliTipView.setVisibility(View.VISIBLE);
            fanliTipView.setText(getResources().getString(R.string.taobao_tishi_shoucangjia));
        } else if (webView.getUrl() != null && webView.getUrl().startsWith("https://h5.m.taobao.com/mlapp/cart.html")) {
            fanliTipView.setVisibility(View.VISIBLE);
            fanliTipView.setText(getResources().getString(R.string.taobao_tishi_gouwuche));
        } else if (webView.getUrl() != null && webView.getUrl().startsWith("https://market.m.taobao.com/apps/market/recharge/index.html")) {
            fanliTipView.setVisibility(View.VISIBLE);
            fanliTipView.setText(getResources().getString(R.string.taobao_tishi_chongzhi));
        } else {
            fanliTipView.setVisibility(View.GONE);
        }
    }

    private String lastTitle;

    /**
     * 更新标题，超过8个字时只显示前6个字
     */
    final void updateTitle(String title) {
        // An empty title or 爱淘宝 shows 淘宝. A 10-character title shows its first 6 characters plus
        // ..., while an 8-character title is shown whole.
        if (TextUtils.isEmpty(title) || "爱淘宝".equals(title)) {
            setTopBarTitle("淘宝");
        } else {
            if (title.length() > 8) {
                setTopBarTitle(new StringBuilder(title.substring(0, 6)).append("...").toString());
            } else {
                setTopBarTitle(title);
            }
        }
    }

    final void finishProgress() {
        // Progress is pinned to 100 before the fade, so the bar is full while it disappears.
        progressBar.setNormalProgress(PROGRESS_MAX);
        startDismissAnimation();
    }

    private void startDismissAnimation() {

        // The animation set is loaded and given its listener once, then reused by every later
        // call.
        if (dismissAnimation == null) {
            dismissAnimation = (AnimationSet) AnimationUtils
                    .loadAnimation(this, R.anim.dismiss_anim);
            dismissAnimation
                    .setAnimationListener(new TaobaoProgressHideListener(this));
        }

        progressBar.startAnimation(dismissAnimation);
    }

    private final Runnable refreshTask = new TaobaoRefreshTask(this);

    /**
     * Callers pass the raw URL; the pid substitution happens later in readIntentExtras.
     */
    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, TaobaoActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        context.startActivity(intent);
    }

    /**
     * 处理返回键
     *
     * @param keyCode 按键编号
     * @param event   事件
     * @return true处理事件,false未处理
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through WebView history first. Only with no history, or before the WebView
        // exists, does the default handling run.
        if (null != webView
                && keyCode == KeyEvent.KEYCODE_BACK
                && webView.canGoBack()) {
            // 返回键退回
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void finishActivity() {
        // Closing also steps back through page history and only finishes from the first page. When
        // webView is null, nothing happens here.
        if (webView != null) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                super.finishActivity();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (webView != null) {
            pauseWebState();
        }
    }

    private void pauseWebState() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // The WebView is detached from its parent and emptied before destroy() releases it.
            final ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }
            webView.removeAllViews();
            webView.destroy();
            if (null != tradeDialog) {
                tradeDialog.stopAnimation();
            }
            // The trade SDK is released only in this branch, so only when the views were built.
            AlibcTradeSDK.destory();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is also passed to CallbackContext, so a login flow from the auth SDK
        // started here can receive it.
        CallbackContext.onActivityResult(requestCode, resultCode, data);
    }

    private JumpDialog tradeDialog;

    // 淘宝跳转对话框
    public void showTradeDialog(String url, String source) {
        // The dialog is built once with the first URL and source. Later calls reuse it and pass
        // the new values to showWithUrlAndId.
        if (tradeDialog == null) {
            tradeDialog = new JumpDialog(this, 0, url, source);
        }
        tradeDialog.showWithUrlAndId(url, source);
    }

    @Override
    public void finish() {
        // Dismissing a visible dialog before finishing keeps it from outliving the activity
        // window.
        if (null != tradeDialog && tradeDialog.isShowing()) {
            tradeDialog.dismiss();
        }
        super.finish();
    }

    private String currentUrl;
}
