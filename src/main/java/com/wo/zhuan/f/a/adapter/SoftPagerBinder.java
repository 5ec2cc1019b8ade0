/*
 * Creates holders for SoftPager rows by inflating item_soft_pager without attaching it to the
 * parent. Data is bound through BaseBinder's setData call.
 */
package com.wo.zhuan.f.a.adapter;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.wo.zhuan.R;
import com.wo.zhuan.f.a.holder.SoftPagerHolder;
import com.wo.zhuan.model.beans.res.SoftPager;

public class SoftPagerBinder extends BaseBinder<SoftPager, SoftPagerHolder> {
    public SoftPagerBinder() {
    }


    @NonNull
    @Override
    protected SoftPagerHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new SoftPagerHolder(inflater.inflate(R.layout.item_soft_pager, parent, false));
    }


}
