/*
 * Builds the SQLite statements used by the upgrade steps from Room TableInfo data: column
 * definitions, CREATE TABLE and CREATE INDEX, ADD COLUMN, DROP and RENAME, plus a row counter and
 * a Room builder factory. Each statement builder returns plain SQL text with names in backticks
 * and logs it at debug level; callers run it with execSQL. Missing defaults on NOT NULL columns
 * are filled from defaultValueForAffinity so statements touching existing rows get a value.
 */
package com.dalveren.sc.store.db.upgrade;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.sc.store.db.base.BaseRoomDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressLint("RestrictedApi")
public final class UpgradeSqlUtils {

    public static void appendColumn(@NonNull StringBuilder sb, @NonNull TableInfo.Column column,
                                    boolean isPrimaryKey, boolean isAutoInc, boolean isFirst) {
        appendColumnWithOptions(sb, column, isPrimaryKey, isAutoInc, isFirst, false);
    }

    /**
     * Appends one column definition to a CREATE TABLE list; with forceReserveNonNullColumn, a NOT
     * NULL column lacking a default gets one by affinity, so `name` TEXT NOT NULL becomes ",
     * `name` TEXT NOT NULL DEFAULT ''" when not first.
     */
    public static void appendColumnWithOptions(@NonNull StringBuilder sb, @NonNull TableInfo.Column column,
                                               boolean isPrimaryKey, boolean isAutoInc,
                                               boolean isFirst, boolean forceReserveNonNullColumn) {
        if (!isFirst) sb.append(", ");
        sb.append("`").append(column.name).append("`").append(" ").append(column.type);
        if (isPrimaryKey) {
            sb.append(" PRIMARY KEY");
            // AUTOINCREMENT is emitted only together with PRIMARY KEY; getCreateTableSql requests
            // it only for a single INTEGER key.
            if (isAutoInc) sb.append(" AUTOINCREMENT");
        }
        String defValue = column.defaultValue;
        if (column.notNull) {
            sb.append(" NOT NULL");
            if (forceReserveNonNullColumn && defValue == null) {
                defValue = defaultValueForAffinity(column.affinity);
                Logger2.warn("UpgradeSqlUtils", "Reserved column " + column.name
                        + " reserved without a default value! "
                        + "Will use the default value by affinity: " + defValue);
            }
        }
        if (defValue != null) sb.append(" DEFAULT ").append(defValue);
    }

    @NonNull
    public static String getAddColumnSql(@NonNull String table, TableInfo.Column column) {
        String defValue = column.defaultValue;
        // SQLite rejects ADD COLUMN with NOT NULL and no non-null default, since existing rows
        // need a value, so a literal by affinity is used instead.
        if (column.notNull && defValue == null) {
            defValue = defaultValueForAffinity(column.affinity);
            Logger2.warn("UpgradeSqlUtils", "New notNull column " + table + "." + column.name +
                    " added without a default value! Will use the default value by affinity: " + defValue);
        }
        // A nullable column without a default gets DEFAULT NULL; e.g. INTEGER NOT NULL `age` on
        // `user` gives ALTER TABLE `user` ADD COLUMN `age` INTEGER NOT NULL DEFAULT 0.
        String sql = "ALTER TABLE `" + table
                + "` ADD COLUMN `" + column.name + "` "
                + column.type + (column.notNull ? " NOT NULL" : "")
                + " DEFAULT " + defaultValueOrNull(defValue, column.affinity);
        Logger2.debug("Store-DB-UpgradeSqlUtils", "getAddColumnSql for " + table + "." + column.name + ": " + sql);
        return sql;
    }

    @NonNull
    public static String getCreateIndexSql(@NonNull String table, @NonNull TableInfo.Index index) {
        String columnsSql;
        // Orders are paired by position only when both lists have the same size, giving e.g. `a`
        // ASC, `b` DESC; otherwise names are listed without orders.
        if (index.columns.size() == index.orders.size()) {
            columnsSql = CollectionJoiner.joinPairs(index.columns, index.orders, ", ",
                    (s,t) -> "`" + s + "` " + t);
        } else {
            columnsSql = CollectionJoiner.join(index.columns, ", ",
                    s -> "`" + s + "`");
        }
        String sql = "CREATE" + (index.unique ? " UNIQUE" : "") + " INDEX IF NOT EXISTS `" + index.name + "`"
                + " ON `" + table + "` ("
                + columnsSql + ")";
        Logger2.debug("Store-DB-UpgradeSqlUtils", "getCreateIndexSql for " + index.name + ": " + sql);
        return sql;
    }

