/*
 * Wraps Room-generated DAO methods so callers never see an exception: each public operation checks
 * its input for null or empty, calls the abstract *Internal method that Room implements, reports a
 * success or failure event, and turns a thrown exception into -1, null or an empty list. Insert
 * results are written back into entities that carry a numeric id. Queries, counts and the
 * where-based delete and update need setBaseRoomDatabase to have run first, since it stores the
 * database and the table name resolved from the entity type argument.
 */
package com.dalveren.sc.store.db.base;

import android.content.ContentValues;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.RawQuery;
import androidx.room.Update;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteQueryBuilder;

import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.sc.store.db.api.IDao;
import com.dalveren.sc.store.db.api.ISingleNumberPKEntity;

import java.lang.reflect.ParameterizedType;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public abstract class BaseDao<T> implements IDao<T> {
    public static final String TAG = "Store-DB-BaseDao";
    /**
     * Set only by setBaseRoomDatabase; the where-based delete and the ContentValues update run
     * their SQL through it.
     */
    public BaseRoomDatabase<?> mBaseRoomDatabase;
    /**
     * Resolved once from the entity class; empty when the database has no mapping for that class.
     */
    public String mTableName;

    /**
     * Reads the first type argument of the class that directly extends BaseDao, so FooDao extends
     * BaseDao<Foo> yields Foo even through intermediate subclasses. Returns null when that
     * superclass is raw or its argument is not a plain class, because a cast then throws.
     */
    private Class<?> getEntityClass() {
        Class<?> entityClass = null;
        try {
            Class<?> cls = getClass();
            // Climbs from the runtime class and stops at the direct subclass of BaseDao, which
            // must exist because this object is a BaseDao.
            while (cls != null && cls.getSuperclass() != BaseDao.class) {
                cls = cls.getSuperclass();
            }
            entityClass = (Class<?>) ((ParameterizedType) cls.getGenericSuperclass()).getActualTypeArguments()[0];
            Logger2.debug(TAG, "getEntityClass for baseDao: " + this + ", entityCls=" + entityClass);
        } catch (Exception e) {
            Logger2.warn(TAG, "getEntityClass for baseDao: " + this + " failed.", e);
        }
        return entityClass;
    }

    /**
     * 给 Entity 设置 id 值，仅当 Entity 实现了 {@link ISingleNumberPKEntity} 接口、并且 Entity 中 id 没有被手动设置过值、并且传递的 id 是有效值时才执行。
     */
    public static long injectIdIfNeeded(Object obj, long id) {
        // With getId() 0 and a row id of 42 the entity becomes 42, while getId() 7 or a row id of
        // -1 leaves the entity as it is.
        if (obj instanceof ISingleNumberPKEntity) {
            ISingleNumberPKEntity entity = (ISingleNumberPKEntity) obj;
            if (entity.getId() < 1 && id >= 1) {
                entity.setId(id);
            }
        }
        return id;
    }

    /**
     * 给 Entity 设置 id 值，仅当 Entity 实现了 {@link ISingleNumberPKEntity} 接口、并且该 Entity 中 id 没有被手动设置过值、并且传递的 id 是有效值时才执行。
     * <p>
     * 注意：需要保证 entities 和 ids 的顺序是一致的。即 entities.get(n) 的 id 是 ids[n]。
     */
    public static long[] injectIdsIfNeeded(Collection<?> entities, long[] ids) {
        // A null or size-mismatched id array skips injection entirely, and pairing follows the
        // collection's iteration order.
        if (entities != null && ids != null && entities.size() == ids.length) {
            int i = 0;
            for (Object entity : entities) {
                injectIdIfNeeded(entity, ids[i]);
                i++;
            }
        }
        return ids;
    }

    /**
     * Both reporting helpers send the same event name and differ only in the numeric arguments
     * they pass to the logger.
     */
    public static void logEvent(String event) {
        Logger2.reportEvent("store_db_curd_operation", event, 1000, 1000, -1L, false);
    }

    public static void logEventReportAll(String event) {
        Logger2.reportEvent("store_db_curd_operation", event, 1, 1, -1L, false);
    }

    public BaseRoomDatabase<?> getBaseRoomDatabase() {
        return mBaseRoomDatabase;
    }

    public String getTableName() {
        return mTableName;
    }

    /**
     * 将数据放入本地数据库。
     * 若出现重复 id 或者其他错误，{@link #insert(Object)} 将 return -1，当前条目插入失败。
     * 若要插入成功并且覆盖已经存在的重复 entity，请使用 {@link #insertOrReplace(Object)}
     *
     * @return 当前 entity 的 rowId
     */
    @Insert
    public abstract long insertInternal(@NonNull T entity);


    @Override
    public final long insert(T entity) {
        if (entity != null) {
            try {
                // Under Room's default conflict strategy a duplicate primary key throws here, so
                // the catch yields -1.
                long result = insertInternal(entity);
                // Writes the new row id back into an entity whose id was unset, so the caller's
                // object matches the stored row.
                result = injectIdIfNeeded(entity, result);
                logEvent("insert_success");
                return result;
            } catch (Exception e) {
                logEventReportAll("insert_failed");
                Logger2.warn(TAG, "insert failed for " + entity, e);
            }
        }
        return -1;
    }

    /**
     * 将数据放入本地数据库，有重复主键时覆盖已经存在的 entity。
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract long insertOrReplaceInternal(@NonNull T entity);


    @Override
    public final long insertOrReplace(T entity) {
        if (entity != null) {
            try {
                long result = insertOrReplaceInternal(entity);
                result = injectIdIfNeeded(entity, result);
                logEvent("insert_or_replace_success");
                return result;
            } catch (Exception e) {
                logEventReportAll("insert_or_replace_failed");
                Logger2.warn(TAG, "insertOrReplace failed for " + entity, e);
            }
        }
        return -1;
    }

    /**
     * 参考 {@link #insert(Object)} 注释
     *
     * @return 与 entities 一一对应的 rowId 清单，即 return[i] 对应 entities[i]。
     */
    @Insert
    public abstract long[] insertsInternal(@NonNull Collection<T> entities);

    /**
     * 出错或者 entities 为空时返回 null。
     */
    @Override
    public final long[] inserts(Collection<T> entities) {
        // Null or empty input returns null without touching the database, the same value a failure
        // gives.
        if (entities != null && !entities.isEmpty()) {
            try {
                long[] results = insertsInternal(entities);
                // Room returns row ids in collection order, which lets injectIdsIfNeeded pair them
                // index by index.
                results = injectIdsIfNeeded(entities, results);
                logEvent("insert_success");
                return results;
            } catch (Exception e) {
                logEventReportAll("insert_failed");
                Logger2.warn(TAG, "inserts failed for " + entities, e);
            }
        }
        return null;
    }

    /**
     * 参考 {@link #insertOrReplace(Object)} 注释
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract long[] insertOrReplacesInternal(@NonNull Collection<T> entities);

    /**
     * 参考 {@link #inserts(Collection)} 注释
     */
    @Override
    public final long[] insertOrReplaces(Collection<T> entities) {
        if (entities != null && !entities.isEmpty()) {
            try {
                long[] results = insertOrReplacesInternal(entities);
                results = injectIdsIfNeeded(entities, results);
                logEvent("insert_or_replace_success");
                return results;
            } catch (Exception e) {
                logEventReportAll("insert_or_replace_failed");
                Logger2.warn(TAG, "insertOrReplaces failed for " + entities, e);
            }
        }
        return null;
    }


    @RawQuery
    public abstract List<T> queryInternal(@NonNull SupportSQLiteQuery query);

    /**
     * 执行 SELECT 语句进行查询
     * 此方法会做异常处理，当出现异常时，会返回 emptyList。所以请不要通过返回值为 emptyList 来判断查询是否成功。
     *
     * @param query 例如 new SimpleSQLiteQuery("SELECT * FROM rating WHERE rating=?", new Object[] { "A" })
     */
    @NonNull
    @Override
    public final List<T> query(@NonNull SupportSQLiteQuery query) {
        try {
            List<T> list = queryInternal(query);
            logEvent("query_success");
            return list;
        } catch (Exception e) {
            logEventReportAll("query_failed");
            Logger2.warn(TAG, "query failed for " + mTableName, e);
        }
        return Collections.emptyList();
    }

    /**
     * 按 where 条件查询本表记录
     */
    @NonNull
    @Override
    public final List<T> query(String selection, Object[] selectionArgs) {
        // Builds SELECT * FROM <table> WHERE <selection> with selectionArgs bound to the ?
        // placeholders; for example, ("rating=?", {"A"}) selects the rows whose rating is A.
        return query(SupportSQLiteQueryBuilder.builder(getTableName()).selection(selection, selectionArgs).create());
    }

    /**
     * 查询本表所有记录
     */
    @NonNull
    @Override
    public final List<T> queryAll() {
        // The table name is concatenated into the SQL, so an empty name makes the statement fail
        // and the error path returns an empty list.
        return query(new SimpleSQLiteQuery("SELECT * FROM " + getTableName()));
    }

    /**
     * 执行 SELECT COUNT(*) ... 语句进行查询
     */
    @RawQuery
    public abstract int queryCountInternal(@NonNull SupportSQLiteQuery query);

    /**
     * 参考 {@link #queryCountInternal} 注释
     */
    @Override
    public final int queryCount() {
        return queryCount(null, null);
    }

    @Override
    public int queryCount(String whereClause, Object[] whereArgs) {
        try {
            // A null or empty clause adds no WHERE; ("rating=?", {"A"}) on table rating builds
            // SELECT COUNT(*) FROM rating WHERE rating=? with A bound.
            String rawSQL = "SELECT COUNT(*) FROM " + getTableName() + (TextUtils.isEmpty(whereClause) ? "" : (" WHERE " + whereClause));
            int result = queryCountInternal(new SimpleSQLiteQuery(rawSQL, whereArgs));
            logEvent("query_count_success");
            return result;
        } catch (Exception e) {
            logEventReportAll("query_count_failed");
            Logger2.warn(TAG, "queryCount failed for " + mTableName, e);
        }
        return -1;
    }


    /**
     * 更新本地数据库中的记录
     * {@link #update(Object)} 的结果为更新成功条目的数量，出错情况或者无效情况则返回 -1，不能确保 return = 0 为出错情况
     */
    @Update
    public abstract int updateInternal(@NonNull T entity);

    @Override
    public final int update(T entity) {
        if (entity != null) {
            try {
                int result = updateInternal(entity);
                // A count below 1 means no row matched the entity's primary key; it is only
                // logged, and the call still reports success and returns that count.
                if (result < 1) {
                    Logger2.warn(TAG, "update " + entity + result + " count of 1");
                }
                logEvent("update_success");
                return result;
            } catch (Exception e) {
                logEventReportAll("update_failed");
                Logger2.warn(TAG, "update failed for " + entity, e);
            }
        }
        return -1;
    }

    @Update
    public abstract int updatesInternal(@NonNull Collection<T> entities);

    @Override
    public final int updates(Collection<T> entities) {
        if (entities != null && !entities.isEmpty()) {
            try {
                int result = updatesInternal(entities);
                // Compared against 1 rather than the collection size, so an update that reaches
                // only some of the entities is not logged.
                if (result < 1) {
                    Logger2.warn(TAG, "update " + entities + result + " count of " + entities.size());
                }
                logEvent("update_success");
                return result;
            } catch (Exception e) {
                logEventReportAll("update_failed");
                Logger2.warn(TAG, "updatesInternal failed for " + entities, e);
            }
        }
        return -1;
    }

    /**
     * 删除本表全部数据
     */
    @Override
    public final int deleteAll() {
        // A null where clause makes the SQLite delete remove every row and return the number
        // removed.
        return delete(null, null);
    }

    @Delete
    public abstract int deleteInternal(@NonNull T entity);

    /**
     * @return 结果为删除成功条目的数量，出错或者无效情况则返回 -1，不能确保 return = 0 一定为出错情况，因为有可能删除时没有符合条件的记录。
     */
    @Override
    public final int delete(T entity) {
        if (entity != null) {
            try {
                int result = deleteInternal(entity);
                logEvent("delete_success");
                return result;
            } catch (Exception e) {
                logEventReportAll("delete_failed");
                Logger2.warn(TAG, "delete failed for " + entity, e);
            }
        }
        return -1;
    }

    /**
     * 删除全部或者部分数据.
     *
     * @param whereClause 删除条件, 可以为 null
     * @param whereArgs   删除条件对应的参数, 可以为 null
     * @return 删除的条目数, 出错时返回 -1
     */
    @Override
    public final int delete(String whereClause, Object[] whereArgs) {
        int result = -1;
        // If setBaseRoomDatabase never ran, db is null, the call below throws inside the try, and
        // -1 is returned.
        BaseRoomDatabase<?> db = getBaseRoomDatabase();

        try {
            // Bypasses Room's generated code and deletes through the writable
            // SupportSQLiteDatabase inside a transaction; runInTransaction returns the lambda's
            // boxed count.
            Integer integer = db.runInTransaction(() -> db.getOpenHelper().getWritableDatabase().delete(getTableName(), whereClause, whereArgs));
            logEvent("delete_success");
            result = integer != null ? integer : result;

        } catch (Exception e) {
            logEventReportAll("delete_failed");
            Logger2.warn(TAG, "delete failed for " + getTableName(), e);
        }
        return result;
    }

    @Delete
    public abstract int deletesInternal(@NonNull Collection<T> entities);

    @Override
    public final int deletes(Collection<T> entities) {
        if (entities != null && !entities.isEmpty()) {
            try {
                int result = deletesInternal(entities);
                logEvent("delete_success");
                return result;
            } catch (Exception e) {
                logEventReportAll("delete_failed");
                Logger2.warn(TAG, "deletes failed for " + entities, e);
            }
        }
        return -1;
    }

    /**
     * 自行处理的更新接口
     *
     * @param conflictAlgorithm 冲突处理策略
     * @param values            要更新的数据
     * @param whereClause       要更新的条件, 可以为 null
     * @param args              要更新的条件对应的参数, 可以为 null
     * @return 更新的条目个数, 出错时返回 -1
     */
    @Override
    public final int update(int conflictAlgorithm, @NonNull ContentValues values, String whereClause, Object[] args) {
        int result = -1;
        BaseRoomDatabase<?> db = getBaseRoomDatabase();

        try {
            // Follows the same path as the where-based delete; conflictAlgorithm is an
            // SQLiteDatabase CONFLICT_ constant that decides what happens when the new values
            // break a constraint.
            Integer integer = db.runInTransaction(() -> db.getOpenHelper().getWritableDatabase().update(getTableName(), conflictAlgorithm, values, whereClause, args));
            logEvent("update_success");
            result = integer != null ? integer : result;

        } catch (Exception e) {
            logEventReportAll("update_failed");
            Logger2.warn(TAG, "update failed for " + getTableName(), e);
        }
        return result;
    }

    /**
     * DatabaseUtils.injectDatabaseToDaoIfNeeded calls this for DAOs of a BaseRoomDatabase, and it
     * must run before any table-name dependent call.
     */
    public void setBaseRoomDatabase(@NonNull BaseRoomDatabase<?> baseRoomDatabase) {
        mBaseRoomDatabase = baseRoomDatabase;
        // An unresolved entity class or one missing from the name map makes getTableName log a
        // warning and return an empty name.
        mTableName = mBaseRoomDatabase.getTableName(getEntityClass());
    }
}
