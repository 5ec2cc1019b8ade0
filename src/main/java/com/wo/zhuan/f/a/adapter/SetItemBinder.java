/*
 * Creates settings-row holders around a SetItemView built in code from the parent's context, with
 * no layout inflated. BaseBinder binds the data.
 */
package com.wo.zhuan.f.a.adapter;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.wo.zhuan.f.a.holder.SetItemHolder;
import com.wo.zhuan.ui.adapter.bean.SetItemBean;
import com.wo.zhuan.widget.SetItemView;

public class SetItemBinder extends BaseBinder<SetItemBean, SetItemHolder> {
    @NonNull
    @Override
    protected SetItemHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new SetItemHolder(new SetItemView(parent.getContext()));
    }
}
