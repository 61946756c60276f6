/*
 * Room database at version 1 holding the DownloadEntity and DBDownload tables; Room generates the
 * two abstract DAO getters. getDefaultDao maps an entity class to its DAO by exact class identity,
 * and any other class gets a logged warning and the shared empty DAO.
 */
package com.dalveren.spx.offline.db;

import androidx.annotation.NonNull;
import androidx.room.Database;

import com.dalveren.sc.logger.api.Logger;
import com.dalveren.sc.store.db.base.BaseDao;
import com.dalveren.sc.store.db.base.BaseRoomDatabase;
import com.dalveren.sc.store.db.base.EmptyDao;

@Database(entities = {
        DownloadEntity.class,
        DBDownload.class
}, version = 1)
public abstract class OfflineRoomDataBase extends BaseRoomDatabase<Object> {

    public abstract DBDownload.DBDownloadDao getOfflineTaskDao();

    public abstract DownloadEntity.DownloadDao getOfflineRecordDao();

    @NonNull
    @Override
    public <T> BaseDao<T> getDefaultDao(@NonNull Class<?> clazz) {
        synchronized (this) {
            if (clazz == DBDownload.class) {
                // Unchecked raw cast: the caller's T must match the entity class passed in, or
                // misuse surfaces only later as a ClassCastException.
                return (BaseDao)getOfflineTaskDao();
            } if (clazz == DownloadEntity.class) {
                return (BaseDao)getOfflineRecordDao();
            }
        }
        Logger.warn("Store-DB-BaseRoomDatabase", "getDefaultDao can't find dao for " + clazz + ", please check!");
        return EmptyDao.emptyDao();
    }
}
