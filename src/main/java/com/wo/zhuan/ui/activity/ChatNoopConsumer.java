package com.wo.zhuan.ui.activity;

import com.wo.zhuan.data.database.bean.ChatMessage;

class ChatNoopConsumer implements c.a.f.g_2<ChatMessage> {
    ChatActivity activity;

    ChatNoopConsumer(ChatActivity activity) {
        this.activity = activity;
    }

    /**
     * The message is accepted and nothing is done with it.
     */
    @Override
    public void accept(@c.a.b.f_2 ChatMessage chatBean) throws Exception {
    }
}
