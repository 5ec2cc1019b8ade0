/*
 * Handles a failed chat request by putting a fixed service-side reply at the head of the message
 * list. It then refreshes the adapter, scrolls and saves the reply.
 */
package com.wo.zhuan.ui.activity;

import com.wo.zhuan.data.database.bean.ChatMessage;
import com.wo.zhuan.database.table.ChatMessageTable;
import com.wo.zhuan.network.ErrorConsumer;
import com.wo.zhuan.network.ExceptionHandle;
import com.wo.zhuan.ui.adapter.bean.ChatInTextBean;

class ChatAutoReplyHandler extends ErrorConsumer {
    ChatActivity activity;

    ChatAutoReplyHandler(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onResponseError(ExceptionHandle.ResponseThrowable responseThrowable) {
        //请求失败时插入一条默认回复
        ChatMessage in = activity.createChatBean("请详见，我赚", 1);
        in.type = ChatMessageTable.ChatMessageColumns.TYPE_CONTACT_SERVICE;
        ChatInTextBean inTextBean = new ChatInTextBean(in);
        // Index 0 is where new messages go, and ChatScrollToBottomTask scrolls to position 0, so
        // the reply shows as the newest entry.
        activity.messages.add(0, inTextBean);
        activity.adapter.notifyItemInserted(0);
        activity.scrollToBottom();
        activity.saveChatMessage(in);
    }
}
