/*
 * Handles the social-auth result for LoginActivity. On completion it copies the openid, name,
 * iconurl and unionid entries into the activity, calls presenter.login and shows the loading
 * dialog. On error it shows a retry toast, and start and cancel do nothing.
 */
package com.wo.zhuan.ui.activity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.wo.zhuan.util.ToastUtils;

import java.util.Map;

class LoginAuthListener implements UMAuthListener {
    final LoginActivity activity;

    LoginAuthListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {

    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> map) {
        // Fills the profile fields before login runs. A key missing from the map stores
        // null.
        activity.openId = map.get("openid");
        activity.nickname = map.get("name");
        activity.avatarUrl = map.get("iconurl");
        activity.unionId = map.get("unionid");
        activity.presenter.login();
        activity.showLoadingDialog();
    }

    @Override
    public void onError(SHARE_MEDIA platform, int action, Throwable throwable) {
        ToastUtils.showLong("用户授权失败，请重试");
    }

    @Override
    public void onCancel(SHARE_MEDIA platform, int action) {

    }
}
