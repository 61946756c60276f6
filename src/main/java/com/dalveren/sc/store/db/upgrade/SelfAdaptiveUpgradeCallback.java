/*
 * Wraps Room's open-helper callback so that schema changes are applied by comparing the live
 * tables with the tables Room's generated database declares. On upgrade, or on open when no
 * upgrade ran, trySelfAdaptiveUpgrade compares the identity hash held by Room's helper with the
 * one stored in room_master_table. When they differ, it diffs each table's columns, foreign keys
 * and indices. It then runs the resulting create, add-column or migrate steps in order, and drops
 * room_master_table before the delegate's own callback runs. If any of that throws, it either
 * calls the delegate's onUpgrade or rethrows as DatabaseUpgradeException. Other lifecycle calls
 * pass straight to the delegate.
 */
package com.dalveren.sc.store.db.upgrade;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.room.Room;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.sc.store.db.assit.DatabaseUpgradeException;
import com.dalveren.sc.store.db.base.BaseRoomDatabase;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

@SuppressLint("RestrictedApi")
public class SelfAdaptiveUpgradeCallback extends SupportSQLiteOpenHelper.Callback {
    /**
     * Room's own callback. Every lifecycle method ends by calling it, after any self-adaptive
     * work.
     */
    public final SupportSQLiteOpenHelper.Callback delegate;
    public final String dbName;

    @NonNull
    public final Class<? extends BaseRoomDatabase<?>> dbClass;
    /**
     * When true, a failed diff upgrade falls back to the delegate's onUpgrade. When false, the
     * failure is wrapped and thrown.
     */
    public final boolean allowRecreate;
    /**
     * Set after onUpgrade's diff completes without throwing, so that the onOpen that follows skips
     * a second diff.
     */
    public boolean upgraded = false;

    public SelfAdaptiveUpgradeCallback(@NonNull SupportSQLiteOpenHelper.Callback delegate,
                                       @NonNull Class<? extends BaseRoomDatabase<?>> dbClass,
                                       String dbName,
                                       boolean allowRecreate) {
        // Reports the delegate's version, so the helper chooses between upgrade and plain open the
        // same way it would for Room.
        super(delegate.version);
        this.delegate = delegate;
        this.dbClass = dbClass;
        this.dbName = dbName;
        this.allowRecreate = allowRecreate;
    }

    public final void trySelfAdaptiveUpgrade(@NonNull SupportSQLiteDatabase db, String from) {
        Logger2.info("Store-DB-SelfAdaptiveUpgradeCallback", "trySelfAdaptiveUpgrade " + from);
        String oldHash = readRoomIdentityHash(delegate);
        String dbHash = readIdentityHash(db);
        // A null helper hash never matches, so an unreadable hash causes a diff on every open. A
        // missing master table gives a null dbHash, which also forces the diff.
        if (oldHash != null && oldHash.equals(dbHash)) {
            Logger2.info("Store-DB-SelfAdaptiveUpgradeCallback", "DB " + dbName + " is newest, no need to upgrade.");
            Logger2.reportEvent("store_db_open_with_no_upgrade", oldHash, 10, 10, -1, false);
        } else {
            try {
                long startTime = SystemClock.elapsedRealtime();
                // 数据库Schema有变化，查找自适应升级表
                BaseRoomDatabase<?> roomDatabase = Room.getGeneratedImplementation(dbClass, "_Impl");
                // The generated instance is used only to read the expected table info. All schema
                // changes are made on db directly.
                upgradeTables(db, roomDatabase);
                // This runs only after every step has succeeded, so a failed diff leaves the
                // stored hash in place.
                db.execSQL("DROP TABLE IF EXISTS `room_master_table`");
                Logger2.reportEvent("store_db_auto_upgrade_success", oldHash, 1, 1, SystemClock.elapsedRealtime() - startTime, false);
            } catch (Exception e) {
                Logger2.reportEvent("store_db_auto_upgrade_fail", oldHash, 1, 1, -1, true);
                // Any exception from building the class, diffing or running SQL lands here. With
                // allowRecreate, the delegate's onUpgrade is called with fixed version numbers
                // instead of the real ones. Otherwise the cause is wrapped and thrown to whoever
                // opened the database.
                if (allowRecreate) {
                    // 如果自适应Schema升级失败，allowRecreate=true则可继续以默认的删表重建来升级
                    Logger2.warn("Store-DB-SelfAdaptiveUpgradeCallback", "doSelfAdaptiveUpgrade failed, allow recreate all tables.", e);
                    delegate.onUpgrade(db, 2147483646, Integer.MAX_VALUE);
                    Logger2.reportEvent("store_db_auto_upgrade_recreate_success", oldHash, 1, 1, -1, false);
                } else {
                    Logger2.error("Store-DB-SelfAdaptiveUpgradeCallback", "doSelfAdaptiveUpgrade failed, not allow recreate all tables, rethrow it.", e);
                    // 业务指定不允许删表重建，则重新抛出异常
                    throw new DatabaseUpgradeException("doSelfAdaptiveUpgrade failed", e);
                }
            }
        }
    }

