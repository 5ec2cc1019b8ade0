package com.wo.zhuan.ui.activity;

import com.wo.zhuan.base.UserManager;
import com.wo.zhuan.widget.DialogListener;

/**
 * On confirm, login type 0 goes to onLogoutSuccess and any other value to removeWeixinAuth.
 * Requires a stored user bean.
 */
class LogoutDialogListener implements DialogListener {
    final SettingActivity settingActivity;

    LogoutDialogListener(SettingActivity settingActivity) {

        this.settingActivity = settingActivity;
    }

    @Override
    public void onConfirm() {
        if (UserManager.getInstance().getUserBean().getLoginType() == 0) {
            settingActivity.onLogoutSuccess();
        } else {
            settingActivity.removeWeixinAuth();

        }
    }

    /**
     * Dismiss and cancel leave the settings screen unchanged.
     */
    @Override
    public void onDismiss() {

    }

    @Override
    public void onCancel() {

    }
}
