/*
 * Creates holders for GuessItemBean rows by inflating item_guess_touzhu unattached to the parent.
 * BaseBinder hands each item to the holder's setData.
 */
package com.wo.zhuan.f.a.adapter;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.wo.zhuan.R;
import com.wo.zhuan.f.a.holder.GuessViewHolder;
import com.wo.zhuan.ui.adapter.bean.GuessItemBean;

public class GuessBinder extends BaseBinder<GuessItemBean, GuessViewHolder> {
    public GuessBinder() {
    }


    @NonNull
    @Override
    protected GuessViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new GuessViewHolder(inflater.inflate(R.layout.item_guess_touzhu, parent, false));
    }


}
