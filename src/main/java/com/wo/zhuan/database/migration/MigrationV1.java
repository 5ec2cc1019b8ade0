/*
 * Upgrade step held at index 0 in DatabaseMigrator. It returns a single statement, the
 * create-table SQL from OrderTable's shared instance, and does not read db.
 */
package com.wo.zhuan.database.migration;

import android.database.sqlite.SQLiteDatabase;

import com.wo.zhuan.database.table.OrderTable;

import java.util.ArrayList;

//第一次升级版本+1语句
public class MigrationV1 extends MigrationStep {

    @Override
    public ArrayList<String> buildSql(SQLiteDatabase db) {
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add(OrderTable.getInstance().getCreateTableSql());

        return arrayList;
    }
}
