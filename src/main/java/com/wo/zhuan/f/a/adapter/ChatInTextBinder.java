/*
 * Creates holders for incoming chat text items by inflating chat_item_text_in unattached to the
 * parent. Item data is bound by BaseBinder's call to setData.
 */
package com.wo.zhuan.f.a.adapter;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.wo.zhuan.R;
import com.wo.zhuan.f.a.holder.ChatInTextHolder;
import com.wo.zhuan.ui.adapter.bean.ChatInTextBean;

public class ChatInTextBinder extends BaseBinder<ChatInTextBean, ChatInTextHolder> {

    @NonNull
    @Override
    protected ChatInTextHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ChatInTextHolder(inflater.inflate(R.layout.chat_item_text_in, parent, false));
    }


}
