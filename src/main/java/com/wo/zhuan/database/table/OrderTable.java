/*
 * Keeps order records in table_taoabo_oder, keyed by order number, and maps them to and from
 * OrderItemBean. Every public method fetches the connection from DatabaseManager, does one read or
 * write, and closes it again through DatabaseManager, so the next call reopens it. toContentValues
 * and parseCursor are the two halves of the same column mapping. getCreateTableSql gives the
 * schema that DatabaseHelper runs on creation.
 */
package com.wo.zhuan.database.table;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

import com.wo.zhuan.database.DatabaseManager;
import com.wo.zhuan.model.beans.res.OrderItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单管理TB
 */

public class OrderTable {

    private final String tableName = "table_taoabo_oder";
    private static OrderTable instance;

    private OrderTable() {

    }

    public static OrderTable getInstance() {
        if (instance == null) {
            instance = new OrderTable();
        }

        return instance;
    }

    /**
     * Table Columns
     */
    public interface OrderColumns extends BaseColumns {

        public static final String COL_ORDER_ID = "order_id";//订单号

        public static final String COL_NAME = "name";//商品名称

        public static final String COL_PIC = "pic";//商品图片

        public static final String COL_PLATFORM = "platform";//所属平台

        public static final String COL_ORDER_PRICE = "order_price";//订单金额

        public static final String COL_BUY_NUMBER = "buy_number";//购买数量

        public static final String COL_ORDER_STATUS = "order_status";//订单状态

        public static final String COL_ORDER_STATUS_STR = "order_status_str";//订单状态


    }

    /**
     * 批量插入
     */

