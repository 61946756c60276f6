package com.dalveren.sc.store.db.assit;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * The WHERE part of a statement on the table of T, with "?" placeholders and their arguments.
 * Conditions are joined in call order: equals("a", 1).andEquals("b", 2) gives "a=? AND b=?".
 */
public class WhereBuilder<T> {
    public static final String AND = " AND ";
    public static final String OR = " OR ";

    @NonNull
    protected final Class<T> tableClass;
    protected final StringBuilder where = new StringBuilder();
    protected final List<Object> whereArgs = new ArrayList<>();

    public WhereBuilder(@NonNull Class<T> tableClass) {
        this.tableClass = tableClass;
    }

    public static <T> WhereBuilder<T> create(@NonNull Class<T> tableClass) {
        return new WhereBuilder<>(tableClass);
    }

    @NonNull
    public Class<T> getTableClass() {
        return tableClass;
    }

    /** Appends a raw clause with its arguments. */
    public WhereBuilder<T> where(String clause, Object... args) {
        where.append(clause);
        if (args != null) {
            for (Object arg : args) {
                whereArgs.add(arg);
            }
        }
        return this;
    }

    public WhereBuilder<T> and() {
        where.append(AND);
        return this;
    }

    public WhereBuilder<T> or() {
        where.append(OR);
        return this;
    }

    public WhereBuilder<T> equals(String column, Object value) {
        return where(column + "=?", value);
    }

    public WhereBuilder<T> greaterThan(String column, Object value) {
        return where(column + ">?", value);
    }

    public WhereBuilder<T> andEquals(String column, Object value) {
        return and().equals(column, value);
    }

    public WhereBuilder<T> orEquals(String column, Object value) {
        return or().equals(column, value);
    }

    /** The clause, or null when there is none (all rows). */
    @Nullable
    public String getWhere() {
        return where.length() == 0 ? null : where.toString();
    }

    @Nullable
    public Object[] getWhereArgs() {
        return whereArgs.isEmpty() ? null : whereArgs.toArray();
    }

    /** The arguments as strings, as SQLite binds selection arguments. */
    @Nullable
    public String[] transToStringArray() {
        if (whereArgs.isEmpty()) {
            return null;
        }
        String[] array = new String[whereArgs.size()];
        for (int i = 0; i < array.length; i++) {
            Object arg = whereArgs.get(i);
            array[i] = arg == null ? null : String.valueOf(arg);
        }
        return array;
    }
}
