/*
 * Stores chat messages in table_chat_message and reads them back ten at a time. insert and
 * queryPage each fetch the shared connection from DatabaseManager and close it themselves before
 * returning, so they must not run while another caller is still using that connection; both are
 * synchronized on the single instance. parseCursor turns one row into a ChatMessage, and
 * getCreateTableSql supplies the schema that DatabaseHelper runs on creation.
 */
package com.wo.zhuan.database.table;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

import com.wo.zhuan.database.DatabaseManager;
import com.wo.zhuan.data.database.bean.ChatMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天TB
 */

public class ChatMessageTable {

    private static ChatMessageTable instance;

    public static ChatMessageTable getInstance() {
        if (instance == null) {
            instance = new ChatMessageTable();
        }

        return instance;
    }

    /**
     * Column names used by the schema and by the ContentValues and cursor lookups; the key column
     * is id, not the _ID inherited from BaseColumns.
     */
    public static final class ChatMessageColumns implements BaseColumns {
        public static int TYPE_CONTACT_SERVICE = 3;

        /**
         * 消息类型
         */
        public static final String COL_TYPE = "type";
        /**
         * 发送时间
         */
        public static final String COL_DATE = "date";
        /**
         * primary key
         */
        public static final String COL_ID = "id";
        /**
         * 消息内容
         */
        public static final String COL_MSG = "msg";
        public static final String COL_MESSAGE_TYPE = "message_type";
        /**
         * 标记是否是已读消息
         */
        public static final String COL_READ = "read";
        /**
         * 消息对应的图片
         */
        public static final String COL_IMG_URL = "img_url";

        /**
         * 图片缩略图
         */
        public static final String COL_IMGURL_SMALL = "imgurl_small";

        /**
         * 消息显示方向
         */
        public static final String COL_DIRECTION = "direction";

        public static final int CODE_ZERO = 0;
        public static final int CODE_ONE = 1;
        public static final int CODE_TWO = 2;
        public static final int CODE_ZERO_ALT = 0;
        public static final int CODE_ONE_ALT = 1;
        /**
         * 对应的web地址
         */
        public static final String COL_WEB_URL = "web_url";

        private ChatMessageColumns() {

        }

    }

    /**
     * Every statement in this class builds its SQL from this name, so changing it points all
     * queries at a table that existing databases were not created with.
     */
    private final String tableName = "table_chat_message";

    /**
     * Writes every field of the message except id, which the AUTOINCREMENT key assigns.
     */
    public synchronized void insert(ChatMessage chatBean) {
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(ChatMessageColumns.COL_DATE, chatBean.time);
        contentValues.put(ChatMessageColumns.COL_MSG, chatBean.content);
        // type is stored twice, in message_type and in type; parseCursor reads back only type.
        contentValues.put(ChatMessageColumns.COL_MESSAGE_TYPE, chatBean.type);
        contentValues.put(ChatMessageColumns.COL_READ, chatBean.read);
        contentValues.put(ChatMessageColumns.COL_DIRECTION, chatBean.direction);
        contentValues.put(ChatMessageColumns.COL_TYPE, chatBean.type);
        contentValues.put(ChatMessageColumns.COL_WEB_URL, chatBean.webUrl);
        contentValues.put(ChatMessageColumns.COL_IMGURL_SMALL, chatBean.imgUrlSmall);
        contentValues.put(ChatMessageColumns.COL_IMG_URL, chatBean.imgUrl);
        db.insert(tableName, null, contentValues);
        // Closes the shared connection held by DatabaseManager; the next getDatabase call reopens
        // it because isOpen is then false. Saves run on background threads: synchronized, so one
        // save can't close the connection under another.
        db.close();
    }

