/*
 * Share button handler for OderItemView: it shares only when user info is present, otherwise it
 * shows a short toast asking the user to log in.
 */
package com.wo.zhuan.widget;

import android.view.View;

import com.wo.zhuan.base.UserManager;
import com.wo.zhuan.util.ToastUtils;

class  OrderShareClickListener implements View.OnClickListener {
    final OderItemView orderItemView;

    OrderShareClickListener(OderItemView oderItemView) {
        this.orderItemView = oderItemView;
    }

    @Override
    public void onClick(View v) {
        if (UserManager.getInstance().getUserInfo() != null) {
            orderItemView.share();
        } else {
            ToastUtils.showShort("请登录再试");
        }
    }
}
