/*
 * Creates holders for TakeCashBean rows by inflating item_take_cash unattached to the parent.
 * BaseBinder hands each item to the holder.
 */
package com.wo.zhuan.f.a.adapter;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.wo.zhuan.R;
import com.wo.zhuan.f.a.holder.TakeCashHolder;
import com.wo.zhuan.model.beans.res.TakeCashBean;

public class TakeCashBinder extends BaseBinder<TakeCashBean, TakeCashHolder> {
    public TakeCashBinder() {
    }


    @NonNull
    @Override
    protected TakeCashHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new TakeCashHolder(inflater.inflate(R.layout.item_take_cash, parent, false));
    }


}
