/*
 * Sends the message of a failed HistoryPresenter request to that presenter's view.
 */
package com.wo.zhuan.presenter;

import com.wo.zhuan.network.ErrorConsumer;
import com.wo.zhuan.network.ExceptionHandle.ResponseThrowable;

class HistoryLoadErrorHandler extends ErrorConsumer {
    /**
     * The view is read from this presenter when the error arrives, not when the handler is
     * created.
     */
    final HistoryPresenter owner;

    HistoryLoadErrorHandler(HistoryPresenter owner) {
        this.owner = owner;
    }

    /**
     * Reports a load failure for a HistoryPresenter request through showLoadError.
     */
    @Override
    protected void onResponseError(ResponseThrowable exception) {
        owner.view.showLoadError(exception.message);
    }
}
