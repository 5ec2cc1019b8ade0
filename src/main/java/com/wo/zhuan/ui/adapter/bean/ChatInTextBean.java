/*
 * Wraps one ChatMessage, readable and replaceable through its accessors; the constructor stores
 * whatever it gets, null included.
 */
package com.wo.zhuan.ui.adapter.bean;

import com.wo.zhuan.data.database.bean.ChatMessage;

public class ChatInTextBean {
    private ChatMessage chatBean;

    public ChatInTextBean(ChatMessage chatBean) {
        this.chatBean = chatBean;
    }

    public ChatMessage getChatBean() {
        return chatBean;
    }

    public void setChatBean(ChatMessage chatBean) {
        this.chatBean = chatBean;
    }
}
