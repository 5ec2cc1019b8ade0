package com.wo.zhuan.presenter;

import com.wo.zhuan.network.ErrorConsumer;
import com.wo.zhuan.network.ExceptionHandle.ResponseThrowable;

class WithdrawErrorHandler extends ErrorConsumer {

    final WithdrawPresenterImpl owner;

    WithdrawErrorHandler(WithdrawPresenterImpl owner) {
        this.owner = owner;
    }

    @Override
    protected void onResponseError(ResponseThrowable responseThrowable) {
        // Failures are reported through onTakeCashError and then loading is hidden. This is the
        // failure counterpart of WithdrawSuccessConsumer.
        owner.view.onTakeCashError(responseThrowable.message);
        owner.view.hideLoading();
    }
}
