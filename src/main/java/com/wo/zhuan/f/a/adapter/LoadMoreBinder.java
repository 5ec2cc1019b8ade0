/*
 * Builds the load-more footer for LoadMoreBean items. It hands each new LoadMoreViewHolder the
 * binder's Reloadable, so a load error in the footer can ask the owner to reload. The listener is
 * read only while a holder is being created.
 */
package com.wo.zhuan.f.a.adapter;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wo.zhuan.R;
import com.wo.zhuan.f.a.holder.LoadMoreViewHolder;
import com.wo.zhuan.ui.adapter.bean.LoadMoreBean;
import com.wo.zhuan.widget.scroll.Reloadable;

public class LoadMoreBinder extends BaseBinder<LoadMoreBean, LoadMoreViewHolder> {
    /**
     * Null until setLoadErrListener runs; holders built while it is null keep null.
     */
    Reloadable loadErrListener;

    /**
     * Only onCreateViewHolder passes this on, so set it before rows are built.
     */
    public void setLoadErrListener(Reloadable listener) {
        this.loadErrListener = listener;
    }

    @NonNull
    @Override
    protected LoadMoreViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.load_more, parent, false);
        LoadMoreViewHolder loadMoreHolder = new LoadMoreViewHolder(itemView);
        // Copies the current value, so later changes to the field do not reach this holder.
        loadMoreHolder.setLoadErrListener(this.loadErrListener);
        return loadMoreHolder;
    }

}
