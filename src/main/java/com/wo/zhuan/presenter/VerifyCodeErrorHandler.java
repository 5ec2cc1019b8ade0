package com.wo.zhuan.presenter;

import com.wo.zhuan.network.ErrorConsumer;
import com.wo.zhuan.network.ExceptionHandle.ResponseThrowable;

class VerifyCodeErrorHandler extends ErrorConsumer{

    final WithdrawPresenterImpl owner;

    VerifyCodeErrorHandler(WithdrawPresenterImpl owner) {
        this.owner = owner;
    }

    @Override
    protected void onResponseError(ResponseThrowable responseThrowable) {
        // On failure, the error message is shown through the same showSmsCodeResult call used for the
        // name.
        owner.view.showSmsCodeResult(responseThrowable.message);
    }
}
