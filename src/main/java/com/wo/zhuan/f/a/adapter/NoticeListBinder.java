/*
 * Builds the notice-list row for a whole NoticeListBean. It keeps the newest NoticeViewHolder so
 * owners can start that holder's scrolling directly through startScroll.
 */
package com.wo.zhuan.f.a.adapter;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wo.zhuan.R;
import com.wo.zhuan.f.a.holder.NoticeViewHolder;
import com.wo.zhuan.ui.adapter.bean.NoticeListBean;

public class NoticeListBinder extends BaseBinder<NoticeListBean, NoticeViewHolder> {

    /**
     * Overwritten on each creation, so only the latest holder is reachable.
     */
    private NoticeViewHolder holder;

    @NonNull
    @Override
    protected NoticeViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.item_message, parent, false);
        holder = new NoticeViewHolder(itemView);
        return holder;
    }

    /**
     * Forwards the animate flag unchanged; it does nothing until the first holder exists.
     */
    public void startScroll(boolean animate) {
        if (null != holder) {
            holder.startScroll(animate);
        }
    }
}