    /**
     * Reads the identity hash held by Room's open helper via reflection.
     *
     * @return the identity hash, or null if the callback is not a RoomOpenHelper or the hash can't be read.
     */
    public static String readRoomIdentityHash(@NonNull SupportSQLiteOpenHelper.Callback oldDelegate) {
        boolean isRoom = oldDelegate instanceof RoomOpenHelper;
        String oldHash = null;
        if (isRoom) {
            RoomOpenHelper roomDelegate = (RoomOpenHelper) oldDelegate;
            Field fieldIdentity;
            // Searches declared fields by name through reflection. If no field has that name, the
            // loop ends with null and no warning is logged.
            for (Field field : RoomOpenHelper.class.getDeclaredFields()) {
                if ("mIdentityHash".equals(field.getName())) {
                    fieldIdentity = field;
                    fieldIdentity.setAccessible(true);
                    try {
                        oldHash = (String) fieldIdentity.get(roomDelegate);
                    } catch (Exception e) {
                       Logger2.warn("Store-DB-SelfAdaptiveUpgradeCallback", "Can't get hash from RoomOpenHelper, self adaptive will triggered always!");
                    }
                }
            }

        }
        return oldHash;
    }

    /**
     * @return 存在room_master_table则返回其中的identity hash，否则返回null。
     */
    public static String readIdentityHash(@NonNull SupportSQLiteDatabase db) {
        // Checked first because querying a missing table would throw.
        if (!hasRoomMasterTable(db)) {
            return null;
        }
        String identityHash = null;
        // Only the first column of the first row is read. An empty table also yields null.
        Cursor cursor = db.query(new SimpleSQLiteQuery("SELECT identity_hash FROM room_master_table WHERE id = 42 LIMIT 1"));
        try {
            if (cursor.moveToFirst()) {
                identityHash = cursor.getString(0);
            }
        } finally {
            cursor.close();
        }
        return identityHash;
    }

    public static boolean hasRoomMasterTable(SupportSQLiteDatabase db) {
        // sqlite_master has a row only when the table exists, and SELECT 1 makes that row's value
        // 1.
        Cursor cursor = db.query("SELECT 1 FROM sqlite_master WHERE type = 'table' AND name='room_master_table'");
        try {
            return cursor.moveToFirst() && cursor.getInt(0) != 0;
        } finally {
            cursor.close();
        }
    }

