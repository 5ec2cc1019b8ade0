/*
 * Dialog listener for MyMasterActivity: confirming or dismissing the dialog finishes that
 * activity, while cancelling leaves it open.
 */
package com.wo.zhuan.ui.activity;

import com.wo.zhuan.widget.DialogListener;

class MyMasterFinishListener implements DialogListener {
    final MyMasterActivity activity;

    MyMasterFinishListener(MyMasterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        this.activity.finish();
    }

    @Override
    public void onDismiss() {
        this.activity.finish();
    }
}
