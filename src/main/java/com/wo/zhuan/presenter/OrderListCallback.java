/*
 * Passes the order list returned by OrderPresenterImpl.loadOrders unchanged to the view's
 * onOrdersLoaded; adverts from the same presenter arrive through AdvertListCallback instead.
 */
package com.wo.zhuan.presenter;

import com.wo.zhuan.model.beans.res.OrderItemBean;

import java.util.List;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

class OrderListCallback implements Consumer<List<OrderItemBean>> {

    final OrderPresenterImpl outer;

    OrderListCallback(OrderPresenterImpl outer) {
        this.outer = outer;
    }

    @Override
    public void accept(@NonNull List<OrderItemBean> orderItems) throws Exception {
        outer.view.onOrdersLoaded(orderItems);
    }
}
