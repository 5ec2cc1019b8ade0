/*
 * Handles errors from OrderItemHolder.deleteOrders: each response error reaching this
 * ErrorConsumer becomes a short toast of its message, and no event is posted.
 */
package com.wo.zhuan.f.a.holder;

import com.wo.zhuan.network.ErrorConsumer;
import com.wo.zhuan.network.ExceptionHandle;
import com.wo.zhuan.util.ToastUtils;

class DeleteOrdersErrorHandler extends ErrorConsumer {
    final OrderItemHolder owner;

    DeleteOrdersErrorHandler(OrderItemHolder owner) {
        this.owner = owner;
    }

    @Override
    protected void onResponseError(ExceptionHandle.ResponseThrowable e) {
        ToastUtils.showShort(e.message);
    }
}
