/*
 * Negative-button handler for PermissionHelper's dialog: it finishes the helper's activity, so
 * declining closes the whole screen.
 */
package com.wo.zhuan.util;

import android.content.DialogInterface;

class CancelListener implements DialogInterface.OnClickListener {
final PermissionHelper helper;

CancelListener(PermissionHelper helper) {
        this.helper = helper;
        }

@Override
public void onClick(DialogInterface dialog, int which) {
        helper.activity.finish();
        }
        }
