package com.dalveren.sc.store.db.base;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.util.TableInfo;

import com.dalveren.sc.logger.api.Logger2;

import java.util.HashMap;
import java.util.List;

/**
 * A Room database that also maps entity classes to table names and primary keys, so BaseDao can
 * build raw SQL for its own table.
 */
public abstract class BaseRoomDatabase<S> extends RoomDatabase {

    public static final String TAG = "Store-DB-BaseRoomDatabase";
    public HashMap<Class<?>, Pair<List<String>, Boolean>> mTablePrimaryKeyMap;

    /**
     * 获取该 RoomDatabase 所有数据表的 TableInfo。
     *
     * @return 该 RoomDatabase 所有数据表的 TableInfo 清单
     */
    public abstract HashMap<TableInfo, Boolean> getTableInfoMap();

    /**
     * @return 实体类（即 Dao 类中定义的泛型）到表名的映射
     */
    public abstract HashMap<Class<?>, String> getTableNameMap();

    /**
     * 根据表对应的实体类（即 Dao 类中定义的泛型）获取表名，找不到时返回空字符串
     */
    public String getTableName(@NonNull Class<?> entityCls) {
        HashMap<Class<?>, String> nameMap = getTableNameMap();
        String tableName = nameMap.get(entityCls);
        // An unknown class yields an empty name instead of null, after a warning is logged.
        if (tableName != null) {
            return tableName;
        } else {
            Logger2.warn(TAG, "Can't get tableName for wrong class: " + entityCls + " at " + this);
            return "";
        }
    }

    /**
     * @return 实体类到表主键信息的映射
     */
    public abstract HashMap<Class<?>, Pair<List<String>, Boolean>> getTablePrimaryKeyMap();

    public Pair<List<String>, Boolean> getTablePrimaryKey(@NonNull Class<?> entityCls) {
        // Loaded once on first use and reused, so getTablePrimaryKeyMap is not called again.
        // Returns null for a class that is not in the map.
        if (mTablePrimaryKeyMap == null) {
            mTablePrimaryKeyMap = getTablePrimaryKeyMap();
        }
        return mTablePrimaryKeyMap.get(entityCls);
    }

    /**
     * 获取某个数据表对应的 Dao 实例
     *
     * @param entityCls 该数据表对应 Dao 的 entity 类的类型，也就是 @Insert @Query 等注解方法对应的 T 泛型。
     * @return 该数据表对应 Dao 的实例。
     */
    @NonNull
    public abstract <T extends S> BaseDao<T> getDefaultDao(@NonNull Class<?> entityCls);

    public RoomDatabase getRoomDatabase() {
        return this;
    }

    /**
     * 表是否支持保留字段；为 true 时 {@link DatabaseUtils#equals(TableInfo, TableInfo, RoomDatabase)} 比较表结构时忽略多出的列
     */
    public boolean supportReservedColumn(@NonNull String tableName) {
        // True for every table by default. Override it to return false when DatabaseUtils.equals
        // must match columns exactly.
        return true;
    }
}
