/*
 * Checks runtime permissions for an activity and, when needed, shows a non-cancelable dialog whose
 * buttons either open this app's settings page or finish the activity, through ConfirmListener and
 * CancelListener.
 */
package com.wo.zhuan.util;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;

public class PermissionHelper {
    /**
     * 0x7b is 123; the activity receives the settings result in onActivityResult under this code.
     */
    public static final int REQUEST_CODE_SETTINGS = 0x7b;
    final Activity activity;

    public PermissionHelper(Activity context) {
        activity = context;
    }

    /**
     * Returns true at the first denied permission; with no arguments it returns false.
     */
    public boolean hasDeniedPermission(String... permissions) {
        for (String permission : permissions) {
            if (isDenied(permission))
                return true;
        }
        return false;
    }

    private boolean isDenied(String permission) {
        return ContextCompat.checkSelfPermission(activity.getApplicationContext(),
                permission) == PackageManager.PERMISSION_DENIED;
    }

    public void showPermissionDialog() {
        new AlertDialog.Builder(activity)
                .setTitle("存储或者相机权限不可用")
                .setMessage("请在-应用设置-权限-中，允许EEP使用存储，相机权限")
                .setPositiveButton("立即开启", new ConfirmListener(this))
                .setNegativeButton("取消", new CancelListener(this))
                .setCancelable(false)
                .show();
    }

    final void openAppSettings() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Builds a "package:" URI with this app's package name so the settings screen opens on
        // this app's details.
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        intent.setData(uri);
        activity.startActivityForResult(intent, REQUEST_CODE_SETTINGS);
    }
}
