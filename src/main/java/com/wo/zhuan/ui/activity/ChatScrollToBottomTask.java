/*
 * Runnable that scrolls the chat list to position 0, where new messages are inserted.
 */
package com.wo.zhuan.ui.activity;

class ChatScrollToBottomTask implements Runnable {
    ChatActivity activity;

    ChatScrollToBottomTask(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.recyclerView.scrollToPosition(0);
    }
}
