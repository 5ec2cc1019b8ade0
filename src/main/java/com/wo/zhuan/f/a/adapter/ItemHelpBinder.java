/*
 * Builds help rows for ItemHelpBean items. Unlike the plain binders, it wires each new
 * HelpViewHolder to the binder's inherited listener, so row clicks reach whoever set that
 * listener.
 */
package com.wo.zhuan.f.a.adapter;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wo.zhuan.R;
import com.wo.zhuan.f.a.holder.HelpViewHolder;
import com.wo.zhuan.ui.adapter.bean.ItemHelpBean;

public class ItemHelpBinder extends BaseBinder<ItemHelpBean, HelpViewHolder> {

    @NonNull
    @Override
    protected HelpViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.item_help_view, parent, false);
        HelpViewHolder itemHelpHolder = new HelpViewHolder(itemView);
        // The listener value is copied at creation, so a listener set later reaches only rows
        // built afterwards.
        itemHelpHolder.setClickCallback(listener);
        return itemHelpHolder;
    }

}
