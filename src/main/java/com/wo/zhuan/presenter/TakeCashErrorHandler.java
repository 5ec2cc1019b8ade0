/*
 * Reports a failed take-cash detail request by handing the ResponseThrowable's message to the
 * view's onLoadFailed; no other view state is touched.
 */
package com.wo.zhuan.presenter;

import com.wo.zhuan.network.ErrorConsumer;
import com.wo.zhuan.network.ExceptionHandle.ResponseThrowable;

class TakeCashErrorHandler extends ErrorConsumer{

    final TakeCashPresenter owner;

    TakeCashErrorHandler(TakeCashPresenter owner) {
        this.owner = owner;
    }

    @Override
    protected void onResponseError(ResponseThrowable responseThrowable) {
        owner.view.onLoadFailed(responseThrowable.message);
    }
}
