/*
 * Opens a per-name SQLite database at the version set in AppConstants. On first creation it runs
 * the create statements for the search history, order and chat message tables. On a version change
 * it asks DatabaseMigrator for upgrade SQL built from the old version and runs it.
 */
package com.wo.zhuan.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.wo.zhuan.base.AppConstants;
import com.wo.zhuan.database.migration.DatabaseMigrator;
import com.wo.zhuan.database.table.ChatMessageTable;
import com.wo.zhuan.database.table.OrderTable;
import com.wo.zhuan.database.table.SearchTable;

import java.util.ArrayList;

/**
 * 数据库操作类
 */

public class DatabaseHelper extends SQLiteOpenHelper {

    //Constructor
    public DatabaseHelper(Context context,String dbName) {
        super(context,
                dbName,
                null, AppConstants.DbConstants.DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        //创建搜索历史表
        db.execSQL(SearchTable.getInstance().getCreateTableSql());
        //创建订单表
        db.execSQL(OrderTable.getInstance().getCreateTableSql());
        //聊天消息记录表
        db.execSQL(ChatMessageTable.getInstance().getCreateTableSql());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        DatabaseMigrator migrator = new DatabaseMigrator();
        // Statements run in list order against the same db passed to onUpgrade; a null or empty
        // list leaves the schema as it is.
        ArrayList<String> sqlList = migrator.getUpgradeSql(db, oldVersion);
        if (sqlList != null && sqlList.size() > 0) {
            for (String sql : sqlList) {
                db.execSQL(sql);
            }

        }
    }
}
