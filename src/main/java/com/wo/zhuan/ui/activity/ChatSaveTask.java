/*
 * When subscribed, writes the one chat message given at construction into ChatMessageTable. The
 * insert runs on whichever scheduler the subscription uses.
 */
package com.wo.zhuan.ui.activity;

import com.wo.zhuan.data.database.bean.ChatMessage;
import com.wo.zhuan.database.table.ChatMessageTable;

class ChatSaveTask implements io.reactivex.ObservableOnSubscribe<ChatMessage> {
    ChatActivity activity;
    ChatMessage message;

    ChatSaveTask(ChatActivity activity, ChatMessage message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void subscribe(@io.reactivex.annotations.NonNull io.reactivex.ObservableEmitter<ChatMessage> e) throws Exception {
        ChatMessageTable.getInstance().insert(message);
    }

}