    public final void upgradeTables(@NonNull SupportSQLiteDatabase db,
                                    @NonNull BaseRoomDatabase<?> roomDatabase) {
        Map<TableInfo, Boolean> infoMap = roomDatabase.getTableInfoMap();
        if (infoMap == null || infoMap.isEmpty()) {
            Logger2.info("Store-DB-SelfAdaptiveUpgradeCallback", "No table provided for " + dbName + ", skip self adaptive upgrade.");
            return;
        }

        List<UpgradeStep> pendingSteps = new ArrayList<>();
        for (Map.Entry<TableInfo, Boolean> entry : infoMap.entrySet()) {
            TableInfo entity = entry.getKey();
            Boolean supportAutoincrement = entry.getValue();
            // Each map value is passed to the create and migrate steps as autoIncrement, with null
            // treated as false.
            boolean autoIncrement = supportAutoincrement != null && supportAutoincrement;
            String tableName = entity.name;
            // A table that does not exist in the live database comes back with no columns, which
            // selects CreateTableOp.
            TableInfo table = TableInfo.read(db, tableName);

            if (table.columns.isEmpty()) {
                Logger2.info("Store-DB-SelfAdaptiveUpgradeCallback", tableName + "'s old schemas are empty, add CreateTableOp.");
                pendingSteps.add(new CreateTableOp(entity, autoIncrement));
                continue;
            }

            ColumnDiff columnDiff = new ColumnDiff();
            // Old columns missing from the entity are tolerated only when the database class
            // allows reserved columns for this table.
            columnDiff.compare(entity, table, roomDatabase.supportReservedColumn(entity.name));

            ForeignKeyDiff foreignKeyDiff = new ForeignKeyDiff();
            foreignKeyDiff.compare(entity, table);

            IndexDiff indexDiff = new IndexDiff();
            indexDiff.compare(entity, table);
            // A table is altered in place only if its columns, foreign keys and indices are all
            // compatible. For example, a new nullable column plus a new non-unique index gives
            // AddColumnsOp. A new unique index or a dropped foreign key forces MigrateTableOp.
            boolean schemaCompatible = columnDiff.isCompatible() && foreignKeyDiff.isCompatible() && indexDiff.isCompatible();

            if (schemaCompatible) {
                if (columnDiff.addedColumns.isEmpty() && indexDiff.addedIndices.isEmpty()) {
                    Logger2.debug("Store-DB-SelfAdaptiveUpgradeCallback", tableName + "'s schemas are the same, no need to upgrade.");
                } else {
                    Logger2.info("Store-DB-SelfAdaptiveUpgradeCallback", tableName + "'s schemas change a little, add AddColumnOrIndexOp.");
                    pendingSteps.add(new AddColumnsOp(entity, columnDiff.addedColumns, indexDiff.addedIndices));
                }
            } else {
                Logger2.info("Store-DB-SelfAdaptiveUpgradeCallback", tableName + "'s schemas change a lot, add MigrateTableOp.");
                pendingSteps.add(new MigrateTableOp(entity, autoIncrement, columnDiff, foreignKeyDiff, indexDiff));
            }
        }

        // 按操作顺序排序后执行
        Collections.sort(pendingSteps, (lhs, rhs) -> Integer.compare(lhs.getOrder(), rhs.getOrder()));
        // Steps run in ascending getOrder(). Collections.sort is stable, so steps with equal order
        // keep the map's iteration order. If any step throws, the remaining steps are skipped and
        // the exception reaches trySelfAdaptiveUpgrade's catch.
        for (UpgradeStep step : pendingSteps) {
            step.migrate(db);
        }
    }

    @Override
    public void onConfigure(@NonNull SupportSQLiteDatabase db) {
        delegate.onConfigure(db);
    }

    @Override
    public void onCorruption(@NonNull SupportSQLiteDatabase db) {
        delegate.onCorruption(db);
    }

    @Override
    public void onCreate(@NonNull SupportSQLiteDatabase db) {
        delegate.onCreate(db);
    }

    @Override
    public void onDowngrade(@NonNull SupportSQLiteDatabase db, int oldVersion, int newVersion) {
        delegate.onDowngrade(db, oldVersion, newVersion);
    }

