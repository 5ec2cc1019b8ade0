/*
 * Reports a failed feedback submission from FeedbackPresenter.submit by passing the
 * ResponseThrowable's message to the view's onSubmitError; nothing is reset or retried.
 */
package com.wo.zhuan.presenter;

import com.wo.zhuan.network.ErrorConsumer;
import com.wo.zhuan.network.ExceptionHandle.ResponseThrowable;

class FeedbackErrorHandler extends ErrorConsumer{

    final FeedbackPresenter owner;

    FeedbackErrorHandler(FeedbackPresenter owner) {
        this.owner = owner;
    }

    @Override
    protected void onResponseError(ResponseThrowable responseThrowable) {
        owner.view.onSubmitError(responseThrowable.message);
    }
}
