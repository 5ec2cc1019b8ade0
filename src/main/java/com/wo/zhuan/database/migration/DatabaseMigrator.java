/*
 * Collects the SQL that brings an older database up to date by running each registered
 * MigrationStep, from the old version's step onward, and joining their statements in order.
 */
package com.wo.zhuan.database.migration;

import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

//数据库更新
public class DatabaseMigrator {

    private final ArrayList<MigrationStep> steps = new ArrayList<>();

    public DatabaseMigrator() {
        steps.add(new MigrationV1());   //版本+1
        steps.add(new MigrationV2());   //版本+2
    }


    public ArrayList<String> getUpgradeSql(SQLiteDatabase db, int oldVersion) {
        ArrayList<String> sqlList = new ArrayList<>();
        // With oldVersion 1 the loop starts at index 0 and runs both steps; with oldVersion 2 it
        // runs only MigrationV2.
        for (int i = oldVersion - 1; i < steps.size(); i++) {
            ArrayList<String> sql = steps.get(i).buildSql(db);
            sqlList.addAll(sql);
        }
        return sqlList;
    }
}