    @Override
    public void onOpen(@NonNull SupportSQLiteDatabase db) {
        // 已在onUpgrade中执行过自适应升级则跳过
        if (!upgraded) {
            trySelfAdaptiveUpgrade(db, "onOpen");
        }
        // The delegate's onOpen runs after the diff, so it sees the schema that was already
        // altered.
        delegate.onOpen(db);
    }

    @Override
    public void onUpgrade(@NonNull SupportSQLiteDatabase db, int oldVersion, int newVersion) {
        // The diff runs before the delegate's migrations. If the diff throws, upgraded stays false
        // and the delegate is not called.
        trySelfAdaptiveUpgrade(db, "onUpgrade from " + oldVersion + " to " + newVersion);
        upgraded = true;
        delegate.onUpgrade(db, oldVersion, newVersion);
    }

    /**
     * Holds the columns that are added/removed from the table.
     */
    public static class ColumnDiff {
        public final List<TableInfo.Column> addedColumns = new ArrayList<>();
        public final List<TableInfo.Column> keptColumns = new ArrayList<>();
        public final List<TableInfo.Column> relaxedColumns = new ArrayList<>();
        public final List<TableInfo.Column> changedColumns = new ArrayList<>();
        public final List<TableInfo.Column> extraColumns = new ArrayList<>();
        public boolean addsPrimaryKey = false;
        public boolean hasUnsafeRemoval = false;

        public boolean isCompatible() {
            // Added columns alone keep a table compatible. A new primary-key column, an unsafe
            // removal, any relaxed column or any changed column forces migration. Relaxed columns
            // are columns that keep their name and affinity without gaining NOT NULL but differ in
            // some other way, such as default or key position.
            return !addsPrimaryKey && !hasUnsafeRemoval && relaxedColumns.isEmpty() && changedColumns.isEmpty();
        }

        public void compare(@NonNull TableInfo newTable, @NonNull TableInfo oldTable, boolean keepExtraColumnForCompatibility) {
            addedColumns.clear();
            keptColumns.clear();
            relaxedColumns.clear();
            changedColumns.clear();
            extraColumns.clear();
            addsPrimaryKey = false;
            hasUnsafeRemoval = false;

            // Matched columns are removed from this copy, so only old columns without an
            // exact-name match in the entity remain.
            Map<String, TableInfo.Column> oldColumnMap = new HashMap<>(oldTable.columns);
            Set<String> newColumnNames = new HashSet<>(newTable.columns.size());
            for (Map.Entry<String, TableInfo.Column> entry : newTable.columns.entrySet()) {
                final String columnName = entry.getKey();
                // Lower-cased names serve the case-insensitive check further down, while the map
                // lookup is exact-case. A column renamed only in case therefore matches neither
                // way: the new one is added, and the old one lands in changedColumns.
                newColumnNames.add(columnName.toLowerCase(Locale.US));

                TableInfo.Column newColumn = entry.getValue();
                TableInfo.Column oldColumn = oldColumnMap.remove(columnName);
                if (oldColumn == null) {
                    // SQLite cannot add a primary-key column with ALTER TABLE, so a new key column
                    // marks the table incompatible.
                    addsPrimaryKey |= newColumn.isPrimaryKey();
                    addedColumns.add(newColumn);
                } else if (newColumn.equals(oldColumn)) {
                    keptColumns.add(newColumn);
                } else if (newColumn.name.equals(oldColumn.name)
                        && newColumn.affinity == oldColumn.affinity
                        && (!newColumn.notNull || oldColumn.notNull)) {
                    // 名称与类型相同，且未新增非空约束
                    relaxedColumns.add(newColumn);
                } else {
                    // 无法直接将老字段转化为新字段，比如类型不匹配等情况
                    addedColumns.add(newColumn);
                    // Covers cases such as an affinity change from TEXT to INTEGER. The new
                    // definition is listed as added, and the old one is recorded as changed, which
                    // makes the table incompatible.
                    changedColumns.add(oldColumn);
                }
            }
            for (Map.Entry<String, TableInfo.Column> entry : oldColumnMap.entrySet()) {
                String columnName = entry.getKey();
                TableInfo.Column oldColumn = entry.getValue();
                // With the reserved-column allowance, a truly dropped column is kept as extra.
                // Dropping it counts as unsafe if it was part of the primary key, or NOT NULL
                // without a default. Without the allowance, or when the name differs only in case,
                // it counts as changed. For example, legacy TEXT NOT NULL DEFAULT '' is extra with
                // the allowance but changed without it.
                if (keepExtraColumnForCompatibility && !newColumnNames.contains(columnName.toLowerCase(Locale.US))) {
                    if (oldColumn.primaryKeyPosition > 0) {
                        hasUnsafeRemoval = true;
                    } else if (oldColumn.notNull && oldColumn.defaultValue == null) {
                        hasUnsafeRemoval = true;
                    }
                    extraColumns.add(oldColumn);
                } else {
                    changedColumns.add(oldColumn);
                }
            }
        }
    }