    public synchronized List<ChatMessage> queryPage(int page) {
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        int limitCount = PAGE_SIZE;
        // Pages are 1-based: page 1 gives offset 0, and page 3 gives offset 20, which returns rows
        // 21 to 30 counted from the newest date.
        int startIndex = (page - 1) * PAGE_SIZE;
        String sql = "select * from " + tableName + " order by date desc limit " + limitCount + " offset " + startIndex;
        Cursor cursor = db.rawQuery(sql, null);
        List<ChatMessage> chats = new ArrayList<>();
        // The query sorts newest first, and walking the cursor from last to first hands back the
        // page oldest first. On an empty result moveToLast fails, isBeforeFirst is already true,
        // and the list stays empty.
        cursor.moveToLast();
        while (!cursor.isBeforeFirst()) {
            chats.add(parseCursor(cursor));
            cursor.moveToPrevious();
        }
        cursor.close();
        db.close();
        return chats;
    }

    /**
     * Looks up each column by name, so the column order of the select * result does not matter,
     * but every name read here must exist in the table.
     */
    private ChatMessage parseCursor(Cursor cursor) {
        ChatMessage chatBean = new ChatMessage();
        chatBean.type = cursor.getInt(cursor.getColumnIndex(ChatMessageColumns.COL_TYPE));
        chatBean.time = cursor.getLong(cursor.getColumnIndex(ChatMessageColumns.COL_DATE));
        chatBean.content = cursor.getString(cursor.getColumnIndex(ChatMessageColumns.COL_MSG));
        chatBean.id = cursor.getInt(cursor.getColumnIndex(ChatMessageColumns.COL_ID));
        chatBean.direction = cursor.getInt(cursor.getColumnIndex(ChatMessageColumns.COL_DIRECTION));
        chatBean.read = cursor.getInt(cursor.getColumnIndex(ChatMessageColumns.COL_READ));
        chatBean.imgUrl = cursor.getString(cursor.getColumnIndex(ChatMessageColumns.COL_IMG_URL));
        chatBean.webUrl = cursor.getString(cursor.getColumnIndex(ChatMessageColumns.COL_WEB_URL));
        chatBean.imgUrlSmall = cursor.getString(cursor.getColumnIndex(ChatMessageColumns.COL_IMGURL_SMALL));
        return chatBean;
    }

    public String getCreateTableSql() {
        // Produces CREATE TABLE IF NOT EXISTS table_chat_message (id INTEGER PRIMARY KEY
        // AUTOINCREMENT,date INTEGER,...,direction INTEGER); with the columns in the order
        // appended below; IF NOT EXISTS makes a repeat run harmless.
        StringBuilder sql = new StringBuilder().append("CREATE TABLE IF NOT EXISTS");
        sql.append(" ").append(tableName);
        sql.append(" ").append("(");
        sql.append(ChatMessageColumns.COL_ID).append(" ").append("INTEGER").append(" ").append("PRIMARY KEY").append(" ").append("AUTOINCREMENT").append(",");
        sql.append(ChatMessageColumns.COL_DATE).append(" ").append("INTEGER").append(",");
        sql.append(ChatMessageColumns.COL_MSG).append(" ").append("TEXT").append(",");
        sql.append(ChatMessageColumns.COL_MESSAGE_TYPE).append(" ").append("INTEGER").append(",");
        sql.append(ChatMessageColumns.COL_READ).append(" ").append("INTEGER").append(",");
        sql.append(ChatMessageColumns.COL_TYPE).append(" ").append("INTEGER").append(",");
        sql.append(ChatMessageColumns.COL_IMG_URL).append(" ").append("TEXT").append(",");
        sql.append(ChatMessageColumns.COL_WEB_URL).append(" ").append("TEXT").append(",");
        sql.append(ChatMessageColumns.COL_IMGURL_SMALL).append(" ").append("TEXT").append(",");
        sql.append(ChatMessageColumns.COL_DIRECTION).append(" ").append("INTEGER");
        sql.append(");");
        return sql.toString();
    }

    private ChatMessageTable() {

    }

    /**
     * Rows per page in queryPage, and also the multiplier for its offset.
     */
    private static final int PAGE_SIZE = 10;
}
