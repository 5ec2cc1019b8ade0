/*
 * Creates holders for GoodsCategory rows by inflating item_goods_category unattached to the
 * parent. Each category reaches its holder through BaseBinder's setData.
 */
package com.wo.zhuan.f.a.adapter;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.wo.zhuan.R;
import com.wo.zhuan.f.a.holder.GoodsCategoryHolder;
import com.wo.zhuan.model.beans.res.GoodsCategory;

public class GoodsCategoryBinder extends BaseBinder<GoodsCategory, GoodsCategoryHolder> {

    @NonNull
    @Override
    protected GoodsCategoryHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new GoodsCategoryHolder(inflater.inflate(R.layout.item_goods_category, parent, false));
    }


}