    public static class ForeignKeyDiff {
        public final List<TableInfo.ForeignKey> addedKeys = new ArrayList<>();
        public final List<TableInfo.ForeignKey> keptKeys = new ArrayList<>();
        public final List<TableInfo.ForeignKey> removedKeys = new ArrayList<>();

        public boolean isCompatible() {
            // Keys are compared by whole-object equality, so any key that was added, dropped or
            // altered makes the table incompatible.
            return addedKeys.isEmpty() && removedKeys.isEmpty();
        }

        public void compare(@NonNull TableInfo newTable, @NonNull TableInfo oldTable) {
            addedKeys.clear();
            keptKeys.clear();
            removedKeys.clear();

            // Removing from the set pairs each expected key with an identical live key. The keys
            // left over are those the entities no longer declare.
            Set<TableInfo.ForeignKey> oldKeys = new HashSet<>(oldTable.foreignKeys);
            for (TableInfo.ForeignKey foreignKey : newTable.foreignKeys) {
                if (oldKeys.remove(foreignKey)) {
                    keptKeys.add(foreignKey);
                } else {
                    addedKeys.add(foreignKey);
                }
            }
            removedKeys.addAll(oldKeys);
        }
    }

    public static class IndexDiff {
        public final List<TableInfo.Index> addedIndices = new ArrayList<>();
        public final List<TableInfo.Index> keptIndices = new ArrayList<>();
        public final List<TableInfo.Index> removedIndices = new ArrayList<>();
        public boolean hasNewUniqueIndex = false;

        public boolean isCompatible() {
            // Added non-unique indices stay compatible and are created by AddColumnsOp. A new
            // unique index, or any removed index, forces migration.
            return !hasNewUniqueIndex && removedIndices.isEmpty();
        }

        public void compare(@NonNull TableInfo newTable, @NonNull TableInfo oldTable) {
            addedIndices.clear();
            keptIndices.clear();
            removedIndices.clear();
            hasNewUniqueIndex = false;

            Set<TableInfo.Index> oldIndices;
            // A null indices set on either side is treated as empty.
            if (oldTable.indices != null) {
                oldIndices = new HashSet<>(oldTable.indices);
            } else {
                oldIndices = new HashSet<>();
            }
            if (newTable.indices != null && !newTable.indices.isEmpty()) {
                for (TableInfo.Index index : newTable.indices) {
                    if (oldIndices.remove(index)) {
                        keptIndices.add(index);
                    } else {
                        hasNewUniqueIndex |= index.unique;
                        addedIndices.add(index);
                    }
                }
            }
            // The leftovers are live indices that the entities no longer declare.
            removedIndices.addAll(oldIndices);
        }
    }
}
