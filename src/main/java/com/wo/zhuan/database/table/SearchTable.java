/*
 * Keeps the search keyword history in table_taoabo_search, with one row per distinct keyword. Each
 * public method fetches the connection from DatabaseManager into the shared database field, runs
 * one statement, and closes it through DatabaseManager. Between calls the field therefore points
 * to a closed connection.
 */
package com.wo.zhuan.database.table;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

import com.wo.zhuan.database.DatabaseManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 搜索历史表
 */

public class SearchTable {

    private final String tableName = "table_taoabo_search";
    private static SearchTable instance;
    /**
     * Reassigned at the start of every public method and read only within the call that set it.
     */
    private SQLiteDatabase database;

    private SearchTable() {

    }

    public static SearchTable getInstance() {
        if (instance == null) {
            instance = new SearchTable();
        }

        return instance;
    }

    /**
     * Table Columns
     */
    public interface SearchColumns extends BaseColumns {

        public static final String COL_SEARCH_CONTENT = "search_content";

    }


    /**
     * 查询全部历史记录
     *
     * @return List
     */
    public List<String> getHistoryList() {
        database = DatabaseManager.getInstance().getDatabase();
        String keyword;
        List<String> historyList = new ArrayList<String>();
        Cursor cursor = database.query(tableName, null, null, null, null, null, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            keyword = parseCursor(cursor);
            historyList.add(keyword);
            cursor.moveToNext();
        }
        cursor.close();
        DatabaseManager.getInstance().closeDatabase();
        // The query has no ORDER BY, so reversing the rows as returned puts the ones SQLite
        // scanned last at the head of the list.
        Collections.reverse(historyList);
        return historyList;
    }

    /**
     * 删除全部历史记录
     *
     * @return int
     */
    public int clear() {
        database = DatabaseManager.getInstance().getDatabase();
        // Passing no where clause deletes every row; the return value is how many rows were
        // removed, which is 0 on an empty table.
        int number = database.delete(tableName, null, null);
        DatabaseManager.getInstance().closeDatabase();
        return number;
    }

    /**
     * 插入历史记录
     *
     * @return long
     */
    public long insert(String keyword) {
        database = DatabaseManager.getInstance().getDatabase();
        // The keyword is the primary key, so inserting one already stored returns -1 and leaves
        // the old row, and its place in the scan, unchanged.
        long number = database.insert(tableName, null, toContentValues(keyword));
        DatabaseManager.getInstance().closeDatabase();
        return number;
    }

    /**
     * 分析cursor
     *
     * @param cursor Cursor
     * @return String
     */
    private String parseCursor(Cursor cursor) {
        return cursor.getString(cursor.getColumnIndex(SearchColumns.COL_SEARCH_CONTENT));
    }

    /**
     * 获取创建表的SQL语句
     *
     * @return String
     */
    public String getCreateTableSql() {
        StringBuilder sql = new StringBuilder().append("CREATE TABLE IF NOT EXISTS");
        sql.append(" ").append(tableName);
        sql.append(" ").append("(");

        // Produces CREATE TABLE IF NOT EXISTS table_taoabo_search (search_content varchar(50)
        // primary key ); with the keyword as the only column.
        sql.append(SearchColumns.COL_SEARCH_CONTENT).append(" ").append("varchar").append("(").append(50).append(")").append(" ").append("primary key");

        sql.append(" );");
        return sql.toString();
    }


    /**
     * 生产ContentValues对象
     */
    private ContentValues toContentValues(String keyword) {
        ContentValues cv = new ContentValues();
        cv.put(SearchColumns.COL_SEARCH_CONTENT, keyword);
        return cv;
    }


}
