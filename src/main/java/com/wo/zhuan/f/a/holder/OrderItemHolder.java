/*
 * Shows one order in an OderItemView and can delete orders through the API. The delete button gets
 * a DeleteOrderClickListener bound to this holder. deleteOrders sends the ids and hands the result
 * either to DeleteOrdersConsumer, which toasts and posts an OrdersDeletedEvent, or to
 * DeleteOrdersErrorHandler, which toasts the error.
 */
package com.wo.zhuan.f.a.holder;

import android.view.View;

import com.wo.zhuan.R;
import com.wo.zhuan.model.beans.req.OrderDeleteRequest;
import com.wo.zhuan.model.beans.res.OrderItemBean;
import com.wo.zhuan.network.RetrofitClient;
import com.wo.zhuan.network.RxUtils;
import com.wo.zhuan.widget.OderItemView;

public class OrderItemHolder extends BaseHolder<OrderItemBean> {

    /**
     * Created on the first delete and reused for later ones, with its ids replaced each time.
     */
    OrderDeleteRequest deleteRequest;
    OrderItemBean orderItem;

    public OrderItemHolder(View itemView) {
        super(itemView);
        itemView.findViewById(R.id.tv_delete).setOnClickListener(new DeleteOrderClickListener(this));
    }

    @Override
    public void bindData(OrderItemBean orderItem) {
        // Kept for later use; itemView must be an OderItemView, as OrderItemBinder creates it.
        this.orderItem = orderItem;
        ((OderItemView) itemView).bind(orderItem);
    }

    @Override
    public void recycle(OrderItemBean orderItem) {

    }
    /**
     * The ids are set before subscribing; threading and result unwrapping come from the two
     * RxUtils transformers, applied in that order.
     */
    void deleteOrders(String[] ids) {
        if (null == deleteRequest) {
            deleteRequest = new OrderDeleteRequest();
        }
        deleteRequest.setOrderIds(ids);
        RetrofitClient.getApiService().deleteOrder(deleteRequest)
                .compose(RxUtils.ioToMain())
                .compose(RxUtils.handleResult())
                .subscribe(new DeleteOrdersConsumer(this, ids), new DeleteOrdersErrorHandler(this));
    }}
