/*
 * Handles failures of the advert request started by OrderPresenterImpl.loadAdverts by sending only
 * the failure's message text to the view's showAdvertError, apart from the order-list error path.
 */
package com.wo.zhuan.presenter;

import com.wo.zhuan.network.ErrorConsumer;
import com.wo.zhuan.network.ExceptionHandle.ResponseThrowable;

class AdvertListErrorHandler extends ErrorConsumer {

    final OrderPresenterImpl outer;

    AdvertListErrorHandler(OrderPresenterImpl outer) {
        this.outer = outer;
    }

    @Override
    protected void onResponseError(ResponseThrowable responseThrowable) {
        outer.view.showAdvertError(responseThrowable.message);
    }
}