    @NonNull
    public static String getCreateTableSql(@NonNull TableInfo table, @NonNull String table_name,
                                           boolean isAutoInc, List<TableInfo.Column> reservedNoDefaultColumns) {
        List<TableInfo.Column> pkColumns = new ArrayList<>();
        List<TableInfo.Column> normalColumns = new ArrayList<>();
        for (TableInfo.Column column : table.columns.values()) {
            if (column.isPrimaryKey()) {
                pkColumns.add(column);
            } else {
                normalColumns.add(column);
            }
        }
        // Sorting by key position keeps a composite key in its declared order.
        Collections.sort(pkColumns, (first, second) -> Integer.compare(first.primaryKeyPosition, second.primaryKeyPosition));
        // A table with no primary key column yields an empty string.
        if (pkColumns.isEmpty()) {
            return "";
        }

        StringBuilder sb = new StringBuilder("CREATE TABLE IF NOT EXISTS `");
        sb.append(table_name);
        sb.append("` (");
        boolean singlePK = pkColumns.size() == 1;
        TableInfo.Column onlyPrimaryKey = pkColumns.get(0);
        if (singlePK) {
            // A single key is declared inline; AUTOINCREMENT is applied only when requested and
            // the key has INTEGER affinity.
            appendColumn(sb, onlyPrimaryKey, true,
                    isAutoInc && onlyPrimaryKey.affinity == ColumnInfo.INTEGER, true);
        } else {
            // Composite key columns are written as plain columns first; the PRIMARY KEY(...)
            // clause follows after all columns.
            appendColumn(sb, onlyPrimaryKey, false, false, true);
            for (int i = 1; i < pkColumns.size(); i++) {
                appendColumn(sb, pkColumns.get(i), false, false, false);
            }
        }
        for (TableInfo.Column column : normalColumns) {
            appendColumn(sb, column, false, false, false);
        }
        // Reserved columns come after the table's own columns and always get a default when NOT
        // NULL.
        if (reservedNoDefaultColumns != null && !reservedNoDefaultColumns.isEmpty()) {
            for (TableInfo.Column column : reservedNoDefaultColumns) {
                appendColumnWithOptions(sb, column, false, false, false, true);
            }
        }
        if (!singlePK) {
            sb.append(", PRIMARY KEY(");
            sb.append(CollectionJoiner.join(pkColumns, ", ", pkColumn -> "`" + pkColumn.name + "`"));
            sb.append(")");
        }
        // Foreign key actions are inserted as stored in TableInfo, e.g. ON UPDATE NO ACTION ON
        // DELETE CASCADE.
        for (TableInfo.ForeignKey foreignKey : table.foreignKeys) {
            sb.append(", FOREIGN KEY(");
            sb.append(CollectionJoiner.join(foreignKey.columnNames, ", ",
                    s -> "`" + s + "`"));
            sb.append(") REFERENCES `");
            sb.append(foreignKey.referenceTable);
            sb.append("`(");
            sb.append(CollectionJoiner.join(foreignKey.referenceColumnNames, ", ",
                    s -> "`" + s + "`"));
            sb.append(") ON UPDATE ");
            sb.append(foreignKey.onUpdate);
            sb.append(" ON DELETE ");
            sb.append(foreignKey.onDelete);
        }
        sb.append(")");
        String sql = sb.toString();
        Logger2.debug("Store-DB-UpgradeSqlUtils", "getCreateTableSql for " + table_name + ": " + sql);
        return sql;
    }

    @NonNull
    public static String getDropIndexSql(@NonNull String table, @NonNull TableInfo.Index index) {
        // SQLite index names are database-wide, so the statement names the index alone.
        String sql = "DROP INDEX IF EXISTS `" + index.name + "`";
        Logger2.debug("Store-DB-UpgradeSqlUtils", "getDropIndexSql for " + index.name + ": " + sql);
        return sql;
    }

    @NonNull
    public static String getDropTableSql(@NonNull String table) {
        String sql = "DROP TABLE IF EXISTS `" + table + "`";
        Logger2.debug("Store-DB-UpgradeSqlUtils", "getDropTableSql for " + table + ": " + sql);
        return sql;
    }

    @NonNull
    public static String getRenameTableSql(@NonNull String from_table, @NonNull String dest_table) {
        String sql = "ALTER TABLE `" + from_table + "` RENAME TO `" + dest_table + "`";
        Logger2.debug("Store-DB-UpgradeSqlUtils", "getRenameTableSql: " + sql);
        return sql;
    }

    public static int countRows(@NonNull SupportSQLiteDatabase db, String tableName) {
        Cursor cursor = db.query("SELECT COUNT(*) FROM `" + tableName + "`");
        try {
            // Returns 0 if the query produces no row; the cursor is closed in every case.
            if (cursor.moveToFirst()) {
                return cursor.getInt(0);
            } else {
                return 0;
            }
        } finally {
            cursor.close();
        }
    }

    @NonNull
    public static <T extends BaseRoomDatabase<?>> RoomDatabase.Builder<T> createRoomBuilder(
            @NonNull Context context,
            @NonNull Class<T> klass,
            String name,
            boolean fallbackToDestructive) {
        RoomDatabase.Builder<T> builder =
                Room.databaseBuilder(context, klass, name);
        // The fallback flag is set on the Room builder and also passed to the factory, so the
        // callback sees the same value.
        if (fallbackToDestructive) {
            builder.fallbackToDestructiveMigration();
        }

        // No delegate is given, so the framework open helper is used.
        builder.openHelperFactory(new SelfAdaptiveUpgradeOpenHelperFactory(
                klass, name, fallbackToDestructive, null));
        return builder;
    }

    @NonNull
    public static String defaultValueForAffinity(@ColumnInfo.SQLiteTypeAffinity int affinity) {
        // Returns SQL literal text ready to splice into a statement: 0 for INTEGER and REAL, an
        // empty string literal for TEXT and unknown affinities, and an empty blob literal X'' for
        // BLOB.
        switch (affinity) {
            case ColumnInfo.INTEGER:
            case ColumnInfo.REAL:
                return "0";
            case ColumnInfo.TEXT:
                return "''";
            case ColumnInfo.BLOB:
                return "X''";
            case ColumnInfo.UNDEFINED:
            default:
                return "''";
        }
    }

    @NonNull
    public static String defaultValueOrNull(String defValue, @ColumnInfo.SQLiteTypeAffinity int affinity) {
        // Returns the default text unchanged, or the literal NULL so the DEFAULT clause is always
        // complete.
        return defValue != null ? defValue : "NULL";
    }
}
