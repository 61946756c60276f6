/*
 * Implements the ORM database interface on top of a Room database reached through a holder. Each
 * entity operation fetches the default DAO for the class of the object, the collection's first
 * element or the query, then hands the work to that DAO. Static helpers turn batch-insert ids into
 * a success count, map the conflict enum to SQLite codes, and copy a QueryBuilder onto a
 * SupportSQLiteQueryBuilder. Close and delete go to the holder. Collection methods return -1 for
 * null or empty input.
 */
package com.dalveren.sc.store.db.impl;

import android.database.sqlite.SQLiteDatabase;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteQueryBuilder;

import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.sc.store.db.api.IOrmDatabase;
import com.dalveren.sc.store.db.assit.ColumnsValue;
import com.dalveren.sc.store.db.assit.ConflictAlgorithm;
import com.dalveren.sc.store.db.assit.DatabaseUpgradeException;
import com.dalveren.sc.store.db.assit.QueryBuilder;
import com.dalveren.sc.store.db.assit.WhereBuilder;
import com.dalveren.sc.store.db.base.BaseDao;
import com.dalveren.sc.store.db.base.BaseRoomDatabase;

import java.util.Collection;
import java.util.List;
import java.util.Set;

public class RoomOrmDatabase<S> implements IOrmDatabase<S> {
    @NonNull
    public final RoomDatabaseHolder<S, ? extends BaseRoomDatabase<S>> holder;

    public RoomOrmDatabase(@NonNull RoomDatabaseHolder<S, ? extends BaseRoomDatabase<S>> holder) {
        this.holder = holder;
    }

    /**
     * Counts ids other than -1, which is SQLite's row id for a failed insert. For example, {5, -1,
     * 7} gives 2. A null array gives -1, so callers can tell it apart from zero successes.
     */
    public static int countSucceeded(long[] ids) {
        if (ids == null) {
            return -1;
        }
        int count = 0;
        for (long id : ids) {
            if (id != -1) {
                count++;
            }
        }
        return count;
    }

    /**
     * A null conflict, or any constant not listed, falls back to CONFLICT_NONE, which means the
     * update uses no conflict clause.
     */
    public static int toConflictCode(ConflictAlgorithm conflict) {
        if (conflict == null) {
            return SQLiteDatabase.CONFLICT_NONE;
        } else {
            switch (conflict) {
                case Abort:
                    return SQLiteDatabase.CONFLICT_ABORT;
                case Fail:
                    return SQLiteDatabase.CONFLICT_FAIL;
                case Ignore:
                    return SQLiteDatabase.CONFLICT_IGNORE;
                case Rollback:
                    return SQLiteDatabase.CONFLICT_ROLLBACK;
                case Replace:
                    return SQLiteDatabase.CONFLICT_REPLACE;
                default:
                    return SQLiteDatabase.CONFLICT_NONE;
            }
        }
    }

    /**
     * Copies the distinct flag, columns, where clause with string args, group, having, order and
     * limit onto a builder for the given table. The caller must call create() to get a runnable
     * query.
     */
    public static SupportSQLiteQueryBuilder buildQuery(@NonNull QueryBuilder<?> queryBuilder, String tableName) {
        SupportSQLiteQueryBuilder builder = SupportSQLiteQueryBuilder.builder(tableName);
        if (queryBuilder.isDistinct()) {
            builder.distinct();
        }
        return builder.columns(queryBuilder.getColumns())
                .selection(queryBuilder.getWhereBuilder().getWhere(), queryBuilder.getWhereBuilder().transToStringArray())
                .groupBy(queryBuilder.getGroup())
                .having(queryBuilder.getHaving())
                .orderBy(queryBuilder.getOrder())
                .limit(queryBuilder.getLimit());
    }

    @Override
    public void checkDatabase() throws DatabaseUpgradeException {
        // Opening a writable database makes the helper run its create, upgrade and open callbacks
        // now. An upgrade failure therefore surfaces from this call instead of from a later query.
        SupportSQLiteOpenHelper openHelper = holder.getDB().getOpenHelper();
        // Result is not interested.
        openHelper.getWritableDatabase();
    }

    @Override
    public void closeDatabase() {
        holder.closeDB();
    }

    @Override
    public <T extends S> int delete(@NonNull T dbObject) {
        return holder.getDB().getDefaultDao(dbObject.getClass()).delete(dbObject);
    }

    @Override
    public void deleteDatabase() {
        holder.deleteDB();
    }

    @Override
    public <T extends S> long insert(@NonNull T dbObject) {
        return holder.getDB().getDefaultDao(dbObject.getClass()).insert(dbObject);
    }

    @NonNull
    @Override
    public <T extends S> List<T> query(@NonNull Class<T> entityClass) {
        return holder.getDB().<T>getDefaultDao(entityClass).queryAll();
    }

