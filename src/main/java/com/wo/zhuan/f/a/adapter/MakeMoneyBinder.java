/*
 * Builds the make-money row for MakeMoneyBean items and gives each new MakeMoneyViewHolder the
 * binder's BooleanCallback as its down listener. The callback is read only when a holder is
 * created, so owners configure it through this binder's field.
 */
package com.wo.zhuan.f.a.adapter;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wo.zhuan.R;
import com.wo.zhuan.f.a.holder.MakeMoneyViewHolder;
import com.wo.zhuan.lifecycle.BooleanCallback;
import com.wo.zhuan.ui.adapter.bean.MakeMoneyBean;

public class MakeMoneyBinder extends BaseBinder<MakeMoneyBean, MakeMoneyViewHolder> {

    /**
     * Stays null until setDownCallback runs; holders made earlier are given null.
     */
    BooleanCallback downCallback;

    /**
     * Only onCreateViewHolder passes this on, so call it before rows are built.
     */
    public void setDownCallback(BooleanCallback downCallback) {
        this.downCallback = downCallback;
    }

    @NonNull
    @Override
    protected MakeMoneyViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.item_make_money, parent, false);
        MakeMoneyViewHolder makeMoneyHolder = new MakeMoneyViewHolder(itemView);
        // Passes the reference current at this moment; reassigning downCallback afterwards leaves
        // this holder unchanged.
        makeMoneyHolder.setDownListener(downCallback);
        return makeMoneyHolder;
    }

}
