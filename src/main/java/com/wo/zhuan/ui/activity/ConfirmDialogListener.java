/*
 * On the dialog's confirm, calls setMaster on the presenter of the activity that the owning
 * InviteCodeClickListener holds; dismiss and cancel do nothing.
 */
package com.wo.zhuan.ui.activity;

import com.wo.zhuan.widget.DialogListener;

class ConfirmDialogListener implements DialogListener {

    final InviteCodeClickListener owner;

    ConfirmDialogListener(InviteCodeClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm() {
        owner.activity.presenter.setMaster();
    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void onCancel() {

    }
}
