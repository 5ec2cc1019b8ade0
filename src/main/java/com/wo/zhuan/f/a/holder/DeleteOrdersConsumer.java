/*
 * Handles a successful order deletion started by OrderItemHolder.deleteOrders. It shows the
 * returned message as a short toast, then posts the deleted ids on the default EventBus so that
 * any subscriber can react.
 */
package com.wo.zhuan.f.a.holder;

import com.wo.zhuan.event.OrdersDeletedEvent;
import com.wo.zhuan.util.ToastUtils;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

class DeleteOrdersConsumer implements Consumer<String> {
    final OrderItemHolder owner;
    /**
     * The same array that was put into the delete request, passed unchanged into the event.
     */
    final String[] ids;

    DeleteOrdersConsumer(OrderItemHolder owner, String[] ids) {
        this.owner = owner;
        this.ids = ids;
    }

    @Override
    public void accept(@NonNull String message) throws Exception {
        // The message is the string the delete call yields after the result handling in
        // deleteOrders.
        ToastUtils.showShort(message);
        // Tell other screens which orders were removed
        EventBus.getDefault().post(new OrdersDeletedEvent(ids));
    }
}
