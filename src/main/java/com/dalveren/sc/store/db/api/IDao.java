package com.dalveren.sc.store.db.api;

import android.content.ContentValues;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.Collection;
import java.util.List;

/**
 * The operations of one table. Failures are logged and answered with -1 (or null ids, or an empty
 * list) instead of an exception.
 */
public interface IDao<T> {
    long insert(T entity);

    long insertOrReplace(T entity);

    long[] inserts(Collection<T> entities);

    long[] insertOrReplaces(Collection<T> entities);

    @NonNull
    List<T> query(@NonNull SupportSQLiteQuery query);

    @NonNull
    List<T> query(String selection, Object[] selectionArgs);

    @NonNull
    List<T> queryAll();

    default List selectAll() {
        return DaoDefaults.selectAll(this);
    }

    int queryCount();

    int queryCount(String whereClause, Object[] whereArgs);

    int update(T entity);

    int updates(Collection<T> entities);

    int update(int conflictAlgorithm, @NonNull ContentValues values, String whereClause, Object[] args);

    int deleteAll();

    int delete(T entity);

    int delete(String whereClause, Object[] whereArgs);

    int deletes(Collection<T> entities);
}
