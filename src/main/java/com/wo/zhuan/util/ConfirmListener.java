/*
 * Positive-button handler for PermissionHelper's dialog: it calls openAppSettings, which opens
 * this app's system settings page for a result.
 */
package com.wo.zhuan.util;

import android.content.DialogInterface;

class ConfirmListener implements DialogInterface.OnClickListener {
final PermissionHelper helper;

ConfirmListener(PermissionHelper helper) {
        this.helper = helper;
        }

@Override
public void onClick(DialogInterface dialog, int which) {
        helper.openAppSettings();
        }
        }
