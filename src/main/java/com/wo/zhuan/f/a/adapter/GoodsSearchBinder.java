/*
 * Creates holders for goods search rows from item_goods_sarch and gives each one the holder
 * callback stored in BaseBinder. Binding is inherited.
 */
package com.wo.zhuan.f.a.adapter;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.wo.zhuan.R;
import com.wo.zhuan.f.a.holder.GoodsSearchHolder;
import com.wo.zhuan.ui.adapter.bean.GoodsSearchBean;

public class GoodsSearchBinder extends BaseBinder<GoodsSearchBean, GoodsSearchHolder> {


    @NonNull
    @Override
    protected GoodsSearchHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        GoodsSearchHolder goodsSearchHolder = new GoodsSearchHolder(inflater.inflate(R.layout.item_goods_sarch, parent, false));
        // holderCall is read when the holder is created, so setHolderCall must be called before
        // rows are created to reach them.
        goodsSearchHolder.setHolderCall(holderCall);
        return goodsSearchHolder;
    }


}
