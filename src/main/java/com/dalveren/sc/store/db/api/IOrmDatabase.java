package com.dalveren.sc.store.db.api;

import androidx.annotation.NonNull;

import com.dalveren.sc.store.db.assit.ColumnsValue;
import com.dalveren.sc.store.db.assit.ConflictAlgorithm;
import com.dalveren.sc.store.db.assit.DatabaseUpgradeException;
import com.dalveren.sc.store.db.assit.QueryBuilder;
import com.dalveren.sc.store.db.assit.WhereBuilder;

import java.util.Collection;
import java.util.List;

/**
 * An object database whose entities all extend S. Single-object writes return the row id or the
 * changed row count, -1 on failure; collection writes return the number of rows written, -1 for an
 * empty collection.
 */
public interface IOrmDatabase<S> {

    /** Opens the database, so a failed schema upgrade shows here. */
    default void checkDatabase() throws DatabaseUpgradeException {
        OrmDatabaseDefaults.checkDatabase(this);
    }

    void closeDatabase();

    void deleteDatabase();

    <T extends S> long insert(@NonNull T dbObject);

    <T extends S> int insert(Collection<T> dbObjects);

    /** Insert or replace. */
    <T extends S> long save(@NonNull T dbObject);

    <T extends S> int save(Collection<T> dbObjects);

    <T extends S> int update(@NonNull T dbObject);

    <T extends S> int update(Collection<T> dbObjects);

    <T extends S> int update(@NonNull WhereBuilder<T> whereBuilder, @NonNull ColumnsValue columnsValue,
                             ConflictAlgorithm conflictAlgorithm);

    <T extends S> int delete(@NonNull T dbObject);

    <T extends S> int delete(Collection<T> dbObjects);

    /** Deletes every row of the table. */
    <T extends S> int delete(@NonNull Class<T> entityClass);

    <T extends S> int delete(@NonNull WhereBuilder<T> whereBuilder);

    @NonNull
    <T extends S> List<T> query(@NonNull Class<T> entityClass);

    @NonNull
    <T extends S> List<T> query(@NonNull QueryBuilder<T> queryBuilder);

    @NonNull
    <T extends S> List<T> queryRaw(@NonNull Class<T> entityClass, String sql, Object[] args);

    <T extends S> T queryById(String pkValue, @NonNull Class<T> entityClass);

    <T extends S> T queryById(long pkValue, @NonNull Class<T> entityClass);

    <T extends S> long queryCount(@NonNull Class<T> entityClass);

    <T extends S> long queryCount(@NonNull QueryBuilder<T> queryBuilder);
}
