/*
 * On click, asks its OrderItemHolder to delete the bound order by passing its id as a one-element
 * array; with no order bound, nothing happens.
 */
package com.wo.zhuan.f.a.holder;

import android.view.View;

class DeleteOrderClickListener implements View.OnClickListener {
    final OrderItemHolder owner;

    DeleteOrderClickListener(OrderItemHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.orderItem != null)
            owner.deleteOrders(new String[]{owner.orderItem.getId()});
    }
}
