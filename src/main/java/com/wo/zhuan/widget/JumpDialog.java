/*
 * Non-cancelable dialog that plays a looping slide animation and, after a delay, opens an external
 * page chosen by type. startJump shows the dialog, starts the slide and posts JumpDelayRunnable,
 * which calls onDelayFinished. Type 0 fetches a zone through AliUtils and lets JumpResultCallback
 * open id or url; type 2 opens url through the Kepler web view service. The url and id fields are
 * read by the callbacks, so they must be set before the delay runs.
 */
package com.wo.zhuan.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.ali.auth.third.login.LoginService;
import com.ali.auth.third.login.LoginServiceImpl;
import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.login.KeplerApiManager;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;
import com.kepler.jd.sdk.exception.KeplerBufferOverflowException;
import com.wo.zhuan.R;
import com.wo.zhuan.base.UserManager;
import com.wo.zhuan.model.beans.req.UserBean;
import com.wo.zhuan.ui.activity.TopBarActivity;
import com.wo.zhuan.util.AliUtils;
import com.wo.zhuan.util.DensityUtil;
import com.wo.zhuan.util.ToastUtils;

import org.json.JSONException;

public class JumpDialog extends Dialog {
    /**
     * Picks the icon and the path in onDelayFinished; any value other than 0 or 2 keeps the
     * layout's icon and opens nothing.
     */
    private final int type;
    private ImageView imageView;
    /**
     * 侧滑的距离
     */
    private int jumpWidth;
    private TranslateAnimation animation;
    /**
     * The constructors cast the context, so it must be a TopBarActivity or construction throws
     * ClassCastException.
     */
    final TopBarActivity activity;
    /**
     * Read by JumpResultCallback; a non-empty id wins over url.
     */
    String id;
    String url;

    public JumpDialog(@NonNull Context context, int type) {
        super(context, R.style.dialog_custom);
        this.type = type;
        activity = (TopBarActivity) context;
        initView();
    }

    public JumpDialog(@NonNull Context context, int type, String url, String id) {
        super(context, R.style.dialog_custom);
        this.url = url;
        this.id = id;
        this.type = type;
        activity = (TopBarActivity) context;
        initView();
    }

    private void initView() {
        setContentView(R.layout.widget_jump);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        imageView = findViewById(R.id.che);
        ImageView imgRight = findViewById(R.id.img_right);
        // type 0: Taobao, type 2: JD
        switch (type) {
            case 2:
                imgRight.setImageResource(R.drawable.jd);
                break;
            case 0:
                imgRight.setImageResource(R.drawable.taobao);
                break;
        }

        jumpWidth = DensityUtil.dip2px(activity, 100);
        animation = new TranslateAnimation(0, jumpWidth,
                0, 0);
        animation.setDuration(2000);
        animation.setRepeatCount(Integer.MAX_VALUE);
    }

    /**
     * Replaces only url; id keeps its earlier value, so an old id still takes priority on the type
     * 0 path.
     */
    public void showWithUrl(String url) {
        this.url = url;
       startJump();
    }

    public void showWithUrlAndId(String url, String id) {
        this.id = id;
        this.url = url;
        startJump();
    }

    public void startJump() {
        super.show();
        imageView.startAnimation(animation);
        // Fires 1500 ms after showing, so the page opens partway through the first 2000 ms slide.
        imageView.postDelayed(new JumpDelayRunnable(this), 1500);
    }

    final void onDelayFinished() {
        switch (type) {
            case 0:
                AliUtils.fetchPid(activity, new JumpResultCallback(this));
                break;
            case 2:
                openJdPage();
                break;
        }
    }

    /**
     * 跳转京东
     */
    private void openJdPage() {
        KeplerAttachParameter customerInfo = new KeplerAttachParameter();
        UserBean userBean = UserManager.getInstance().getUserBean();
        // Stays empty when no user is logged in; a toast tells the user, but the page is still
        // opened.
        String uid = "";
        if (userBean != null) {
            uid = String.valueOf(userBean.getUid());
        }else {
            ToastUtils.showLongRes(R.string.jd_no_login);
        }
        try {
            customerInfo.setCustomerInfo(uid);
        } catch (KeplerBufferOverflowException e) {
            e.printStackTrace();
        }

        OpenAppAction openAppAction = new OpenAppStatusListener(this);
        // A failure to open is printed and closes the dialog.
        try {
            // Status reports go to OpenAppStatusListener, whose onStatus does nothing.
            KeplerApiManager.getWebViewService().openJDUrlPage(url, customerInfo, activity, openAppAction, 5000);
        } catch (KeplerBufferOverflowException | JSONException e) {
            e.printStackTrace();
            dismiss();
        }
    }

    /**
     * On success TaobaoAuthCallback calls startJump, repeating the show, the slide and the delayed
     * jump.
     */
    public void loginTaobao() {
        LoginService loginService = new LoginServiceImpl();
        loginService.auth(activity, new TaobaoAuthCallback(this));
    }

    /**
     * 停止跳转动画
     */
    public void stopAnimation() {
        // Cancels the slide and detaches it from imageView; the dialog itself stays showing.
        if (animation != null) {
            animation.cancel();
            imageView.clearAnimation();
        }
    }
}
