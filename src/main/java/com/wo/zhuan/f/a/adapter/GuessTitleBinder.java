/*
 * Builds the guess-title row. It inflates item_guess_title and wraps the view in a
 * GuessTitleViewHolder, which does all later binding of GuessTitleBean data.
 */
package com.wo.zhuan.f.a.adapter;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wo.zhuan.R;
import com.wo.zhuan.f.a.holder.GuessTitleViewHolder;
import com.wo.zhuan.ui.adapter.bean.GuessTitleBean;

public class GuessTitleBinder extends BaseBinder<GuessTitleBean, GuessTitleViewHolder> {

    @NonNull
    @Override
    protected GuessTitleViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The parent only lends its layout params here; the list attaches the view itself.
        View itemView = inflater.inflate(R.layout.item_guess_title, parent, false);
        return new GuessTitleViewHolder(itemView);
    }

}
