/*
 * Base for the MultiType item binders. Subclasses only create their holder; binding is done here
 * by handing each item to the holder's setData. It also keeps an item-click listener and a holder
 * callback that subclasses can pass on to their holders.
 */
package com.wo.zhuan.f.a.adapter;

import android.support.annotation.NonNull;

import com.wo.zhuan.callback.ItemClickCallback;
import com.wo.zhuan.f.a.holder.BaseHolder;
import com.wo.zhuan.listener.ViewCallback;

import me.drakeet.multitype.ItemViewBinder;

public abstract class BaseBinder<T, VH extends BaseHolder<T>> extends ItemViewBinder<T, VH> {

    ItemClickCallback<T> listener;
    ViewCallback holderCall;

    public void setListener(ItemClickCallback<T> listener) {
        this.listener = listener;
    }

    public void setHolderCall(ViewCallback holderCall) {
        this.holderCall = holderCall;
    }

    @Override
    protected void onBindViewHolder(@NonNull VH holder, @NonNull T item) {
        holder.setData(item);
    }
}
