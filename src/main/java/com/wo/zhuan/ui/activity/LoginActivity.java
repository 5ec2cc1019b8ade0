/*
 * Login screen offering a WEIXIN platform login or a username login. The WEIXIN button asks
 * UMShareAPI for platform user info with LoginAuthListener; the username button starts
 * UserNameLoginActivity for a result, and onActivityResult either closes this screen or forwards
 * the result to UMShareAPI. The presenter reads the login fields through the OauthLoginView
 * getters. It then calls saveUser on success or showError on failure. A successful login toasts,
 * posts LoginEvent, closes the screen and registers the user's id as the push alias.
 */
package com.wo.zhuan.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.wo.zhuan.R;
import com.wo.zhuan.event.LoginEvent;
import com.wo.zhuan.base.WozhuanApplication;
import com.wo.zhuan.model.beans.req.UserBean;
import com.wo.zhuan.presenter.OauthLoginPresenter;
import com.wo.zhuan.ui.topbar.TopBarSetting;
import com.wo.zhuan.ui.view.OauthLoginView;
import com.wo.zhuan.util.LogUtil;
import com.wo.zhuan.util.Prefs;
import com.wo.zhuan.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends TopBarActivity<OauthLoginPresenter> implements View.OnClickListener, OauthLoginView {

    /**
     * Tells the username login's result apart from results meant for UMShareAPI in
     * onActivityResult.
     */
    private static final int REQUEST_USERNAME_LOGIN = 110;
    /**
     * Fixed login type reported to the presenter through getLoginType.
     */
    private final String loginType = "weixin";
    /**
     * Package-private and never assigned in this class; the getters below hand whatever is stored
     * here to the presenter, null if nothing was set.
     */
    String phoneNumber;
    String verifyCode;
    String password;
    String openId;
    String nickname;
    String avatarUrl;
    String unionId;

    public static void start(Activity context) {
        context.startActivity(new Intent(context, LoginActivity.class));
        // Enter animation; the finish override plays the matching exit one.
        context.overridePendingTransition(R.anim.anim_activity_in, R.anim.anim_activity_stay);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses setContentView directly, and the top bar is hidden in initViews.
        setContentView(R.layout.activity_login);
        initViews();
        initPresenter();
    }

    private void initViews() {
        applyTopBarSetting(TopBarSetting.createHidden());
        findViewById(R.id.tv_wx).setOnClickListener(this);
        findViewById(R.id.tv_username).setOnClickListener(this);

    }

    private void initPresenter() {
        presenter = new OauthLoginPresenter(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_wx:
                loginWithPlatform(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.tv_username:
                Intent intent = new Intent(this, UserNameLoginActivity.class);
                startActivityForResult(intent, REQUEST_USERNAME_LOGIN);
                break;
        }
    }

    private void loginWithPlatform(SHARE_MEDIA platform) {
        // Takes the API instance from the application object rather than this activity.
        UMShareAPI umShareAPI = UMShareAPI.get(WozhuanApplication.getInstance());
        umShareAPI.getPlatformInfo(this, platform, new LoginAuthListener(this));
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.log("requestCode  " + requestCode);
        // A RESULT_OK username login closes this screen. Any other request code is passed to
        // UMShareAPI, whatever its result, so its authorisation flow can complete or cancel.
        if (requestCode == REQUEST_USERNAME_LOGIN) {
            if (resultCode == Activity.RESULT_OK) {
                finish();
            }
        } else {
            UMShareAPI.get(WozhuanApplication.getInstance()).onActivityResult(requestCode, resultCode, data);
        }

    }


    @Override
    public String getPhoneNumber() {
        return phoneNumber;
    }

    @Override
    public String getLoginType() {
        return loginType;
    }

    @Override
    public String getVerifyCode() {
        return verifyCode;
    }

    @Override
    public String getPassword() {
        return password;
    }

    @Override
    public String getOpenId() {
        return openId;
    }

    @Override
    public String getUsername() {
        // The presenter's username is the stored nickname.
        return nickname;
    }

    @Override
    public String getHeadImg() {
        return avatarUrl;
    }

    @Override
    public String getUnionId() {
        return unionId;
    }

    @Override
    public void saveUser(UserBean userBean) {
        ToastUtils.showShort("登陆成功");
        EventBus.getDefault().post(new LoginEvent());
        // finish() only schedules the close, so the lines after it still run.
        finish();
        hideLoading();
        String uid = String.valueOf(userBean.getUid());
        // Registers the uid as push alias with sequence 0, then records that uid in Prefs under
        // the alias-registration key.
        JPushInterface.setAlias(this,0,uid);
        Prefs.setString("has_jpush_alia_register",uid);
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showShort(msg);
        hideLoading();
    }

    @Override
    public void finish() {
        super.finish();
        // Plays the exit animation on every finish, including after a successful login.
        this.overridePendingTransition(R.anim.anim_activity_stay, R.anim.anim_activity_out);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the UMShareAPI state tied to this screen once it is gone.
        UMShareAPI.get(WozhuanApplication.getInstance()).release();
    }




}
