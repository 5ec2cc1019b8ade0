/*
 * Creates tag bar row holders from item_tag_bar, inflated against the parent but left unattached.
 * Binding is inherited from BaseBinder.
 */
package com.wo.zhuan.f.a.adapter;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.wo.zhuan.R;
import com.wo.zhuan.f.a.holder.TagBarHolder;
import com.wo.zhuan.ui.adapter.bean.TagBarBean;

public class TagBarBinder extends BaseBinder<TagBarBean, TagBarHolder> {
    @NonNull
    @Override
    protected TagBarHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new TagBarHolder(inflater.inflate(R.layout.item_tag_bar, parent, false));
    }


}
