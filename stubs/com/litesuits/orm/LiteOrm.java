// Stand-in for LiteOrm's LiteOrm: a small reflection ORM over android.database.sqlite. Tables come
// from @Table/@Column/@PrimaryKey fields (static, final and transient fields are skipped), are
// created on first use and get ALTER TABLE ADD COLUMN for new fields. Values of other types are
// stored as serialized BLOBs.
package com.litesuits.orm;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.litesuits.orm.db.DataBaseConfig;
import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.Conflict;
import com.litesuits.orm.db.annotation.Ignore;
import com.litesuits.orm.db.annotation.NotNull;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.annotation.Unique;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.litesuits.orm.db.enums.AssignType;
import com.litesuits.orm.db.model.ColumnsValue;
import com.litesuits.orm.db.model.ConflictAlgorithm;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class LiteOrm {

    private static final String TAG = "LiteOrm";
    private static final Map<Class<?>, TableInfo> TABLES = new ConcurrentHashMap<>();

    private final DataBaseConfig config;
    private final SQLiteOpenHelper helper;
    private final Set<String> checkedTables = new HashSet<>();
    private boolean debugged;

    private LiteOrm(DataBaseConfig config) {
        this.config = config;
        this.debugged = config.debugged;
        this.helper = new SQLiteOpenHelper(config.context, config.dbName, null, config.dbVersion) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                if (config.onUpdateListener != null) {
                    config.onUpdateListener.onUpdate(db, oldVersion, newVersion);
                }
            }
        };
    }

    public static LiteOrm newSingleInstance(DataBaseConfig config) {
        return new LiteOrm(config);
    }

    /** Relation (cascade) mapping is not used by this app, so this is the same as a single instance. */
    public static LiteOrm newCascadeInstance(DataBaseConfig config) {
        return new LiteOrm(config);
    }

    public void setDebugged(boolean debugged) {
        this.debugged = debugged;
        config.debugged = debugged;
    }

    public DataBaseConfig getDataBaseConfig() {
        return config;
    }

    /** Opens the database file, creating it when missing. */
    public SQLiteDatabase openOrCreateDatabase() {
        return helper.getWritableDatabase();
    }

    public SQLiteDatabase getWritableDatabase() {
        return helper.getWritableDatabase();
    }

    public SQLiteDatabase getReadableDatabase() {
        return helper.getReadableDatabase();
    }

    public synchronized void close() {
        helper.close();
        checkedTables.clear();
    }

    public synchronized boolean deleteDatabase() {
        String path = getWritableDatabase().getPath();
        close();
        return SQLiteDatabase.deleteDatabase(new java.io.File(path));
    }

    // ---- writes ----

    public long save(Object entity) {
        return insert(entity, ConflictAlgorithm.Replace);
    }

    public <T> int save(Collection<T> collection) {
        return insertAll(collection, ConflictAlgorithm.Replace);
    }

    public long insert(Object entity) {
        return insert(entity, ConflictAlgorithm.None);
    }

    public <T> int insert(Collection<T> collection) {
        return insertAll(collection, ConflictAlgorithm.None);
    }

    public long insert(Object entity, ConflictAlgorithm conflictAlgorithm) {
        if (entity == null) {
            return -1;
        }
        TableInfo table = table(entity.getClass());
        SQLiteDatabase db = ensureTable(table);
        ContentValues values = table.toValues(entity, true);
        int code = conflictAlgorithm == null ? SQLiteDatabase.CONFLICT_NONE : conflictAlgorithm.getSqliteCode();
        log("INSERT" + (conflictAlgorithm == null ? " " : conflictAlgorithm.getAlgorithm()) + table.name + " " + values);
        long rowId;
        try {
            rowId = db.insertWithOnConflict(table.name, null, values, code);
        } catch (android.database.SQLException e) {
            Log.e(TAG, "insert failed", e);
            return -1;
        }
        if (rowId != -1) {
            table.setGeneratedKey(entity, rowId);
        }
        return rowId;
    }

    private <T> int insertAll(Collection<T> collection, ConflictAlgorithm conflictAlgorithm) {
        if (collection == null || collection.isEmpty()) {
            return 0;
        }
        SQLiteDatabase db = getWritableDatabase();
        int count = 0;
        db.beginTransaction();
        try {
            for (T entity : collection) {
                if (insert(entity, conflictAlgorithm) != -1) {
                    count++;
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return count;
    }

    public int update(Object entity) {
        return update(entity, null, null);
    }

    public int update(Object entity, ColumnsValue columnsValue, ConflictAlgorithm conflictAlgorithm) {
        if (entity == null) {
            return 0;
        }
        TableInfo table = table(entity.getClass());
        if (table.key == null) {
            throw new IllegalStateException(table.name + " has no primary key to update by");
        }
        SQLiteDatabase db = ensureTable(table);
        ContentValues values;
        if (columnsValue != null && columnsValue.checkColumns()) {
            values = new ContentValues();
            for (String column : columnsValue.columns) {
                Object value = columnsValue.hasValues() ? columnsValue.getValue(column) : table.valueOf(entity, column);
                putValue(values, column, value);
            }
        } else {
            values = table.toValues(entity, false);
        }
        return db.updateWithOnConflict(table.name, values, table.key.column + "=?",
                new String[]{String.valueOf(toSqlValue(table.key.get(entity)))}, code(conflictAlgorithm));
    }

    public <T> int update(Collection<T> collection) {
        if (collection == null || collection.isEmpty()) {
            return 0;
        }
        SQLiteDatabase db = getWritableDatabase();
        int count = 0;
        db.beginTransaction();
        try {
            for (T entity : collection) {
                count += update(entity);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return count;
    }

    public int update(WhereBuilder where, ColumnsValue columnsValue, ConflictAlgorithm conflictAlgorithm) {
        TableInfo table = table(where.getTableClass());
        SQLiteDatabase db = ensureTable(table);
        ContentValues values = new ContentValues();
        if (columnsValue != null && columnsValue.checkColumns()) {
            for (String column : columnsValue.columns) {
                putValue(values, column, columnsValue.getValue(column));
            }
        }
        if (values.size() == 0) {
            return 0;
        }
        log("UPDATE " + table.name + " SET " + values + where.createWhereString());
        return db.updateWithOnConflict(table.name, values, emptyToNull(where.getWhere()), args(where.getWhereArgs()), code(conflictAlgorithm));
    }

    public int delete(Object entity) {
        if (entity == null) {
            return 0;
        }
        TableInfo table = table(entity.getClass());
        if (table.key == null) {
            throw new IllegalStateException(table.name + " has no primary key to delete by");
        }
        SQLiteDatabase db = ensureTable(table);
        return db.delete(table.name, table.key.column + "=?", new String[]{String.valueOf(toSqlValue(table.key.get(entity)))});
    }

    public <T> int delete(Class<T> clazz) {
        TableInfo table = table(clazz);
        return ensureTable(table).delete(table.name, "1", null);
    }

    public <T> int delete(Collection<T> collection) {
        if (collection == null || collection.isEmpty()) {
            return 0;
        }
        SQLiteDatabase db = getWritableDatabase();
        int count = 0;
        db.beginTransaction();
        try {
            for (T entity : collection) {
                count += delete(entity);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return count;
    }

    public int delete(WhereBuilder where) {
        TableInfo table = table(where.getTableClass());
        log("DELETE FROM " + table.name + where.createWhereString());
        return ensureTable(table).delete(table.name, emptyToNull(where.getWhere()), args(where.getWhereArgs()));
    }

    // ---- reads ----

    public <T> ArrayList<T> query(Class<T> clazz) {
        return query(QueryBuilder.create(clazz));
    }

    public <T> ArrayList<T> query(QueryBuilder<T> builder) {
        TableInfo table = table(builder.getQueryClass());
        SQLiteDatabase db = ensureTable(table);
        String sql = builder.createSql(table.name, false);
        log(sql);
        ArrayList<T> list = new ArrayList<>();
        try (Cursor cursor = db.rawQuery(sql, args(builder.getwhereBuilder().getWhereArgs()))) {
            while (cursor.moveToNext()) {
                list.add(table.fromCursor(builder.getQueryClass(), cursor));
            }
        }
        return list;
    }

    public <T> T queryById(long id, Class<T> clazz) {
        return queryById(String.valueOf(id), clazz);
    }

    public <T> T queryById(String id, Class<T> clazz) {
        TableInfo table = table(clazz);
        if (table.key == null) {
            return null;
        }
        ArrayList<T> list = query(QueryBuilder.create(clazz).where(table.key.column + "=?", id));
        return list.isEmpty() ? null : list.get(0);
    }

    public long queryCount(Class<?> clazz) {
        return queryCount(QueryBuilder.create(clazz));
    }

    public long queryCount(QueryBuilder<?> builder) {
        TableInfo table = table(builder.getQueryClass());
        SQLiteDatabase db = ensureTable(table);
        String sql = builder.createSql(table.name, true);
        log(sql);
        try (Cursor cursor = db.rawQuery(sql, args(builder.getwhereBuilder().getWhereArgs()))) {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0;
        }
    }

    // ---- mapping ----

    private synchronized SQLiteDatabase ensureTable(TableInfo table) {
        SQLiteDatabase db = getWritableDatabase();
        if (checkedTables.contains(table.name)) {
            return db;
        }
        Set<String> existing = new HashSet<>();
        try (Cursor cursor = db.rawQuery("PRAGMA table_info(" + table.name + ")", null)) {
            int nameIndex = cursor.getColumnIndex("name");
            while (cursor.moveToNext()) {
                existing.add(cursor.getString(nameIndex));
            }
        }
        if (existing.isEmpty()) {
            String sql = table.createTableSql();
            log(sql);
            db.execSQL(sql);
        } else {
            for (ColumnInfo column : table.columns) {
                if (!existing.contains(column.column)) {
                    String sql = "ALTER TABLE " + table.name + " ADD COLUMN " + column.column + " " + column.sqlType;
                    log(sql);
                    db.execSQL(sql);
                }
            }
        }
        checkedTables.add(table.name);
        return db;
    }

    private static TableInfo table(Class<?> clazz) {
        TableInfo info = TABLES.get(clazz);
        if (info == null) {
            info = new TableInfo(clazz);
            TABLES.put(clazz, info);
        }
        return info;
    }

    private void log(String message) {
        if (debugged) {
            Log.d(TAG, message);
        }
    }

    private static int code(ConflictAlgorithm algorithm) {
        return algorithm == null ? SQLiteDatabase.CONFLICT_NONE : algorithm.getSqliteCode();
    }

    private static String emptyToNull(String where) {
        return where == null || where.trim().isEmpty() ? null : where;
    }

    private static String[] args(Object[] args) {
        if (args == null || args.length == 0) {
            return null;
        }
        String[] strings = new String[args.length];
        for (int i = 0; i < args.length; i++) {
            Object value = toSqlValue(args[i]);
            strings[i] = value == null ? null : String.valueOf(value);
        }
        return strings;
    }

    static Object toSqlValue(Object value) {
        if (value instanceof Boolean) {
            return ((Boolean) value) ? 1 : 0;
        }
        if (value instanceof Date) {
            return ((Date) value).getTime();
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        if (value instanceof Character) {
            return value.toString();
        }
        return value;
    }

    static void putValue(ContentValues values, String column, Object value) {
        Object v = toSqlValue(value);
        if (v == null) {
            values.putNull(column);
        } else if (v instanceof String) {
            values.put(column, (String) v);
        } else if (v instanceof Long) {
            values.put(column, (Long) v);
        } else if (v instanceof Integer) {
            values.put(column, (Integer) v);
        } else if (v instanceof Short) {
            values.put(column, (Short) v);
        } else if (v instanceof Byte) {
            values.put(column, (Byte) v);
        } else if (v instanceof Double) {
            values.put(column, (Double) v);
        } else if (v instanceof Float) {
            values.put(column, (Float) v);
        } else if (v instanceof byte[]) {
            values.put(column, (byte[]) v);
        } else if (v instanceof Serializable) {
            values.put(column, serialize(v));
        } else {
            values.put(column, String.valueOf(v));
        }
    }

    static byte[] serialize(Object value) {
        try (ByteArrayOutputStream bytes = new ByteArrayOutputStream(); ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
            out.flush();
            return bytes.toByteArray();
        } catch (java.io.IOException e) {
            throw new IllegalStateException("Cannot serialize " + value.getClass(), e);
        }
    }

    static Object deserialize(byte[] data) {
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data))) {
            return in.readObject();
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read stored object", e);
        }
    }

    static final class ColumnInfo {
        final Field field;
        final String column;
        final String sqlType;
        final boolean key;
        final boolean autoIncrement;
        final boolean notNull;
        final boolean unique;
        final String conflict;

        ColumnInfo(Field field) {
            this.field = field;
            field.setAccessible(true);
            Column col = field.getAnnotation(Column.class);
            this.column = col != null ? col.value() : field.getName();
            PrimaryKey pk = field.getAnnotation(PrimaryKey.class);
            this.key = pk != null;
            this.autoIncrement = pk != null && pk.value() == AssignType.AUTO_INCREMENT;
            this.notNull = field.getAnnotation(NotNull.class) != null;
            this.unique = field.getAnnotation(Unique.class) != null;
            Conflict c = field.getAnnotation(Conflict.class);
            this.conflict = c == null ? null : c.value().getSql().trim();
            this.sqlType = sqlType(field.getType());
        }

        Object get(Object entity) {
            try {
                return field.get(entity);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        void set(Object entity, Cursor cursor, int index) throws IllegalAccessException {
            Class<?> type = field.getType();
            if (cursor.isNull(index)) {
                if (!type.isPrimitive()) {
                    field.set(entity, null);
                }
                return;
            }
            if (type == String.class) {
                field.set(entity, cursor.getString(index));
            } else if (type == int.class || type == Integer.class) {
                field.set(entity, cursor.getInt(index));
            } else if (type == long.class || type == Long.class) {
                field.set(entity, cursor.getLong(index));
            } else if (type == short.class || type == Short.class) {
                field.set(entity, cursor.getShort(index));
            } else if (type == byte.class || type == Byte.class) {
                field.set(entity, (byte) cursor.getInt(index));
            } else if (type == boolean.class || type == Boolean.class) {
                field.set(entity, cursor.getInt(index) != 0);
            } else if (type == double.class || type == Double.class) {
                field.set(entity, cursor.getDouble(index));
            } else if (type == float.class || type == Float.class) {
                field.set(entity, cursor.getFloat(index));
            } else if (type == char.class || type == Character.class) {
                String s = cursor.getString(index);
                if (s != null && !s.isEmpty()) {
                    field.set(entity, s.charAt(0));
                }
            } else if (type == byte[].class) {
                field.set(entity, cursor.getBlob(index));
            } else if (type == Date.class) {
                field.set(entity, new Date(cursor.getLong(index)));
            } else if (type.isEnum()) {
                field.set(entity, enumValue(type, cursor.getString(index)));
            } else {
                field.set(entity, deserialize(cursor.getBlob(index)));
            }
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        private static Object enumValue(Class<?> type, String name) {
            return Enum.valueOf((Class) type, name);
        }

        private static String sqlType(Class<?> type) {
            if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                    || type == short.class || type == Short.class || type == byte.class || type == Byte.class
                    || type == boolean.class || type == Boolean.class || type == Date.class) {
                return "INTEGER";
            }
            if (type == double.class || type == Double.class || type == float.class || type == Float.class) {
                return "REAL";
            }
            if (type == String.class || type == char.class || type == Character.class || type.isEnum()) {
                return "TEXT";
            }
            return "BLOB";
        }
    }

    static final class TableInfo {
        final String name;
        final List<ColumnInfo> columns = new ArrayList<>();
        ColumnInfo key;

        TableInfo(Class<?> clazz) {
            Table t = clazz.getAnnotation(Table.class);
            this.name = t != null ? t.value() : clazz.getName().replace('.', '_').replace('$', '_');
            for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int m = field.getModifiers();
                    if (Modifier.isStatic(m) || Modifier.isFinal(m) || Modifier.isTransient(m) || field.isSynthetic()
                            || field.getAnnotation(Ignore.class) != null) {
                        continue;
                    }
                    ColumnInfo column = new ColumnInfo(field);
                    if (column.key && key == null) {
                        key = column;
                    }
                    columns.add(column);
                }
            }
            if (key == null) {
                for (ColumnInfo column : columns) {
                    if ("id".equals(column.column) || "_id".equals(column.column)) {
                        key = column;
                        break;
                    }
                }
            }
        }

        String createTableSql() {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(name).append(" (");
            boolean first = true;
            for (ColumnInfo column : columns) {
                if (!first) {
                    sql.append(", ");
                }
                first = false;
                sql.append(column.column).append(' ').append(column.sqlType);
                if (column == key) {
                    sql.append(" PRIMARY KEY");
                    if (column.conflict != null) {
                        sql.append(" ON CONFLICT ").append(column.conflict);
                    }
                    if (column.autoIncrement && "INTEGER".equals(column.sqlType)) {
                        sql.append(" AUTOINCREMENT");
                    }
                }
                if (column.notNull) {
                    sql.append(" NOT NULL");
                    if (column != key && column.conflict != null) {
                        sql.append(" ON CONFLICT ").append(column.conflict);
                    }
                }
                if (column.unique && column != key) {
                    sql.append(" UNIQUE");
                    if (column.conflict != null) {
                        sql.append(" ON CONFLICT ").append(column.conflict);
                    }
                }
            }
            return sql.append(')').toString();
        }

        ContentValues toValues(Object entity, boolean forInsert) {
            ContentValues values = new ContentValues();
            for (ColumnInfo column : columns) {
                Object value = column.get(entity);
                if (column == key && column.autoIncrement && forInsert && isUnset(value)) {
                    continue;
                }
                putValue(values, column.column, value);
            }
            return values;
        }

        Object valueOf(Object entity, String columnName) {
            for (ColumnInfo column : columns) {
                if (column.column.equals(columnName)) {
                    return column.get(entity);
                }
            }
            return null;
        }

        void setGeneratedKey(Object entity, long rowId) {
            if (key == null || !key.autoIncrement || !isUnset(key.get(entity))) {
                return;
            }
            try {
                Class<?> type = key.field.getType();
                if (type == long.class || type == Long.class) {
                    key.field.set(entity, rowId);
                } else if (type == int.class || type == Integer.class) {
                    key.field.set(entity, (int) rowId);
                } else if (type == String.class) {
                    key.field.set(entity, String.valueOf(rowId));
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        private static boolean isUnset(Object value) {
            return value == null || (value instanceof Number && ((Number) value).longValue() == 0);
        }

        <T> T fromCursor(Class<T> clazz, Cursor cursor) {
            T entity = newInstance(clazz);
            try {
                for (ColumnInfo column : columns) {
                    int index = cursor.getColumnIndex(column.column);
                    if (index >= 0) {
                        column.set(entity, cursor, index);
                    }
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            return entity;
        }

        /** Uses the constructor with the fewest parameters, passing zero values; fields are set afterwards. */
        @SuppressWarnings("unchecked")
        private static <T> T newInstance(Class<T> clazz) {
            Constructor<?> best = null;
            for (Constructor<?> constructor : clazz.getDeclaredConstructors()) {
                if (best == null || constructor.getParameterTypes().length < best.getParameterTypes().length) {
                    best = constructor;
                }
            }
            if (best == null) {
                throw new IllegalStateException("No constructor for " + clazz);
            }
            Class<?>[] types = best.getParameterTypes();
            Object[] args = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                args[i] = zero(types[i]);
            }
            try {
                best.setAccessible(true);
                return (T) best.newInstance(args);
            } catch (Exception e) {
                throw new IllegalStateException("Cannot create " + clazz, e);
            }
        }

        private static Object zero(Class<?> type) {
            if (!type.isPrimitive()) {
                return null;
            }
            if (type == boolean.class) {
                return false;
            }
            if (type == char.class) {
                return '\0';
            }
            if (type == long.class) {
                return 0L;
            }
            if (type == float.class) {
                return 0f;
            }
            if (type == double.class) {
                return 0d;
            }
            if (type == byte.class) {
                return (byte) 0;
            }
            if (type == short.class) {
                return (short) 0;
            }
            return 0;
        }
    }
}
