/*
 * A greenDAO session for the monitor database that creates and registers two DAOs on the given
 * Database: one for DBCache rows and one for ReportConfig rows. Each DAO gets its own copy of the
 * DaoConfig passed in the map, with an identity scope of the requested type, so entity caching is
 * per session.
 */
package com.dalveren.sc.android.business.monitor.repository;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class MonitorDaoSession extends AbstractDaoSession {

    public final DaoConfig dbCacheDaoConfig;
    public final DaoConfig reportConfigDaoConfig;

    public final DBCacheDao dbCacheDao;
    public final ReportConfigDao reportConfigDao;

    public MonitorDaoSession(
            Database db,
            IdentityScopeType type,
            Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap
    ) {
        super(db);

        // The map must hold a config for both DAO classes, or get returns null and this line
        // throws. Cloning keeps the identity scope set up here out of the shared config.
        dbCacheDaoConfig = daoConfigMap.get(DBCacheDao.class).clone();
        dbCacheDaoConfig.initIdentityScope(type);

        reportConfigDaoConfig = daoConfigMap.get(ReportConfigDao.class).clone();
        reportConfigDaoConfig.initIdentityScope(type);

        dbCacheDao = new DBCacheDao(dbCacheDaoConfig, this);
        reportConfigDao = new ReportConfigDao(reportConfigDaoConfig, this);

        // Registering by entity class lets the base session's generic entity methods find the
        // matching DAO.
        registerDao(DBCache.class, dbCacheDao);
        registerDao(ReportConfig.class, reportConfigDao);
    }

    public DBCacheDao getDbCacheDao() {
        return dbCacheDao;
    }

    public ReportConfigDao getReportConfigDao() {
        return reportConfigDao;
    }

}
