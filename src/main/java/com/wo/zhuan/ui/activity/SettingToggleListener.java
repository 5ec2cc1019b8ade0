/*
 * Dialog callbacks for SettingActivity's switch. Confirming calls cancelTaobaoAuth, and dismissing
 * resets the switch from AlibcLogin.
 */
package com.wo.zhuan.ui.activity;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.wo.zhuan.widget.DialogListener;

class SettingToggleListener implements DialogListener {
    final SettingActivity activity;

    SettingToggleListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.cancelTaobaoAuth();
    }

    @Override
    public void onDismiss() {
        // The switch is resynced whenever the dialog closes, because the user may have flipped it
        // without confirming.
        activity.switchButton.setChecked(AlibcLogin.getInstance().isLogin());
    }

    @Override
    public void onCancel() {
    }
}
