/*
 * Receives the zone fetched for a type 0 JumpDialog and opens the item or url with it, or reports
 * failure.
 */
package com.wo.zhuan.widget;

import android.text.TextUtils;

import com.wo.zhuan.util.AliUtils;
import com.wo.zhuan.util.ToastUtils;

class JumpResultCallback implements AliUtils.ZoneCallback {
    final JumpDialog dialog;

    JumpResultCallback(JumpDialog jumpDialog) {
        dialog = jumpDialog;
    }

    @Override
    public void onPidReceived(String zone) {
        // With the activity finishing or destroyed, nothing happens, not even dismiss.
        if (dialog.activity != null && !dialog.activity.isFinishing() &&
                !dialog.activity.isDestroyed()) {
            dialog.dismiss();
            // Id is tried first; with both id and url empty, the dialog just closes.
            if (!TextUtils.isEmpty(dialog.id)) {
                AliUtils.openDetail(dialog.activity, dialog.id, zone);
            } else if (!TextUtils.isEmpty(dialog.url)) {
                AliUtils.openUrl(dialog.activity, dialog.url, zone);
            }
        }

    }

    @Override
    public void onPidError(String errorMsg) {
        dialog.dismiss();
        ToastUtils.showLong("跳转失败，请重试");
    }
}
