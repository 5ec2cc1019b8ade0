/*
 * Dialog callback for the update prompt. On confirm it downloads with a progress dialog when the
 * update is forced, and otherwise downloads in the background. Dismiss and cancel do nothing.
 */
package com.wo.zhuan.upgrade;

import com.wo.zhuan.widget.DialogListener;

class ConfirmUpdateListener implements DialogListener {

    final UpdateManager owner;

    ConfirmUpdateListener(UpdateManager owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm() {
        if (owner.forceUpdate) {
            owner.downloadWithDialog();
        } else {
            owner.downloadSilently();
        }
    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void onCancel() {

    }
}
