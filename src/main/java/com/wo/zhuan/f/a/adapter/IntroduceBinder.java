/*
 * Builds the introduce row. Unlike its sibling binders, its item type is InfoHolder, which
 * IntroduceViewHolder receives and shows through item_introduce.
 */
package com.wo.zhuan.f.a.adapter;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wo.zhuan.R;
import com.wo.zhuan.f.a.holder.IntroduceViewHolder;
import com.wo.zhuan.ui.activity.InfoHolder;

public class IntroduceBinder extends BaseBinder<InfoHolder, IntroduceViewHolder> {

    @NonNull
    @Override
    protected IntroduceViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The parent supplies layout params; the list attaches the view.
        View itemView = inflater.inflate(R.layout.item_introduce, parent, false);
        return new IntroduceViewHolder(itemView);
    }

}
