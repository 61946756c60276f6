/*
 * greenDAO data access object that maps ReportConfig to the _db_monitor_report_config_ table of
 * id, event type, api name and codes. The codes list is stored in one text column, such as
 * "200,404": both bindValues write it with CodesConverter.toCodeString, and both readEntity parse
 * it back with fromCodeString. MonitorDbManager queries this table by EventType and Api.
 */
package com.dalveren.sc.android.business.monitor.repository;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class ReportConfigDao extends AbstractDao<ReportConfig, Long> {

    public static final String TABLENAME = "_db_monitor_report_config_";

    /**
     * CodesConverter holds no state, so one instance serves every bind and every read.
     */
    public final EventConverter.CodesConverter codesConverter = new EventConverter.CodesConverter();

    public ReportConfigDao(DaoConfig config, MonitorDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Columns mirror the Properties ordinals; a change here must be matched in both bindValues,
     * both readEntity and Properties.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"_db_monitor_report_config_\" (" +
                "\"_id_\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"_eventType_\" INTEGER NOT NULL ," +
                "\"_api_\" TEXT," +
                "\"_codes_\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"_db_monitor_report_config_\"";
        db.execSQL(sql);
    }

    /**
     * Bind indexes are the property ordinal plus one. A null codes list is bound as NULL, while an
     * empty list binds "", which reads back as an empty list rather than null.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, ReportConfig entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getType());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        List<Integer> codes = entity.getCodes();
        if (codes != null) {
            stmt.bindString(4, codesConverter.toCodeString(codes));
        }
    }

    /**
     * Binds exactly like the SQLiteStatement overload; the two must stay in step.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, ReportConfig entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getType());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        List<Integer> codes = entity.getCodes();
        if (codes != null) {
            stmt.bindString(4, codesConverter.toCodeString(codes));
        }
    }

    @Override
    public Long getKey(ReportConfig entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * The entity's name field comes from the _api_ column and its type from _eventType_. Codes are
     * parsed into a new list on every read.
     */
    @Override
    public ReportConfig readEntity(Cursor cursor, int offset) {
        ReportConfig entity = new ReportConfig(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.getInt(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : codesConverter.fromCodeString(cursor.getString(offset + 3))
        );
        return entity;
    }

    /**
     * Refills an existing entity in place with the same mapping as the constructor-based
     * readEntity.
     */
    @Override
    public void readEntity(Cursor cursor, ReportConfig entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.getInt(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCodes(cursor.isNull(offset + 3) ? null : codesConverter.fromCodeString(cursor.getString(offset + 3)));
    }

    @Override
    public boolean hasKey(ReportConfig entity) {
        return entity.getId() != null;
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        int idcolumnIndex = offset + 0;
        return cursor.isNull(idcolumnIndex) ? null : cursor.getLong(idcolumnIndex);
    }

    /**
     * Writes the new row id back into the entity, so later updates through this DAO address that
     * row.
     */
    @Override
    public final Long updateKeyAfterInsert(ReportConfig entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Codes is declared as String because the column holds the joined text, not the list.
     */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id_");
        public static final Property EventType = new Property(1, int.class, "eventType", false, "_eventType_");
        public static final Property Api = new Property(2, String.class, "api", false, "_api_");
        public static final Property Codes = new Property(3, String.class, "codes", false, "_codes_");
    }

}
