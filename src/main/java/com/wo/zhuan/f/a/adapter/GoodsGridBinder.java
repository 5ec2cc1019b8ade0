/*
 * Supplies the grid cells for goods items: it extends BaseBinder and inflates jd_item into a
 * GoodsGridHolder for each new cell.
 */
package com.wo.zhuan.f.a.adapter;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.wo.zhuan.R;
import com.wo.zhuan.f.a.holder.GoodsGridHolder;
import com.wo.zhuan.model.beans.res.GoodsItemBean;

/**
 * Shares GoodsItemBean with GoodsBinder but shows items through GoodsGridHolder and the jd_item
 * layout.
 */
public class GoodsGridBinder extends BaseBinder<GoodsItemBean, GoodsGridHolder> {
    public GoodsGridBinder() {
    }


    @NonNull
    @Override
    protected GoodsGridHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false, so parent only supplies the root's layout params and attaching
        // the view is left to the caller.
        return new GoodsGridHolder(inflater.inflate(R.layout.jd_item, parent, false));
    }


}
