/*
 * Its accept body is empty, so an emitted ChatMessage has no effect on the activity or its message
 * list.
 */
package com.wo.zhuan.ui.activity;

import com.wo.zhuan.data.database.bean.ChatMessage;

class ChatNoopConsumer implements io.reactivex.functions.Consumer<ChatMessage> {
    ChatActivity activity;

    ChatNoopConsumer(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(@io.reactivex.annotations.NonNull ChatMessage chatBean) throws Exception {
    }
}
