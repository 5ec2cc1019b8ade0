/*
 * Creates the shopping home search row holder by inflating item_shopping_home_search against the
 * parent without attaching it. Binding is inherited from BaseBinder.
 */
package com.wo.zhuan.f.a.adapter;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.wo.zhuan.R;
import com.wo.zhuan.f.a.holder.ShoppingHomeSearchHolder;
import com.wo.zhuan.ui.adapter.bean.ShoppingHomeSearchBean;

public class ShoppingHomeSearchBinder extends BaseBinder<ShoppingHomeSearchBean, ShoppingHomeSearchHolder> {

    @NonNull
    @Override
    protected ShoppingHomeSearchHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ShoppingHomeSearchHolder(inflater.inflate(R.layout.item_shopping_home_search, parent, false));
    }


}
