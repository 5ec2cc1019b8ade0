/*
 * Builds the round-picture row for RoundPicBean items by inflating item_round_pic into a
 * RoundPicHolder.
 */
package com.wo.zhuan.f.a.adapter;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wo.zhuan.R;
import com.wo.zhuan.f.a.holder.RoundPicHolder;
import com.wo.zhuan.ui.adapter.bean.RoundPicBean;

public class RoundPicBinder extends BaseBinder<RoundPicBean, RoundPicHolder> {

    @NonNull
    @Override
    protected RoundPicHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Detached inflate; the parent gives layout params and the list attaches the view.
        View itemView = inflater.inflate(R.layout.item_round_pic, parent, false);
        return new RoundPicHolder(itemView);
    }

}
