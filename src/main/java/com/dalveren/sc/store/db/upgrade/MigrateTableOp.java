/*
 * Rebuilds a table by copying: it creates a table named "_new_" plus the original name, creates
 * the wanted indices on it, copies rows across with INSERT OR REPLACE, then drops the original and
 * renames the copy back. The constructor takes column lists from a ColumnDiff and index lists from
 * an IndexDiff, and migrate reads only these fields. Row counts before and after the copy are
 * compared, and a mismatch is logged rather than thrown.
 */
package com.dalveren.sc.store.db.upgrade;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.dalveren.sc.logger.api.Logger2;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("RestrictedApi")
public class MigrateTableOp implements UpgradeStep {

    @NonNull
    public final TableInfo table;

    public final boolean autoIncrement;

    /**
     * Taken from ColumnDiff.addedColumns; these are not read from the old table, but NOT NULL ones
     * without a default are filled with a literal by affinity during the copy.
     */
    @NonNull
    public final List<TableInfo.Column> existingColumns;

    @NonNull
    public final List<TableInfo.Column> renamedColumns;

    @NonNull
    public final List<TableInfo.Column> droppedColumns;

    /**
     * Taken from ColumnDiff.extraColumns; declared in the new table with a forced default, and
     * also selected by the same names from the old table.
     */
    @NonNull
    public final List<TableInfo.Column> newColumns;

    /**
     * all added index use DROP ... IF EXISTS ...
     * then CREATE ... IF NOT EXISTS
     */
    @NonNull
    public final List<TableInfo.Index> oldIndices;

    /**
     * will DROP ... IF EXISTS ...
     * then CREATE ... IF NOT EXISTS too
     */
    @NonNull
    public final List<TableInfo.Index> newIndices;

    public MigrateTableOp(
        @NonNull TableInfo table,
        boolean autoIncrement,
        @NonNull SelfAdaptiveUpgradeCallback.ColumnDiff columnDiff,
        @NonNull SelfAdaptiveUpgradeCallback.ForeignKeyDiff foreignKeyDiff,
        @NonNull SelfAdaptiveUpgradeCallback.IndexDiff indexDiff) {
        this.table = table;
        this.autoIncrement = autoIncrement;
        this.existingColumns = columnDiff.addedColumns;
        this.renamedColumns = columnDiff.keptColumns;
        this.droppedColumns = columnDiff.relaxedColumns;
        List<TableInfo.Column> newAgainColumns = columnDiff.changedColumns;
        this.newColumns = columnDiff.extraColumns;
        List<TableInfo.ForeignKey> addedFKs = foreignKeyDiff.addedKeys;
        List<TableInfo.ForeignKey> keptFKs = foreignKeyDiff.keptKeys;
        List<TableInfo.ForeignKey> removedFKs = foreignKeyDiff.removedKeys;
        this.oldIndices = indexDiff.addedIndices;
        this.newIndices = indexDiff.keptIndices;
        List<TableInfo.Index> removedIndices = indexDiff.removedIndices;
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase db) {
        String tableName = table.name;
        String newTableName = "_new_" + tableName;
        // Removes a copy left by an earlier attempt, since the create below uses IF NOT EXISTS and
        // would otherwise keep a stale shape.
        db.execSQL(UpgradeSqlUtils.getDropTableSql(newTableName));
        db.execSQL(UpgradeSqlUtils.getCreateTableSql(table, newTableName, autoIncrement, newColumns));

        int addedUniqueIndexCount = 0;
        for (TableInfo.Index index : oldIndices) {
            // Drops by index name only; names are database-wide, so an index of the same name
            // still on the original table is removed here and recreated on the copy.
            db.execSQL(UpgradeSqlUtils.getDropIndexSql(newTableName, index));
            db.execSQL(UpgradeSqlUtils.getCreateIndexSql(newTableName, index));
            // Counted only to explain a later row-count mismatch in the log.
            if (index.unique) {
                addedUniqueIndexCount++;
            }
        }

        for (TableInfo.Index index : newIndices) {
            db.execSQL(UpgradeSqlUtils.getDropIndexSql(newTableName, index));
            db.execSQL(UpgradeSqlUtils.getCreateIndexSql(newTableName, index));
        }

        // When all three copy lists are empty no rows are copied, and the original is still
        // dropped and replaced by the empty copy.
        if (!(renamedColumns.isEmpty() && droppedColumns.isEmpty() && newColumns.isEmpty())) {
            // may replace data because unique index may conflict, so remain REPLACE here
            List<TableInfo.Column> allCopyColumns = new ArrayList<>(
                renamedColumns.size() + droppedColumns.size() + newColumns.size());
            allCopyColumns.addAll(renamedColumns);
            allCopyColumns.addAll(droppedColumns);
            allCopyColumns.addAll(newColumns);
            String insertColumns = CollectionJoiner.join(allCopyColumns, ",",
                    column -> "`" + column.name + "`");
            // Columns are copied under the same names, so the SELECT list starts equal to the
            // INSERT list.
            String selectColumns = insertColumns;

            List<TableInfo.Column> notNullNoDefaultColumns = new ArrayList<>();
            for (TableInfo.Column column : existingColumns) {
                if (column.notNull && column.defaultValue == null) {
                    Logger2.warn("MigrateTableOp", "New notNull column " + tableName + "." + column.name +
                            " added without a default value! Will use the default value by affinity");
                    notNullNoDefaultColumns.add(column);
                }
            }
            if (!notNullNoDefaultColumns.isEmpty()) {
                insertColumns = insertColumns + "," + CollectionJoiner.join(notNullNoDefaultColumns, ",",
                        column -> "`" + column.name + "`");
                // Fills with a literal instead of reading the old table; e.g. an INTEGER column
                // `age` adds `age` to the insert list and 0 to the select list.
                selectColumns = selectColumns + "," + CollectionJoiner.join(notNullNoDefaultColumns, ",",
                        column -> UpgradeSqlUtils.defaultValueForAffinity(column.affinity));
            }

            // Counted before the copy because the copy's unique indices already exist, so REPLACE
            // can merge colliding rows; 10 old rows may leave 9.
            int originRowCount = UpgradeSqlUtils.countRows(db, tableName);
            String migrateSql = "INSERT OR REPLACE INTO `"
                    + newTableName + "` (" + insertColumns + ") SELECT " + selectColumns
                    + " FROM `" + tableName + "`";
            Logger2.info("Store-DB-MigrateTableOp", "getMigrateSql for " + tableName + ": " + migrateSql);
            db.execSQL(migrateSql);

            int newRowCount = UpgradeSqlUtils.countRows(db, newTableName);
            if (originRowCount != newRowCount) {
                Logger2.error("Store-DB-MigrateTableOp", "Row count not equals after migrate on table "
                        + tableName + ", originRowCount=" + originRowCount + ", newRowCount="
                        + newRowCount + ", addedUniqueIndexCount=" + addedUniqueIndexCount
                        + "!! Please check which unique constraints cause this problem!");
            }
        }

        // Dropping the original first frees its name for the rename.
        db.execSQL(UpgradeSqlUtils.getDropTableSql(tableName));
        db.execSQL(UpgradeSqlUtils.getRenameTableSql(newTableName, tableName));
    }

    @Override
    public int getOrder() {
        return 1;
    }
}
