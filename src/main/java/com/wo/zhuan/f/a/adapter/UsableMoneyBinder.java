/*
 * Creates holders for UsableMoneyBean rows by inflating item_usable_money unattached to the
 * parent. Data reaches the holder through BaseBinder's setData call.
 */
package com.wo.zhuan.f.a.adapter;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.wo.zhuan.R;
import com.wo.zhuan.f.a.holder.UsableMoneyHolder;
import com.wo.zhuan.ui.adapter.bean.UsableMoneyBean;

public class UsableMoneyBinder extends BaseBinder<UsableMoneyBean, UsableMoneyHolder> {
    public UsableMoneyBinder() {
    }


    @NonNull
    @Override
    protected UsableMoneyHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new UsableMoneyHolder(inflater.inflate(R.layout.item_usable_money, parent, false));
    }


}
