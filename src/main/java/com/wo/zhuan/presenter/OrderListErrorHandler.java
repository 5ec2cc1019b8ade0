/*
 * Reports a failed order-list request from OrderPresenterImpl.loadOrders by passing the failure's
 * message text to the view.
 */
package com.wo.zhuan.presenter;

import com.wo.zhuan.network.ErrorConsumer;
import com.wo.zhuan.network.ExceptionHandle.ResponseThrowable;

class OrderListErrorHandler extends ErrorConsumer {

    final OrderPresenterImpl outer;

    OrderListErrorHandler(OrderPresenterImpl outer) {
        this.outer = outer;
    }

    @Override
    protected void onResponseError(ResponseThrowable responseThrowable) {
        // Order failures use onOrdersFailed, apart from advert failures.
        outer.view.onOrdersFailed(responseThrowable.message);
    }
}
