package com.wo.zhuan.presenter;

import com.wo.zhuan.network.ErrorConsumer;
import com.wo.zhuan.network.ExceptionHandle.ResponseThrowable;

/**
 * Error path of signIn. It reports the message, then hides loading on the view.
 */
class LoadErrorHandler extends ErrorConsumer {
    final MainPresenterImpl owner;

    LoadErrorHandler(MainPresenterImpl owner) {
        this.owner = owner;
    }

    @Override
    protected void onResponseError(ResponseThrowable exception) {
        owner.view.showInfo(exception.message);
        owner.view.hideLoading();
    }
}
