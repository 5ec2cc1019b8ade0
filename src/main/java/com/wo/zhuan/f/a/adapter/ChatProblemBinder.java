/*
 * Creates holders for chat problem items by inflating chat_item_problem without attaching it to
 * the parent. Data reaches the holder through BaseBinder's setData call.
 */
package com.wo.zhuan.f.a.adapter;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.wo.zhuan.R;
import com.wo.zhuan.f.a.holder.ChatProblemHolder;
import com.wo.zhuan.ui.adapter.bean.ChatProblemBean;

public class ChatProblemBinder extends BaseBinder<ChatProblemBean, ChatProblemHolder> {

    @NonNull
    @Override
    protected ChatProblemHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ChatProblemHolder(inflater.inflate(R.layout.chat_item_problem, parent, false));
    }


}
