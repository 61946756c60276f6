// Stand-in for LiteOrm's QueryBuilder: builds one SELECT over a table class.
package com.litesuits.orm.db.assit;

public class QueryBuilder<T> {

    protected Class<T> queryClass;
    protected boolean distinct;
    protected String[] columns;
    protected String group;
    protected String having;
    protected String order;
    protected String limit;
    protected WhereBuilder whereBuilder;

    public QueryBuilder(Class<T> queryClass) {
        this.queryClass = queryClass;
        this.whereBuilder = new WhereBuilder(queryClass);
    }

    public static <T> QueryBuilder<T> create(Class<T> queryClass) {
        return new QueryBuilder<>(queryClass);
    }

    public Class<T> getQueryClass() {
        return queryClass;
    }

    public WhereBuilder getwhereBuilder() {
        return whereBuilder;
    }

    public QueryBuilder<T> where(WhereBuilder builder) {
        if (builder != null) {
            this.whereBuilder = builder;
        }
        return this;
    }

    public QueryBuilder<T> where(String where, Object... whereArgs) {
        this.whereBuilder = new WhereBuilder(queryClass, where, whereArgs);
        return this;
    }

    /** Rows whose column equals the value. */
    public QueryBuilder<T> whereEquals(String column, Object value) {
        return where(column + "=?", value);
    }

    public QueryBuilder<T> distinct(boolean distinct) {
        this.distinct = distinct;
        return this;
    }

    public QueryBuilder<T> columns(String[] columns) {
        this.columns = columns;
        return this;
    }

    public QueryBuilder<T> groupBy(String group) {
        this.group = group;
        return this;
    }

    public QueryBuilder<T> having(String having) {
        this.having = having;
        return this;
    }

    public QueryBuilder<T> orderBy(String order) {
        this.order = order;
        return this;
    }

    public QueryBuilder<T> appendOrderAscBy(String column) {
        order = order == null || order.isEmpty() ? column + " ASC" : order + ", " + column + " ASC";
        return this;
    }

    public QueryBuilder<T> appendOrderDescBy(String column) {
        order = order == null || order.isEmpty() ? column + " DESC" : order + ", " + column + " DESC";
        return this;
    }

    public QueryBuilder<T> limit(String limit) {
        this.limit = limit;
        return this;
    }

    public QueryBuilder<T> limit(int start, int length) {
        this.limit = start + "," + length;
        return this;
    }

    /** SELECT statement for the given table name (the caller knows how the class maps to a table). */
    public String createSql(String table, boolean count) {
        StringBuilder sql = new StringBuilder("SELECT ");
        if (count) {
            sql.append("COUNT(*)");
        } else {
            if (distinct) {
                sql.append("DISTINCT ");
            }
            if (columns != null && columns.length > 0) {
                sql.append(String.join(",", columns));
            } else {
                sql.append("*");
            }
        }
        sql.append(" FROM ").append(table).append(whereBuilder.createWhereString());
        if (group != null && !group.isEmpty()) {
            sql.append(" GROUP BY ").append(group);
            if (having != null && !having.isEmpty()) {
                sql.append(" HAVING ").append(having);
            }
        }
        if (!count) {
            if (order != null && !order.isEmpty()) {
                sql.append(" ORDER BY ").append(order);
            }
            if (limit != null && !limit.isEmpty()) {
                sql.append(" LIMIT ").append(limit);
            }
        }
        return sql.toString();
    }
}
