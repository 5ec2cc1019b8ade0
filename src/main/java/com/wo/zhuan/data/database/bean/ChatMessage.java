package com.wo.zhuan.data.database.bean;

import com.wo.zhuan.model.db.bean.ChatBean;

/**
 * One chat message, as ChatActivity shows it and database/table/ChatMessageTable stores it
 * (content in column msg, time in column date). direction 0 = sent by the user, 1 = received.
 */
public class ChatMessage extends ChatBean {
    public int id;
    public String content;
    public long time;
    public int type;
    public int read;
    public int direction;
    public int status;
    public String imgUrl;
    public String imgUrlSmall;
    public String webUrl;
}
