/*
 * Dialog callbacks for SettingActivity. Confirming opens the system details page for this app and
 * waits for its result under REQUEST_APP_SETTINGS, dismissing closes the dialog, and cancelling
 * does nothing.
 */
package com.wo.zhuan.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.wo.zhuan.widget.CommonDialog;
import com.wo.zhuan.widget.DialogListener;

class AppSettingsListener implements DialogListener {
    final SettingActivity activity;
    final CommonDialog dialog;

    AppSettingsListener(SettingActivity activity, CommonDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onConfirm() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package URI scheme makes the settings screen open on this app's own page rather than
        // on a list of apps.
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        intent.setData(uri);
        activity.startActivityForResult(intent, SettingActivity.REQUEST_APP_SETTINGS);
    }

    @Override
    public void onDismiss() {
        dialog.dismiss();
    }

    @Override
    public void onCancel() {
    }
}
