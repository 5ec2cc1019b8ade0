package com.wo.zhuan.ui.activity;

import com.wo.zhuan.data.database.bean.ChatMessage;
import com.wo.zhuan.database.table.ChatMessageTable;

class ChatSaveTask implements c.a.B<ChatMessage> {
    ChatActivity activity;
    ChatMessage message;

    ChatSaveTask(ChatActivity activity, ChatMessage message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void a(@c.a.b.f_2 c.a.A<ChatMessage> e) throws Exception {
        ChatMessageTable.getInstance().insert(message);
    }

}
