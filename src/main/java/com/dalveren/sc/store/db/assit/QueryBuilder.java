package com.dalveren.sc.store.db.assit;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A SELECT on the table of T: columns, where, group, having, order and limit.
 */
public class QueryBuilder<T> {
    @NonNull
    protected final Class<T> queryClass;
    protected boolean distinct;
    @Nullable
    protected String[] columns;
    @Nullable
    protected String group;
    @Nullable
    protected String having;
    @Nullable
    protected String order;
    @Nullable
    protected String limit;
    @NonNull
    protected WhereBuilder<T> whereBuilder;

    public QueryBuilder(@NonNull Class<T> queryClass) {
        this.queryClass = queryClass;
        this.whereBuilder = new WhereBuilder<>(queryClass);
    }

    public static <T> QueryBuilder<T> create(@NonNull Class<T> queryClass) {
        return new QueryBuilder<>(queryClass);
    }

    @NonNull
    public Class<T> getQueryClass() {
        return queryClass;
    }

    @NonNull
    public WhereBuilder<T> getWhereBuilder() {
        return whereBuilder;
    }

    public QueryBuilder<T> where(@NonNull WhereBuilder<T> builder) {
        this.whereBuilder = builder;
        return this;
    }

    public QueryBuilder<T> where(String clause, Object... args) {
        whereBuilder.where(clause, args);
        return this;
    }

    public QueryBuilder<T> whereEquals(String column, Object value) {
        whereBuilder.equals(column, value);
        return this;
    }

    public QueryBuilder<T> whereNoEquals(String column, Object value) {
        return where(column + "!=?", value);
    }

    public QueryBuilder<T> whereAppendAnd() {
        whereBuilder.and();
        return this;
    }

    public QueryBuilder<T> whereAppendOr() {
        whereBuilder.or();
        return this;
    }

    public QueryBuilder<T> distinct(boolean distinct) {
        this.distinct = distinct;
        return this;
    }

    public boolean isDistinct() {
        return distinct;
    }

    public QueryBuilder<T> columns(@Nullable String[] columns) {
        this.columns = columns;
        return this;
    }

    @Nullable
    public String[] getColumns() {
        return columns;
    }

    public QueryBuilder<T> groupBy(@Nullable String group) {
        this.group = group;
        return this;
    }

    @Nullable
    public String getGroup() {
        return group;
    }

    public QueryBuilder<T> having(@Nullable String having) {
        this.having = having;
        return this;
    }

    @Nullable
    public String getHaving() {
        return having;
    }

    public QueryBuilder<T> orderBy(@Nullable String order) {
        this.order = order;
        return this;
    }

    /** Adds "column ASC" after the orders already given. */
    public QueryBuilder<T> appendOrderAscBy(String column) {
        return appendOrder(column + " ASC");
    }

    public QueryBuilder<T> appendOrderDescBy(String column) {
        return appendOrder(column + " DESC");
    }

    private QueryBuilder<T> appendOrder(String term) {
        order = order == null || order.isEmpty() ? term : order + ", " + term;
        return this;
    }

    @Nullable
    public String getOrder() {
        return order;
    }

    /** SQLite's LIMIT text: "count" or "offset,count". */
    public QueryBuilder<T> limit(@Nullable String limit) {
        this.limit = limit;
        return this;
    }

    public QueryBuilder<T> limit(int offset, int count) {
        this.limit = offset + "," + count;
        return this;
    }

    @Nullable
    public String getLimit() {
        return limit;
    }

    public QueryBuilder<T> whereGreaterThan(String column, Object value) {
        return where(column + ">?", value);
    }

    public QueryBuilder<T> whereLessThan(String column, Object value) {
        return where(column + "<?", value);
    }
}
