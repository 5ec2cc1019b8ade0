/*
 * Creates the rows of an order list: each row view is an OderItemView built from the parent's
 * context and wrapped in an OrderItemHolder.
 */
package com.wo.zhuan.f.a.adapter;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.wo.zhuan.f.a.holder.OrderItemHolder;
import com.wo.zhuan.model.beans.res.OrderItemBean;
import com.wo.zhuan.widget.OderItemView;

public class OrderItemBinder extends BaseBinder<OrderItemBean, OrderItemHolder> {

    /**
     * Runs once per new row; the binder keeps no reference to the holders it builds.
     */
    @NonNull
    @Override
    protected OrderItemHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Built in code, not inflated; OrderItemHolder casts itemView to OderItemView in bindData.
        OderItemView itemView = new OderItemView(parent.getContext());
        return new OrderItemHolder(itemView);

    }

}
