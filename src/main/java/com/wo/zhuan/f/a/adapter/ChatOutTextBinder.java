/*
 * Creates holders for outgoing chat text items from chat_item_text_out, inflated with the parent
 * for layout params but not attached. BaseBinder does the binding.
 */
package com.wo.zhuan.f.a.adapter;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.wo.zhuan.R;
import com.wo.zhuan.f.a.holder.ChatOutTextHolder;
import com.wo.zhuan.ui.adapter.bean.ChatOutTextBean;

public class ChatOutTextBinder extends BaseBinder<ChatOutTextBean, ChatOutTextHolder> {

    @NonNull
    @Override
    protected ChatOutTextHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ChatOutTextHolder(inflater.inflate(R.layout.chat_item_text_out, parent, false));
    }


}
