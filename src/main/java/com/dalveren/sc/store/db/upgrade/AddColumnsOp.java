/*
 * Adds columns to an existing table in place with ALTER TABLE, one statement per column from
 * UpgradeSqlUtils, so rows and existing columns stay as they are; afterwards it rebuilds each
 * listed index on the table.
 */
package com.dalveren.sc.store.db.upgrade;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.List;

@SuppressLint("RestrictedApi")
public class AddColumnsOp implements UpgradeStep {

    @NonNull
    public final TableInfo table;

    @NonNull
    public final List<TableInfo.Column> addedColumns;

    @NonNull
    public final List<TableInfo.Index> addedIndices;

    public AddColumnsOp(@NonNull TableInfo table, @NonNull List<TableInfo.Column> addedColumns,
                        @NonNull List<TableInfo.Index> addedIndices) {
        this.table = table;
        this.addedColumns = addedColumns;
        this.addedIndices = addedIndices;
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase db) {
        String tableName = table.name;
        for (TableInfo.Column column : addedColumns) {
            db.execSQL(UpgradeSqlUtils.getAddColumnSql(tableName, column));
        }
        for (TableInfo.Index index : addedIndices) {
            // Index names share one namespace across the database, so dropping by name first lets
            // the IF NOT EXISTS create replace an index whose definition changed.
            db.execSQL(UpgradeSqlUtils.getDropIndexSql(tableName, index));
            db.execSQL(UpgradeSqlUtils.getCreateIndexSql(tableName, index));
        }
    }

    @Override
    public int getOrder() {
        return 0;
    }
}
