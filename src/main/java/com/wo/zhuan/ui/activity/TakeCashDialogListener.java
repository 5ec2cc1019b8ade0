/*
 * Dialog callbacks for TakeCashActivity: only onConfirm acts, calling presenter.withdraw, while
 * onDismiss and onCancel have empty bodies.
 */
package com.wo.zhuan.ui.activity;

import com.wo.zhuan.widget.DialogListener;

class TakeCashDialogListener implements DialogListener {
    TakeCashActivity activity;

    TakeCashDialogListener(TakeCashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.presenter.withdraw();
    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void onCancel() {

    }
}
