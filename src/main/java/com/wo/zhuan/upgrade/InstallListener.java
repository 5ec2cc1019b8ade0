/*
 * Dialog callback whose confirm passes the manager's saved APK path and current top Activity to
 * the installer. Dismiss and cancel are ignored.
 */
package com.wo.zhuan.upgrade;

import com.wo.zhuan.widget.DialogListener;

class InstallListener implements DialogListener {

    final UpdateManager owner;

    InstallListener(UpdateManager owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm() {
        FileUtils.installApk(owner.currentActivity(), owner.savePath);
    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void onCancel() {

    }
}
