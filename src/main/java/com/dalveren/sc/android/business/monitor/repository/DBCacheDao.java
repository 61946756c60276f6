/*
 * greenDAO data access object that maps DBCache to the _db_monitor_cache_ table, turning entities
 * into bound statement parameters and cursor rows back into entities. Column order is fixed: id,
 * type, class, unique id, create time and bytes sit at cursor offsets 0..5 and bind indexes 1..6,
 * matching the Properties ordinals. Adding a column therefore means changing createTable, both
 * bindValues, both readEntity and Properties together. MonitorDaoMaster registers this class and
 * calls createTable and dropTable.
 */
package com.dalveren.sc.android.business.monitor.repository;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class DBCacheDao extends AbstractDao<DBCache, Long> {

    public static final String TABLENAME = "_db_monitor_cache_";

    public DBCacheDao(DaoConfig config, MonitorDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * With ifNotExists, the statement does nothing when the table already exists; without it, a
     * second call fails. Type and create time are NOT NULL, matching the primitive fields.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"_db_monitor_cache_\" (" +
                "\"_id_\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"_type_\" INTEGER NOT NULL ," +
                "\"_class_\" TEXT," +
                "\"_unique_id_\" TEXT," +
                "\"_create_time_\" INTEGER NOT NULL ," +
                "\"_total_bytes_\" BLOB);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"_db_monitor_cache_\"";
        db.execSQL(sql);
    }

    /**
     * Clearing bindings first means a null field that is skipped is bound as SQL NULL instead of
     * keeping the previous row's value. A null id therefore lets AUTOINCREMENT choose the id.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, DBCache entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getType());

        String clazz = entity.getClazz();
        if (clazz != null) {
            stmt.bindString(3, clazz);
        }

        String uniqueId = entity.getUniqueId();
        if (uniqueId != null) {
            stmt.bindString(4, uniqueId);
        }
        stmt.bindLong(5, entity.getCreateTime());

        byte[] totalBytes = entity.getTotalBytes();
        if (totalBytes != null) {
            stmt.bindBlob(6, totalBytes);
        }
    }

    /**
     * Binds exactly like the SQLiteStatement overload, but through greenDAO's database-neutral
     * statement wrapper; keep the two in step.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, DBCache entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getType());

        String clazz = entity.getClazz();
        if (clazz != null) {
            stmt.bindString(3, clazz);
        }

        String uniqueId = entity.getUniqueId();
        if (uniqueId != null) {
            stmt.bindString(4, uniqueId);
        }
        stmt.bindLong(5, entity.getCreateTime());

        byte[] totalBytes = entity.getTotalBytes();
        if (totalBytes != null) {
            stmt.bindBlob(6, totalBytes);
        }
    }

    /**
     * A null entity yields a null key instead of throwing.
     */
    @Override
    public Long getKey(DBCache entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * offset is the cursor column where this table's fields start. Nullable columns are checked
     * with isNull, so they come back as null rather than 0 or an empty value.
     */
    @Override
    public DBCache readEntity(Cursor cursor, int offset) {
        DBCache entity = new DBCache(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.getInt(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.getLong(offset + 4),
                cursor.isNull(offset + 5) ? null : cursor.getBlob(offset + 5)
        );
        return entity;
    }

    /**
     * Refills an existing entity in place from the same columns and offsets.
     */
    @Override
    public void readEntity(Cursor cursor, DBCache entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.getInt(offset + 1));
        entity.setClazz(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUniqueId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCreateTime(cursor.getLong(offset + 4));
        entity.setTotalBytes(cursor.isNull(offset + 5) ? null : cursor.getBlob(offset + 5));
    }

    @Override
    public boolean hasKey(DBCache entity) {
        return entity.getId() != null;
    }

    /**
     * The key is at offset + 0, and a NULL id reads as null.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        int idcolumnIndex = offset + 0;
        return cursor.isNull(idcolumnIndex) ? null : cursor.getLong(idcolumnIndex);
    }

    /**
     * Writes the SQLite row id assigned on insert back into the entity, so later updates and
     * deletes can address that row.
     */
    @Override
    public final Long updateKeyAfterInsert(DBCache entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Tells greenDAO that an entity can be updated and refreshed in place through
     * readEntity(cursor, entity, offset).
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Ordinals match the cursor offsets, and the last arguments are the column names.
     * MonitorDbManager builds its where clauses from CreateTime and Type.
     */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id_");
        public static final Property Type = new Property(1, int.class, "type", false, "_type_");
        public static final Property Clazz = new Property(2, String.class, "clazz", false, "_class_");
        public static final Property UniqueId = new Property(3, String.class, "uniqueId", false, "_unique_id_");
        public static final Property CreateTime = new Property(4, long.class, "createTime", false, "_create_time_");
        public static final Property TotalBytes = new Property(5, byte[].class, "totalBytes", false, "_total_bytes_");
    }

}
