/*
 * Same shape as ChatInTextBean: a single replaceable ChatMessage reference with no logic, kept as
 * a separate type.
 */
package com.wo.zhuan.ui.adapter.bean;

import com.wo.zhuan.data.database.bean.ChatMessage;

public class ChatOutTextBean {
    private ChatMessage chatBean;

    public ChatOutTextBean(ChatMessage chatBean) {
        this.chatBean = chatBean;
    }

    public ChatMessage getChatBean() {
        return chatBean;
    }

    public void setChatBean(ChatMessage chatBean) {
        this.chatBean = chatBean;
    }
}
