/*
 * Error handler for IncomePresenterImpl.loadIncomes. It passes the failure message to the view's
 * onLoadError and does not retry.
 */
package com.wo.zhuan.presenter;

import com.wo.zhuan.network.ErrorConsumer;
import com.wo.zhuan.network.ExceptionHandle.ResponseThrowable;

class IncomeErrorHandler extends ErrorConsumer {
    final IncomePresenterImpl owner;

    IncomeErrorHandler(IncomePresenterImpl owner) {
        this.owner = owner;
    }

    @Override
    protected void onResponseError(ResponseThrowable exception) {
        owner.view.onLoadError(exception.message);
    }
}
