/*
 * Reports a failed avatar upload from HeadImagePresenterImpl by sending the failure's message to
 * the view's showError; the success path is HeadImageSuccessCallback.
 */
package com.wo.zhuan.presenter;

import com.wo.zhuan.network.ErrorConsumer;
import com.wo.zhuan.network.ExceptionHandle.ResponseThrowable;

class HeadImageErrorHandler extends ErrorConsumer {

    final HeadImagePresenterImpl outer;

    HeadImageErrorHandler(HeadImagePresenterImpl outer) {
        this.outer = outer;
    }

    @Override
    protected void onResponseError(ResponseThrowable responseThrowable) {
        outer.view.showError(responseThrowable.message);
    }
}
