/*
 * Creates holders for GoodsItemBean rows from item_goods, inflated against the parent but left for
 * RecyclerView to attach. Binding is inherited from BaseBinder.
 */
package com.wo.zhuan.f.a.adapter;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.wo.zhuan.R;
import com.wo.zhuan.f.a.holder.GoodsItemHolder;
import com.wo.zhuan.model.beans.res.GoodsItemBean;

public class GoodsBinder extends BaseBinder<GoodsItemBean, GoodsItemHolder> {
    public GoodsBinder() {
    }


    @NonNull
    @Override
    protected GoodsItemHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new GoodsItemHolder(inflater.inflate(R.layout.item_goods, parent, false));
    }


}
