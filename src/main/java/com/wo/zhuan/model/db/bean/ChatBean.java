package com.wo.zhuan.model.db.bean;

/**
 * A row of the chat table; data.database.bean.ChatMessage is the one class of it.
 */
public class ChatBean {
}
