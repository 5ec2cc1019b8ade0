/*
 * Keeps one process-wide SQLite connection that the table classes fetch, use and then close.
 * getDatabase lazily builds a DatabaseHelper for the current user's database and reopens it
 * whenever the last one was closed, so each table call may open a fresh connection. setContext
 * must run before the first getDatabase, because the helper is built with that context.
 */
package com.wo.zhuan.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.wo.zhuan.base.UserManager;

/**
 * 数据连接管理类，负责数据库的连接与断开
 */
public class DatabaseManager {

    private static DatabaseManager instance = null;
    private Context context;
    private DatabaseHelper helper;
    private SQLiteDatabase database;

    private DatabaseManager() {

    }

    public void setContext(Context context) {
        this.context = context;
    }

    public static DatabaseManager getInstance() {
        if (instance == null) {
            instance = new DatabaseManager();
        }
        return instance;
    }

    public SQLiteDatabase getDatabase() {
        if (database == null || !database.isOpen()) {
            String dbName;
            // No user or an empty uid falls back to the shared name wzdb000; a uid such as 42
            // gives wzdb42, so each account gets its own file.
            if (UserManager.getInstance().getUserInfo()==null||TextUtils.isEmpty(UserManager.getInstance().getUserInfo().getUid())){
                dbName= "wzdb"+"000";
            }else {
                //用户id区分各自的database
                dbName= "wzdb"+UserManager.getInstance().getUserInfo().getUid();

            }
            helper = new DatabaseHelper(context,dbName);
            database = helper.getWritableDatabase();

        }

        return database;
    }

    public void closeDatabase() {

        SQLiteOpenHelper helper = this.helper;
        if (helper != null)
            helper.close();

        if (database != null)
            database.close();


    }

    public void closeWithCursor(Cursor cursor) {

        SQLiteOpenHelper helper = this.helper;
        if (helper != null)
            helper.close();

        if (cursor != null)
            cursor.close();

        if (database != null)
            database.close();
    }
}
