/*
 * Turns a reply string into an incoming message (type 1), inserts it at index 0 of ChatActivity's
 * list, updates the adapter and scrolls, then saves the message.
 */
package com.wo.zhuan.ui.activity;

import com.wo.zhuan.data.database.bean.ChatMessage;
import com.wo.zhuan.ui.adapter.bean.ChatInTextBean;

class ChatReplyConsumer implements io.reactivex.functions.Consumer<String> {
    ChatActivity activity;

    ChatReplyConsumer(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(@io.reactivex.annotations.NonNull String reply) throws Exception {
        // Inserting at index 0 together with notifyItemInserted(0) keeps adapter positions in step
        // with the list.
        ChatMessage in = activity.createChatBean(reply, 1);
        ChatInTextBean inTextBean = new ChatInTextBean(in);
        activity.messages.add(0, inTextBean);
        activity.adapter.notifyItemInserted(0);
        activity.scrollToBottom();
        activity.saveChatMessage(in);
    }
}