    public void insertAll(List<OrderItemBean> oderItemBeen) {
        // A null or empty list writes nothing and returns at once.
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        if (null == oderItemBeen || oderItemBeen.size() == 0)
            return;
        // All inserts share one transaction. An exception skips setTransactionSuccessful, so
        // endTransaction rolls back every row from this call, and the exception is only printed. A
        // duplicate order_id does not throw here, since SQLiteDatabase.insert returns -1 for that
        // row and the rest still commit.
        db.beginTransaction();
        try {
            for (OrderItemBean oderItemBean : oderItemBeen) {
                db.insert(tableName, null, toContentValues(oderItemBean));
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The finally block ends the transaction before closing the connection, on success and
            // on failure alike.
            db.endTransaction();
            DatabaseManager.getInstance().closeDatabase();
        }
    }

    /**
     * 查询全部订单
     *
     * @return List
     */
    public List<OrderItemBean> queryAll() {
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        OrderItemBean oderItemBean;
        List<OrderItemBean> returnList = new ArrayList<OrderItemBean>();
        // No selection or ordering is given, so every row comes back in whatever order SQLite
        // scans the table.
        Cursor cursor = db.query(tableName, null, null, null, null, null, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            oderItemBean = parseCursor(cursor);
            returnList.add(oderItemBean);
            cursor.moveToNext();
        }
        cursor.close();
        DatabaseManager.getInstance().closeDatabase();
        return returnList;
    }

    /**
     * 根据订单号查询
     */
    public OrderItemBean queryByOrderId(String oderId){
        OrderItemBean oderItemBean=null;
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        // The order number is bound as a parameter. As the primary key it matches at most one row,
        // and null is returned when none matches.
        Cursor cursor = db.rawQuery("select * from " + tableName + " where order_id=?", new String[]{oderId});
        cursor.moveToFirst();
        if (!cursor.isAfterLast()) {
            oderItemBean=parseCursor(cursor);
        }
        //关闭Database
        DatabaseManager.getInstance().closeWithCursor(cursor);
        return oderItemBean;
    }

    /**
     * 更新
     */
    public int update(OrderItemBean orderItemBean){
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        // Matches on order_id and rewrites every mapped column of that row from the bean; it
        // returns 0 when no row has that order number, and nothing is inserted then.
        int rowsAffected=db.update(tableName, toContentValues(orderItemBean), OrderColumns.COL_ORDER_ID + " = ?",
                new String[]{ orderItemBean.getOrderId()});
        DatabaseManager.getInstance().closeDatabase();
        return rowsAffected;
    }

    /**
     * 插入
     */
    public long insert(OrderItemBean orderItemBean){
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        // Returns the new rowid, or -1 when the insert fails, for example when the order_id
        // already exists.
        long rowNum = db.insert(tableName, null, toContentValues(orderItemBean));
        DatabaseManager.getInstance().closeDatabase();
        return rowNum;
    }


    /**
     * 分析cursor
     *
     * @param cursor Cursor
     * @return OrderItemBean
     */
    private OrderItemBean parseCursor(Cursor cursor) {
        OrderItemBean oderItemBean = new OrderItemBean();
        oderItemBean.setOrderId(cursor.getString(cursor.getColumnIndex(OrderColumns.COL_ORDER_ID)));
        oderItemBean.setName(cursor.getString(cursor.getColumnIndex(OrderColumns.COL_NAME)));
        oderItemBean.setPic(cursor.getString(cursor.getColumnIndex(OrderColumns.COL_PIC)));
        oderItemBean.setPlatform(cursor.getString(cursor.getColumnIndex(OrderColumns.COL_PLATFORM)));
        oderItemBean.setOrderPrice(cursor.getString(cursor.getColumnIndex(OrderColumns.COL_ORDER_PRICE)));
        oderItemBean.setBuyNumber(cursor.getString(cursor.getColumnIndex(OrderColumns.COL_BUY_NUMBER)));
        // order_status is read as an int to match its integer column; every other field is read as
        // a string.
        oderItemBean.setOrderStatus(cursor.getInt(cursor.getColumnIndex(OrderColumns.COL_ORDER_STATUS)));
        oderItemBean.setOrderStatusStr(cursor.getString(cursor.getColumnIndex(OrderColumns.COL_ORDER_STATUS_STR)));
        return oderItemBean;
    }

    /**
     * 获取创建表的SQL语句
     *
     * @return String
     */
    public String getCreateTableSql() {
        // Produces CREATE TABLE IF NOT EXISTS table_taoabo_oder (order_id TEXT primary key,name
        // TEXT,...,order_status_str TEXT); with the columns in the order appended below.
        StringBuilder sql = new StringBuilder().append("CREATE TABLE IF NOT EXISTS");
        sql.append(" ").append(tableName);
        sql.append(" ").append("(");

        sql.append(OrderColumns.COL_ORDER_ID).append(" ").append("TEXT").append(" ").append("primary key").append(",");
        sql.append(OrderColumns.COL_NAME).append(" ").append("TEXT").append(",");
        sql.append(OrderColumns.COL_PIC).append(" ").append("TEXT").append(",");
        sql.append(OrderColumns.COL_PLATFORM).append(" ").append("TEXT").append(",");
        sql.append(OrderColumns.COL_ORDER_PRICE).append(" ").append("TEXT").append(",");
        sql.append(OrderColumns.COL_BUY_NUMBER).append(" ").append("TEXT").append(",");
        sql.append(OrderColumns.COL_ORDER_STATUS).append(" ").append("integer").append(",");
        sql.append(OrderColumns.COL_ORDER_STATUS_STR).append(" ").append("TEXT");
        sql.append(");");
        return sql.toString();
    }

    /**
     * 生产ContentValues对象
     */
    private ContentValues toContentValues(OrderItemBean oderItemBeen) {
        // The keys are the column names, so this map feeds both insert and update without further
        // translation.
        ContentValues contentValues = new ContentValues();
        contentValues.put(OrderColumns.COL_ORDER_ID, oderItemBeen.getOrderId());
        contentValues.put(OrderColumns.COL_NAME, oderItemBeen.getName());
        contentValues.put(OrderColumns.COL_PIC, oderItemBeen.getPic());
        contentValues.put(OrderColumns.COL_PLATFORM, oderItemBeen.getPlatform());
        contentValues.put(OrderColumns.COL_ORDER_PRICE, oderItemBeen.getOrderPrice());
        contentValues.put(OrderColumns.COL_BUY_NUMBER, oderItemBeen.getBuyNumber());
        contentValues.put(OrderColumns.COL_ORDER_STATUS, oderItemBeen.getOrderStatus());
        contentValues.put(OrderColumns.COL_ORDER_STATUS_STR, oderItemBeen.getOrderStatusStr());
        return contentValues;
    }
}
