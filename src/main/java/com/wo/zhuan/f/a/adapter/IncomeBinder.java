/*
 * Builds the income row for IncomeBean items: item_income is inflated and handed to an
 * IncomeViewHolder, which does the binding.
 */
package com.wo.zhuan.f.a.adapter;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wo.zhuan.R;
import com.wo.zhuan.f.a.holder.IncomeViewHolder;
import com.wo.zhuan.model.beans.res.IncomeBean;

public class IncomeBinder extends BaseBinder<IncomeBean, IncomeViewHolder> {

    @NonNull
    @Override
    protected IncomeViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflated detached, with the parent used only for its layout params.
        View itemView = inflater.inflate(R.layout.item_income, parent, false);
        return new IncomeViewHolder(itemView);
    }

}
