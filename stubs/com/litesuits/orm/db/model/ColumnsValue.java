// Stand-in for LiteOrm's ColumnsValue: columns to set in an UPDATE, with their new values.
package com.litesuits.orm.db.model;

import java.util.Map;

public class ColumnsValue {

    public String[] columns;
    private Object[] values;

    public ColumnsValue(String[] columns) {
        this.columns = columns;
    }

    public ColumnsValue(String[] columns, Object[] values) {
        this.columns = columns;
        this.values = values;
        if (values != null && columns.length != values.length) {
            throw new IllegalArgumentException("length of columns and values must be the same");
        }
    }

    public ColumnsValue(Map<String, Object> map) {
        if (map != null && !map.isEmpty()) {
            columns = new String[map.size()];
            values = new Object[map.size()];
            int i = 0;
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                columns[i] = entry.getKey();
                values[i] = entry.getValue();
                i++;
            }
        }
    }

    public boolean checkColumns() {
        return columns != null && columns.length > 0;
    }

    public boolean hasValues() {
        return values != null;
    }

    public Object getValue(String key) {
        for (int i = 0; i < columns.length; i++) {
            if (columns[i].equals(key)) {
                return values == null ? null : values[i];
            }
        }
        return null;
    }
}
