/*
 * Creates title row holders from item_title, inflated without attaching to the parent. Binding is
 * done by BaseBinder.
 */
package com.wo.zhuan.f.a.adapter;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.wo.zhuan.R;
import com.wo.zhuan.f.a.holder.TitleHolder;
import com.wo.zhuan.ui.adapter.bean.TitleBean;

public class TitleBinder extends BaseBinder<TitleBean, TitleHolder> {

    @NonNull
    @Override
    protected TitleHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new TitleHolder(inflater.inflate(R.layout.item_title, parent, false));
    }


}
