package com.wo.zhuan.presenter;

import com.wo.zhuan.network.ErrorConsumer;
import com.wo.zhuan.network.ExceptionHandle.ResponseThrowable;

/**
 * Error path of signIn. It reports the message, then hides loading on the view.
 */
class SignInErrorHandler extends ErrorConsumer {
    final MainPresenterImpl owner;

    SignInErrorHandler(MainPresenterImpl owner) {
        this.owner = owner;
    }

    @Override
    protected void onResponseError(ResponseThrowable exception) {
        owner.view.onSignError(exception.message);
        owner.view.hideLoading();
    }
}
