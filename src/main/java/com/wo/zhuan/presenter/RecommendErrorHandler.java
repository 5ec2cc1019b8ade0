package com.wo.zhuan.presenter;

import com.wo.zhuan.network.ErrorConsumer;
import com.wo.zhuan.network.ExceptionHandle.ResponseThrowable;

class RecommendErrorHandler extends ErrorConsumer {
    final HistoryPresenter owner;

    RecommendErrorHandler(HistoryPresenter owner) {
        this.owner = owner;
    }

    /**
     * Reports a failed load of the suggested keywords through onRecommendError.
     */
    @Override
    protected void onResponseError(ResponseThrowable exception) {
        owner.view.onRecommendError(exception.message);
    }
}
