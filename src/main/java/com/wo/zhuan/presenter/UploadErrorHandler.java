/*
 * Handles upload failures for SoftTaskPresenterImpl: the view first receives the message through
 * onUploadError and then hideLoading, which ends its loading state.
 */
package com.wo.zhuan.presenter;

import com.wo.zhuan.network.ErrorConsumer;
import com.wo.zhuan.network.ExceptionHandle.ResponseThrowable;

class UploadErrorHandler extends ErrorConsumer {

    final SoftTaskPresenterImpl owner;

    UploadErrorHandler(SoftTaskPresenterImpl owner) {
        this.owner = owner;
    }

    @Override
    protected void onResponseError(ResponseThrowable responseThrowable) {
        owner.view.onUploadError(responseThrowable.message);
        owner.view.hideLoading();
    }
}
