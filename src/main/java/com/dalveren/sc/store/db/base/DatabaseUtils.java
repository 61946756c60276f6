/*
 * Compares Room table schemas, optionally ignoring extra columns, and hands a BaseRoomDatabase to
 * BaseDao instances.
 */
package com.dalveren.sc.store.db.base;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.util.TableInfo;

import java.util.HashMap;
import java.util.Map;

@SuppressLint("RestrictedApi")
public final class DatabaseUtils {

    /**
     * 等同于 {@link TableInfo#equals(Object)}
     */
    public static boolean equals(@NonNull TableInfo table1, @NonNull TableInfo table2) {
        return equals(table1, table2, null);
    }

    /**
     * Columns are trimmed only for a BaseRoomDatabase whose supportReservedColumn accepts table1's
     * name; the two-argument overload passes null and compares strictly.
     */
    public static boolean equals(@NonNull TableInfo table1, @NonNull TableInfo table2, RoomDatabase database) {
        // 是否忽略 Store 保留字段
        final boolean ignoreReservedColumn = database instanceof BaseRoomDatabase<?> && ((BaseRoomDatabase<?>) database).supportReservedColumn(table1.name);

        // 忽略保留字段，比较时需要处理下 table2
        if (ignoreReservedColumn) {
            Map<String, TableInfo.Column> objColumns1 = table1.columns;
            Map<String, TableInfo.Column> objColumns2 = table2.columns;

            Map<String, TableInfo.Column> tmp2 = new HashMap<>(objColumns2.size());

            // Only table2's extra columns are dropped, so table1 {id, name} against table2 {id,
            // name, extra} is equal if the rest matches, while a column missing from table2 still
            // makes them differ.
            for (Map.Entry<String, TableInfo.Column> entry2 : objColumns2.entrySet()) {
                String key = entry2.getKey();
                if (objColumns1.containsKey(key)) {
                    tmp2.put(key, entry2.getValue());
                }
            }

            table2 = new TableInfo(table2.name, tmp2, table2.foreignKeys, table2.indices);
        }

        return table1.equals(table2);
    }

    /**
     * Does nothing unless the database and the DAO are both of the base types, so plain Room
     * objects pass through untouched.
     */
    public static void injectDatabaseToDaoIfNeeded(@NonNull RoomDatabase database, @NonNull Object dao) {
        if (!(database instanceof BaseRoomDatabase)) {
            return;
        }
        if (!(dao instanceof BaseDao)) {
            return;
        }
        BaseRoomDatabase<?> baseRoomDatabase = (BaseRoomDatabase<?>) database;
        ((BaseDao<?>) dao).setBaseRoomDatabase(baseRoomDatabase);
    }
}
