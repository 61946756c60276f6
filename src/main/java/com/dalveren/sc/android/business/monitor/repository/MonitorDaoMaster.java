/*
 * Defines the greenDAO schema, version 2, for the monitor database, made of the cache table and
 * the report config table. The open helpers create both tables on first open, and DevOpenHelper
 * drops and recreates them on any version upgrade, which discards the stored rows. Constructing
 * the master registers both DAO classes, and newSession hands their configs to a
 * MonitorDaoSession.
 */
package com.dalveren.sc.android.business.monitor.repository;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class MonitorDaoMaster extends AbstractDaoMaster {

    /**
     * Creates underlying database table using DAOs.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        DBCacheDao.createTable(db, ifNotExists);
        ReportConfigDao.createTable(db, ifNotExists);
    }

    /**
     * Drops underlying database table using DAOs.
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        DBCacheDao.dropTable(db, ifExists);
        ReportConfigDao.dropTable(db, ifExists);
    }

    /**
     * Drops all tables on upgrade.
     */
    public static class DevOpenHelper extends BaseOpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // On any upgrade, whatever the old version, all cached events and report configs are
            // discarded, and onCreate then rebuilds the empty tables.
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public static abstract class BaseOpenHelper extends DatabaseOpenHelper {
        public BaseOpenHelper(Context context, String name) {
            // The 2 passed here is the schema version that decides when onUpgrade runs; keep it
            // equal to the version in the MonitorDaoMaster constructor.
            super(context, name, 2);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version 2");
            // Passes false because on this path the database is new, so no IF NOT EXISTS guard is
            // needed.
            createAllTables(db, false);
        }
    }

    public MonitorDaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    /**
     * Each registration builds a DaoConfig in daoConfigMap, which every new session reads.
     */
    public MonitorDaoMaster(Database db) {
        super(db, 2);
        registerDaoClass(DBCacheDao.class);
        registerDaoClass(ReportConfigDao.class);
    }

    /**
     * Session scope caches loaded entities by key for the life of the session, so repeated loads
     * of one row return the same object.
     */
    public MonitorDaoSession newSession() {
        return new MonitorDaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public MonitorDaoSession newSession(IdentityScopeType type) {
        return new MonitorDaoSession(db, type, daoConfigMap);
    }

}
