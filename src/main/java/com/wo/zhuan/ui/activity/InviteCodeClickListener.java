/*
 * Handles the set-referrer button on MyMasterActivity. An empty invite code only shows a toast.
 * Otherwise a confirmation dialog appears, and its confirm, through ConfirmDialogListener, calls
 * setMaster on the activity's presenter.
 */
package com.wo.zhuan.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.wo.zhuan.util.ToastUtils;
import com.wo.zhuan.widget.CommonDialog;

class InviteCodeClickListener implements View.OnClickListener {

    final MyMasterActivity activity;

    InviteCodeClickListener(MyMasterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (TextUtils.isEmpty(activity.getExtensionCode())) {
            ToastUtils.showLong("请输入师傅的ID(邀请码)");
        } else {
            CommonDialog commonDialog = new CommonDialog(activity);
            commonDialog.setTitle("推荐人只能设置一次，不能更改！\n请确认推荐码填写正确！");
            commonDialog.setDialogListener(new ConfirmDialogListener(this));
            commonDialog.show();
        }
    }
}
