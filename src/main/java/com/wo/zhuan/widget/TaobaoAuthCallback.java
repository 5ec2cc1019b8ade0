/*
 * Login result for JumpDialog.loginTaobao: success toasts and restarts the jump through startJump,
 * while failure only toasts and leaves the dialog as it is.
 */
package com.wo.zhuan.widget;

import com.ali.auth.third.core.callback.LoginCallback;
import com.ali.auth.third.core.model.Session;
import com.wo.zhuan.util.ToastUtils;

class TaobaoAuthCallback implements LoginCallback {
    final JumpDialog dialog;

    TaobaoAuthCallback(JumpDialog jumpDialog) {
        dialog = jumpDialog;
    }

    @Override
    public void onSuccess(Session session) {
        ToastUtils.showLong("淘宝授权成功~");
        dialog.startJump();
    }

    @Override
    public void onFailure(int code, String message) {
        ToastUtils.showLong("淘宝授权失败~");
    }
}
