/*
 * Builds the money row for MoneyBean items and gives each MoneyViewHolder the binder's
 * ActionCallback. It also keeps the newest holder, so owners can ask that holder to refresh
 * without going through the adapter.
 */
package com.wo.zhuan.f.a.adapter;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wo.zhuan.R;
import com.wo.zhuan.callback.ActionCallback;
import com.wo.zhuan.f.a.holder.MoneyViewHolder;
import com.wo.zhuan.ui.adapter.bean.MoneyBean;

public class MoneyBinder extends BaseBinder<MoneyBean, MoneyViewHolder> {

    /**
     * Holds only the most recently created holder; each new creation overwrites it.
     */
    private MoneyViewHolder holder;
    /**
     * Null until setMoneyCall runs, and copied into holders only at creation.
     */
    private ActionCallback moneyCall;

    @NonNull
    @Override
    protected MoneyViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.item_money, parent, false);
        holder = new MoneyViewHolder(itemView);
        holder.setMoneyCallback(moneyCall);
        return holder;
    }

    /**
     * Call before rows are built; onCreateViewHolder is the only place it is handed on.
     */
    public void setMoneyCall(ActionCallback moneyCall) {
        this.moneyCall = moneyCall;
    }

    /**
     * Refreshes just the holder kept in the field; before any row is built it does nothing.
     */
    public void refresh() {
        if (null != holder) {
            holder.refresh();
        }
    }
}
