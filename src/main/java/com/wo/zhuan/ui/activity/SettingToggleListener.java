package com.wo.zhuan.ui.activity;

import com.wo.zhuan.widget.DialogListener;

class SettingToggleListener implements DialogListener {
    final SettingActivity activity;

    SettingToggleListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.disableToggle();
    }

    @Override
    public void onDismiss() {
        activity.toggleView.setChecked(true);
    }

    @Override
    public void onCancel() {
    }
}
