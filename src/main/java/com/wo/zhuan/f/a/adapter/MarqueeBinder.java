/*
 * Builds the marquee row for MarqueeBean items by inflating item_marquee and wrapping it in a
 * MarqueeViewHolder, which binds the data.
 */
package com.wo.zhuan.f.a.adapter;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wo.zhuan.R;
import com.wo.zhuan.f.a.holder.MarqueeViewHolder;
import com.wo.zhuan.ui.adapter.bean.MarqueeBean;

public class MarqueeBinder extends BaseBinder<MarqueeBean, MarqueeViewHolder> {

    @NonNull
    @Override
    protected MarqueeViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Detached inflate; the parent gives layout params only.
        View itemView = inflater.inflate(R.layout.item_marquee, parent, false);
        return new MarqueeViewHolder(itemView);

    }

}
