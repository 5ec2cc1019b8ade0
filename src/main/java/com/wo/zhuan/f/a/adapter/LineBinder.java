/*
 * Builds the divider-line row for LineBean items by inflating item_line into a LineViewHolder.
 */
package com.wo.zhuan.f.a.adapter;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wo.zhuan.R;
import com.wo.zhuan.f.a.holder.LineViewHolder;
import com.wo.zhuan.ui.adapter.bean.LineBean;

public class LineBinder extends BaseBinder<LineBean, LineViewHolder> {

    @NonNull
    @Override
    protected LineViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Detached inflate; the parent gives layout params and the list owns attaching.
        View itemView = inflater.inflate(R.layout.item_line, parent, false);
        return new LineViewHolder(itemView);
    }

}
