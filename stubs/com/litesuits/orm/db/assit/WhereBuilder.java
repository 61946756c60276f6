// Stand-in for LiteOrm's WhereBuilder: a WHERE clause with its bind arguments, for one table class.
package com.litesuits.orm.db.assit;

public class WhereBuilder {

    protected Class tableClass;
    protected String where;
    protected Object[] whereArgs;

    public WhereBuilder(Class tableClass) {
        this.tableClass = tableClass;
    }

    public WhereBuilder(Class tableClass, String where, Object[] whereArgs) {
        this.tableClass = tableClass;
        this.where = where;
        this.whereArgs = whereArgs;
    }

    public static WhereBuilder create(Class tableClass) {
        return new WhereBuilder(tableClass);
    }

    public static WhereBuilder create(Class tableClass, String where, Object[] whereArgs) {
        return new WhereBuilder(tableClass, where, whereArgs);
    }

    public Class getTableClass() {
        return tableClass;
    }

    public String getWhere() {
        return where;
    }

    public Object[] getWhereArgs() {
        return whereArgs;
    }

    /** The clause with its leading " WHERE ", or "" when there is none. */
    public String createWhereString() {
        return where == null || where.trim().isEmpty() ? "" : " WHERE " + where;
    }
}
