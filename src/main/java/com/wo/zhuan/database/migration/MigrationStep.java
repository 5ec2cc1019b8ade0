/*
 * Base type for one upgrade step, which builds that step's SQL statements from the open database.
 */
package com.wo.zhuan.database.migration;

import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

//更新语句
public abstract class MigrationStep {

    public final ArrayList<String> sqlStatements = new ArrayList<>();

    public abstract ArrayList<String> buildSql(SQLiteDatabase db);
}
