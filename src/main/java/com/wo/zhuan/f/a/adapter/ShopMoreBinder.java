/*
 * Creates holders for ShopMoreBean rows by inflating item_shop_more unattached to the parent.
 * Items reach the holder through BaseBinder's setData call.
 */
package com.wo.zhuan.f.a.adapter;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.wo.zhuan.R;
import com.wo.zhuan.f.a.holder.ShopMoreHolder;
import com.wo.zhuan.ui.adapter.bean.ShopMoreBean;

public class ShopMoreBinder extends BaseBinder<ShopMoreBean, ShopMoreHolder> {
    public ShopMoreBinder() {
    }


    @NonNull
    @Override
    protected ShopMoreHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ShopMoreHolder(inflater.inflate(R.layout.item_shop_more, parent, false));
    }


}
