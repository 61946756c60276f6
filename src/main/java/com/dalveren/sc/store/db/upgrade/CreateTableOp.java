/*
 * Creates a table from its Room TableInfo and then each of its indices; getOrder ranks it 2,
 * against 0 for AddColumnsOp and 1 for MigrateTableOp.
 */
package com.dalveren.sc.store.db.upgrade;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressLint("RestrictedApi")
public class CreateTableOp implements UpgradeStep {
    @NonNull
    public final TableInfo table;

    public final boolean autoIncrement;

    public CreateTableOp(@NonNull TableInfo table, boolean autoIncrement) {
        this.table = table;
        this.autoIncrement = autoIncrement;
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase db) {
        // No reserved columns are passed; AUTOINCREMENT is added only for a single INTEGER primary
        // key, and the SQL is empty when no column is a primary key.
        String createTableSql =
                UpgradeSqlUtils.getCreateTableSql(table, table.name, this.autoIncrement, null);
        db.execSQL(createTableSql);
        if (table.indices != null && !table.indices.isEmpty()) {
            for (TableInfo.Index index : table.indices) {
                String createIndexSql =
                        UpgradeSqlUtils.getCreateIndexSql(table.name, index);
                db.execSQL(createIndexSql);
            }
        }
    }

    @Override
    public int getOrder() {
        return 2;
    }
}
