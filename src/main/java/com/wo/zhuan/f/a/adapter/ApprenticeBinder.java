/*
 * Supplies the row holder for MyApprentice items by inflating item_apprentices into the parent
 * without attaching it, because RecyclerView attaches rows itself. Binding comes from BaseBinder.
 */
package com.wo.zhuan.f.a.adapter;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.wo.zhuan.R;
import com.wo.zhuan.f.a.holder.ApprenticeHolder;
import com.wo.zhuan.model.beans.res.MyApprentice;

public class ApprenticeBinder extends BaseBinder<MyApprentice, ApprenticeHolder> {
    public ApprenticeBinder() {
    }


    @NonNull
    @Override
    protected ApprenticeHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ApprenticeHolder(inflater.inflate(R.layout.item_apprentices, parent, false));
    }


}
