/*
 * Creates the shopping home tab row holder from item_shopping_home_tab, inflated unattached so
 * RecyclerView can add it. BaseBinder passes each item to setData.
 */
package com.wo.zhuan.f.a.adapter;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.wo.zhuan.R;
import com.wo.zhuan.f.a.holder.ShoppingHomeTabHolder;
import com.wo.zhuan.ui.adapter.bean.ShoppingHomeTabBean;

public class ShoppingHomeTabBinder extends BaseBinder<ShoppingHomeTabBean, ShoppingHomeTabHolder> {

    @NonNull
    @Override
    protected ShoppingHomeTabHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ShoppingHomeTabHolder(inflater.inflate(R.layout.item_shopping_home_tab, parent, false));
    }


}
