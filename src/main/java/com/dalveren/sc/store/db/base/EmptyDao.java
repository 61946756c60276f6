/*
 * A BaseDao that never reaches a database: each *Internal method returns -1, null or an empty
 * list, so the entity-based wrappers report success while handing back those values, and the table
 * name is always empty.
 */
package com.dalveren.sc.store.db.base;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * 空 Dao 实现。
 */
public class EmptyDao<T> extends BaseDao<T> {

    /**
     * One shared instance serves every entity type; emptyDao() casts it unchecked, which works
     * because no method stores or returns an actual T.
     */
    public static final BaseDao<?> EMPTY_DAO = new EmptyDao<>();

    @SuppressWarnings("unchecked")
    public static <T> BaseDao<T> emptyDao() {
        return (BaseDao<T>) EMPTY_DAO;
    }

    @Override
    public long insertInternal(@NonNull T entity) {
        return -1;
    }

    @Override
    public long insertOrReplaceInternal(@NonNull T entity) {
        return -1;
    }

    @Override
    public long[] insertsInternal(@NonNull Collection<T> entities) {
        return null;
    }

    @Override
    public long[] insertOrReplacesInternal(@NonNull Collection<T> entities) {
        return null;
    }

    @Override
    public List<T> queryInternal(@NonNull SupportSQLiteQuery query) {
        return Collections.emptyList();
    }

    @Override
    public int queryCountInternal(@NonNull SupportSQLiteQuery query) {
        return -1;
    }

    @Override
    public int updateInternal(@NonNull T entity) {
        return -1;
    }

    @Override
    public int updatesInternal(@NonNull Collection<T> entities) {
        return -1;
    }

    @Override
    public int deleteInternal(@NonNull T entity) {
        return -1;
    }

    @Override
    public int deletesInternal(@NonNull Collection<T> entities) {
        return -1;
    }

    @Override
    public String getTableName() {
        return "";
    }
}
