/*
 * Base screen for the app's activities. It locks portrait, makes the status bar translucent and
 * loads a shared layout with a status-bar spacer, a top-bar ViewStub, a detail container and an
 * empty-state area. Subclasses call super.onCreate first, put their content into the detail
 * container with inflateDetailView or setDetailView, then call applyTopBarSetting to size the
 * spacer and inflate the top bar. The top-bar views stay null until that call. showEmptyView and
 * showContentView swap the detail and empty areas, and any presenter a subclass assigns is
 * detached on destroy.
 */
package com.wo.zhuan.ui.activity;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wo.zhuan.R;
import com.wo.zhuan.mvp.Presenter;
import com.wo.zhuan.ui.topbar.TopBarSetting;
import com.wo.zhuan.util.StatusBarHelper;
import com.wo.zhuan.util.WindowUtils;
import com.wo.zhuan.widget.LoadingDialog;

public class TopBarActivity<P extends Presenter> extends RxActivity {

    /**
     * This is evaluated per instance, so it holds the concrete subclass's simple name rather than
     * TopBarActivity.
     */
    protected final String TAG = getClass().getSimpleName();

    //TopBar
    private View statusBar;
    private RelativeLayout topBarLayout;
    /**
     * The stub is replaced by the top bar on its first inflate, and a second inflate throws, so
     * applyTopBarSetting must not show the action bar twice.
     */
    private ViewStub topBarStub;
    protected TextView titleView;
    protected TextView rightTitleView;
    protected ImageView leftImageView;
    protected ImageView rightImageView;

    //View
    private FrameLayout emptyLayout;
    private RelativeLayout detailContainer;
    private TextView emptyTextView;

    protected P presenter;
    protected TopBarSetting topBarSetting;
    protected LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//竖屏
        // With a translucent status bar the layout draws underneath it, which is why
        // applyTopBarSetting gives the statusBar view that bar's height.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);


        //总布局
        setContentView(R.layout.activity_base);
        bindTopBarViews();
        bindContentViews();
    }

    private void bindTopBarViews() {
        statusBar = findViewById(R.id.status_bar);
        topBarStub = (ViewStub) findViewById(R.id.view_top_bar);
    }

    private void bindContentViews() {
        detailContainer = (RelativeLayout) findViewById(R.id.detail_view);
        emptyTextView = (TextView) findViewById(R.id.tv_empty);
        emptyLayout = (FrameLayout) findViewById(R.id.fl_empty);
    }

    public void inflateDetailView(int layoutId) {
        // Passing the container as root attaches the inflated layout to it, so the content sits
        // inside the shared layout below the top bar.
        LayoutInflater.from(this).inflate(layoutId, detailContainer);
    }

    public void setDetailView(View detailView) {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        detailContainer.addView(detailView, lp);
    }

    public void applyTopBarSetting(TopBarSetting topBarSetting) {
        this.topBarSetting = topBarSetting;

        //statusBar
        if (topBarSetting.isShowStatusBar()) {
            // The spacer takes the status bar's real height. When isShowStatusBar is false, it
            // keeps whatever size activity_base gives it.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    StatusBarHelper.create().getStatusBarHeight()
            );
            statusBar.setLayoutParams(params);
            statusBar.setBackgroundColor(topBarSetting.getStatusBarColor());
        }
        if (topBarSetting.isBlackText()) {
            setDarkStatusBarText();
        }

        //topBar
        if (topBarSetting.isShowActionBar()) {
            topBarStub.inflate();
            titleView = (TextView) findViewById(R.id.tv_title);
            rightImageView = (ImageView) findViewById(R.id.img_right);
            topBarLayout = (RelativeLayout) findViewById(R.id.rl_top_bar);
            topBarLayout.setBackgroundColor(topBarSetting.getActionBarColor());

            titleView.setText(topBarSetting.getTitle());
            // The title colour is only set inside this branch, so without a back button the title
            // keeps the colour from its layout.
            if (topBarSetting.isShowBack()) {
                leftImageView = (ImageView) findViewById(R.id.img_left);
                leftImageView.setOnClickListener(new TopBarBackListener(this));
                if (topBarSetting.isBlackText()) {
                    leftImageView.setImageResource(R.drawable.ic_back_black);
                    titleView.setTextColor(getResources().getColor(R.color.black));
                }else {
                    leftImageView.setImageResource(R.drawable.ic_back_white);
                    titleView.setTextColor(getResources().getColor(R.color.white));
                }
            }
            // rightTitleView and rightImageView are bound whenever the top bar is shown, while
            // leftImageView is bound only when a back button is requested.
            rightTitleView = (TextView) findViewById(R.id.tv_title_right);
        }
    }

    /**
     * 状态栏使用深色字体
     */
    public void setDarkStatusBarText() {
        // LIGHT_STATUS_BAR exists from API 23 on, and setting it this way replaces any other
        // system UI flags on the decor view. The WindowUtils calls run on every API level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        WindowUtils.setStatusBarDarkText(getWindow(), true);
        WindowUtils.setStatusBarDarkMode(getWindow(), true);
    }

    protected void finishActivity() {
        finish();
    }

    public void setTopBarTitle(String title) {
        // Before the top bar is inflated this call does nothing, and the title stored in
        // topBarSetting is not updated either.
        if (titleView != null) {
            titleView.setText(title);
            topBarSetting.setTitle(title);
        }
    }

    public void setTopBarTitleRes(int titleRes) {
        String title = getResources().getString(titleRes);
        setTopBarTitle(title);
    }

    /**
     * Both helpers show the text as the empty state, hiding the content, rather than as a toast.
     * UserNameLoginActivity overrides showMessage for that reason.
     */
    public void showMessage(String msg) {
        showEmptyView(msg);
    }

    public void showToast(String emptyInfo) {
        showEmptyView(emptyInfo);
    }

    public void showLoading() {
    }

    public void showLoadingDialog() {
        // A single dialog is created on first use and reused for every later show.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, false);
        }
        loadingDialog.show();
    }

    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Subclasses that never assign a presenter skip the detach. The field is cleared in either
        // case.
        if (presenter != null) {
            presenter.detach();
        }
        presenter = null;
    }

    /**
     * This hides the detail container completely and shows the message in the empty area.
     * showContentView reverses it and blanks the text.
     */
    public void showEmptyView(String info) {
        emptyTextView.setText(info);
        emptyLayout.setVisibility(View.VISIBLE);
        detailContainer.setVisibility(View.GONE);
    }

    public void showEmptyViewRes(int info) {
        emptyTextView.setText(info);
        emptyLayout.setVisibility(View.VISIBLE);
        detailContainer.setVisibility(View.GONE);
    }

    public void showContentView() {
        emptyTextView.setText("");
        emptyLayout.setVisibility(View.GONE);
        detailContainer.setVisibility(View.VISIBLE);
    }
}