    @Override
    public <T extends S> T queryById(String pkValue, @NonNull Class<T> entityClass) {
        // The query runs only when the entity has exactly one primary key column. With a composite
        // or unknown key, a warning is logged and null is returned. Otherwise the value is bound
        // as a string to "pk = ?", and the first matching row is returned, or null if no row
        // matches.
        Pair<List<String>, Boolean> pair = holder.getDB().getTablePrimaryKey(entityClass);
        T result = null;
        if (pair == null || pair.first == null || pair.first.size() != 1) {
            Logger2.warn("Store-DB-DatabaseRoomImpl", "Can't find single PK for entityClass: " + entityClass + ", please check!");
        } else {
            String pkName = pair.first.get(0);
            List<T> list = holder.getDB().<T>getDefaultDao(entityClass).query(pkName + " = ?", new String[]{pkValue});
            if (!list.isEmpty()) {
                result = list.get(0);
            }
        }

        return result;
    }

    @Override
    public <T extends S> long queryCount(@NonNull Class<T> entityClass) {
        return holder.getDB().getDefaultDao(entityClass).queryCount();
    }

    @NonNull
    @Override
    public <T extends S> List<T> queryRaw(@NonNull Class<T> entityClass, String sql, Object[] args) {
        return holder.getDB().<T>getDefaultDao(entityClass).query(sql, args);
    }

    @Override
    public <T extends S> long save(@NonNull T dbObject) {
        return holder.getDB().getDefaultDao(dbObject.getClass()).insertOrReplace(dbObject);
    }

    @Override
    public <T extends S> int update(@NonNull T dbObject) {
        return holder.getDB().getDefaultDao(dbObject.getClass()).update(dbObject);
    }

    @Override
    public <T extends S> int delete(Collection<T> dbObjects) {
        if (dbObjects == null || dbObjects.isEmpty()) {
            return -1;
        }
        // The DAO is chosen from the first element's runtime class, so every element, whatever its
        // class, is sent to that one DAO.
        return holder.getDB().<T>getDefaultDao((Class<T>) dbObjects.iterator().next().getClass()).deletes(dbObjects);
    }

    @Override
    public <T extends S> int insert(Collection<T> dbObjects) {
        if (dbObjects == null || dbObjects.isEmpty()) {
            return -1;
        }
        // The DAO returns one id per object. For example, {3, -1} becomes a count of 1.
        long[] results = holder.getDB().<T>getDefaultDao((Class<T>) dbObjects.iterator().next().getClass()).inserts(dbObjects);
        return countSucceeded(results);
    }

    @Override
    public <T extends S> long queryCount(@NonNull QueryBuilder<T> queryBuilder) {
        // Only the builder's where clause and args are applied. Columns, grouping, order and limit
        // do not affect the count.
        BaseDao<T> dao = holder.getDB().getDefaultDao(queryBuilder.getQueryClass());
        return dao.queryCount(queryBuilder.getWhereBuilder().getWhere(), queryBuilder.getWhereBuilder().getWhereArgs());
    }

    @Override
    public <T extends S> int save(Collection<T> dbObjects) {
        if (dbObjects == null || dbObjects.isEmpty()) {
            return -1;
        }
        // Counted the same way as a batch insert: only ids from insertOrReplaces that are not -1
        // add to the result.
        long[] results = holder.getDB().<T>getDefaultDao((Class<T>) dbObjects.iterator().next().getClass()).insertOrReplaces(dbObjects);
        return countSucceeded(results);
    }

    @Override
    public <T extends S> int update(Collection<T> dbObjects) {
        if (dbObjects == null || dbObjects.isEmpty()) {
            return -1;
        }
        return holder.getDB().<T>getDefaultDao((Class<T>) dbObjects.iterator().next().getClass()).updates(dbObjects);
    }

    @NonNull
    @Override
    public <T extends S> List<T> query(@NonNull QueryBuilder<T> queryBuilder) {
        BaseDao<T> dao = holder.getDB().getDefaultDao(queryBuilder.getQueryClass());
        // The table name comes from the DAO, so the QueryBuilder only has to supply the entity
        // class and clauses.
        return dao.query(buildQuery(queryBuilder, dao.getTableName()).create());
    }

    @Override
    public <T extends S> int delete(@NonNull Class<T> entityClass) {
        return holder.getDB().getDefaultDao(entityClass).deleteAll();
    }

    @Override
    public <T extends S> int update(@NonNull WhereBuilder<T> whereBuilder, @NonNull ColumnsValue columnsValue, ConflictAlgorithm conflictAlgorithm) {
        // The conflict enum is converted through toConflictCode, so null means CONFLICT_NONE.
        // ColumnsValue becomes ContentValues, and the where args are passed as getWhereArgs
        // returns them.
        return holder.getDB().getDefaultDao(whereBuilder.getTableClass()).update(
                toConflictCode(conflictAlgorithm),
                columnsValue.toContentValues(),
                whereBuilder.getWhere(),
                whereBuilder.getWhereArgs()
        );
    }

    @Override
    public <T extends S> int delete(@NonNull WhereBuilder<T> whereBuilder) {
        // Unlike update and queryCount, which pass getWhereArgs, delete binds the args through
        // transToStringArray, as buildQuery does.
        return holder.getDB().getDefaultDao(whereBuilder.getTableClass()).delete(whereBuilder.getWhere(), whereBuilder.transToStringArray());
    }

    @Override
    public <T extends S> T queryById(long pkValue, @NonNull Class<T> entityClass) {
        // The long key is converted to its decimal string and passed to the string overload. For
        // example, 15 becomes "15".
        return queryById(String.valueOf(pkValue), entityClass);
    }
}
