package com.wo.zhuan.presenter;

import com.wo.zhuan.network.ErrorConsumer;
import com.wo.zhuan.network.ExceptionHandle.ResponseThrowable;

class SubmitTaskErrorHandler extends ErrorConsumer {

    final SoftTaskPresenterImpl owner;

    SubmitTaskErrorHandler(SoftTaskPresenterImpl owner) {
        this.owner = owner;
    }

    @Override
    protected void onResponseError(ResponseThrowable responseThrowable) {
        // Hides the loading shown by submitTask after reporting the error, so the view does not
        // stay busy.
        owner.view.onSubmitError(responseThrowable.message);
        owner.view.hideLoading();
    }
}
