package com.dalveren.sc.store.db.assit;

import android.content.ContentValues;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Column names with the values to write into them, in order.
 */
public class ColumnsValue {
    public final String[] columns;
    public final Object[] values;

    public ColumnsValue(String[] columns, Object[] values) {
        if (columns == null || values == null || columns.length != values.length) {
            throw new IllegalArgumentException("columns and values must have the same length");
        }
        this.columns = columns;
        this.values = values;
    }

    public Map<String, Object> getMap() {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < columns.length; i++) {
            map.put(columns[i], values[i]);
        }
        return map;
    }

    public ContentValues toContentValues() {
        ContentValues contentValues = new ContentValues();
        for (int i = 0; i < columns.length; i++) {
            Object value = values[i];
            String column = columns[i];
            if (value == null) {
                contentValues.putNull(column);
            } else if (value instanceof String) {
                contentValues.put(column, (String) value);
            } else if (value instanceof Integer) {
                contentValues.put(column, (Integer) value);
            } else if (value instanceof Long) {
                contentValues.put(column, (Long) value);
            } else if (value instanceof Short) {
                contentValues.put(column, (Short) value);
            } else if (value instanceof Byte) {
                contentValues.put(column, (Byte) value);
            } else if (value instanceof Double) {
                contentValues.put(column, (Double) value);
            } else if (value instanceof Float) {
                contentValues.put(column, (Float) value);
            } else if (value instanceof Boolean) {
                contentValues.put(column, (Boolean) value);
            } else if (value instanceof byte[]) {
                contentValues.put(column, (byte[]) value);
            } else {
                contentValues.put(column, String.valueOf(value));
            }
        }
        return contentValues;
    }
}
