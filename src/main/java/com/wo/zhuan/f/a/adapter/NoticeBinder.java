/*
 * Builds a single-notice row for one NoticeListBean.NoticeBean entry by inflating item_notice into
 * a NoticeHolder, which formats the title, time and content.
 */
package com.wo.zhuan.f.a.adapter;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wo.zhuan.R;
import com.wo.zhuan.f.a.holder.NoticeHolder;
import com.wo.zhuan.ui.adapter.bean.NoticeListBean;

public class NoticeBinder extends BaseBinder<NoticeListBean.NoticeBean, NoticeHolder> {

    @NonNull
    @Override
    protected NoticeHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Detached inflate; the parent only lends layout params.
        View itemView = inflater.inflate(R.layout.item_notice, parent, false);
        return new NoticeHolder(itemView);

    }

}
