package com.wo.zhuan.presenter;

import com.wo.zhuan.network.ErrorConsumer;
import com.wo.zhuan.network.ExceptionHandle.ResponseThrowable;

class RemoveErrorHandler extends ErrorConsumer {
    final HistoryPresenter owner;

    RemoveErrorHandler(HistoryPresenter owner) {
        this.owner = owner;
    }

    /**
     * Reports the message of a failed removal through showRemoveError.
     */
    @Override
    protected void onResponseError(ResponseThrowable exception) {
        owner.view.showRemoveError(exception.message);
    }
}
