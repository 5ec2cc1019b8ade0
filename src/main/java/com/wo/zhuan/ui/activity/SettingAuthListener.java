/*
 * Receives the result of deleting the WEIXIN authorization started by
 * SettingActivity.removeWeixinAuth. Completion runs the activity's onLogoutSuccess, an error only
 * shows a toast, and the start and cancel callbacks do nothing.
 */
package com.wo.zhuan.ui.activity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.wo.zhuan.util.ToastUtils;

import java.util.Map;

class SettingAuthListener implements UMAuthListener {

    final SettingActivity settingActivity;

    SettingAuthListener(SettingActivity activity) {
        this.settingActivity = activity;
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {

    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
        this.settingActivity.onLogoutSuccess();
    }

    @Override
    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        ToastUtils.showShort("注销失败，请稍候再试");
    }

    @Override
    public void onCancel(SHARE_MEDIA platform, int action) {

    }
}
