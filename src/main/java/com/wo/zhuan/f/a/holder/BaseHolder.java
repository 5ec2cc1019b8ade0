/*
 * Base for the list row holders here. The adapter calls setData, which stores the bean before
 * handing it to the subclass's bindData, and a tap on the row runs ItemClickListener, which reads
 * that stored bean. A subclass that calls itemView.setOnClickListener itself replaces this click
 * path.
 */
package com.wo.zhuan.f.a.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.wo.zhuan.callback.ItemClickCallback;
import com.wo.zhuan.listener.ViewCallback;

public abstract class BaseHolder<B> extends RecyclerView.ViewHolder {
    /**
     * Package-private so ItemClickListener can read data and clickCallback; data stays null until
     * setData runs.
     */
    B data;
    ViewCallback holderCall;
    protected final Context context;
    ItemClickCallback<B> clickCallback;

    public void setHolderCall(ViewCallback holderCall) {
        this.holderCall = holderCall;
    }

    public void setClickCallback(ItemClickCallback<B> clickCallback) {
        this.clickCallback = clickCallback;
    }

    public BaseHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        itemView.setOnClickListener(new ItemClickListener(this));
    }

    public <T extends View> T findView(int resId) {
        return itemView.findViewById(resId);
    }

    public void setData(B data) {
        this.data = data;
        bindData(data);
    }

    public abstract void bindData(B data);

    public void recycle(B data) {}

    public void onItemClick(B data){}

}
