/*
 * Upgrade step held at index 1 in DatabaseMigrator. It returns a single statement, the
 * create-table SQL from ChatMessageTable's shared instance, and does not read db.
 */
package com.wo.zhuan.database.migration;

import android.database.sqlite.SQLiteDatabase;

import com.wo.zhuan.database.table.ChatMessageTable;

import java.util.ArrayList;

//第二次升级版本+2语句
public class MigrationV2 extends MigrationStep {

    @Override
    public ArrayList<String> buildSql(SQLiteDatabase db) {
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add(ChatMessageTable.getInstance().getCreateTableSql());
        return arrayList;
    }
}
