/*
 * Room database at version 1 holding return order and return order group tables. It implements the
 * base class's getDefaultDao lookup, which maps an entity class to its generated DAO and falls
 * back to an empty DAO with a warning for any other class.
 */
package com.dalveren.spx.rts.repo;

import androidx.annotation.NonNull;
import androidx.room.Database;

import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.sc.store.db.base.BaseDao;
import com.dalveren.sc.store.db.base.BaseRoomDatabase;
import com.dalveren.sc.store.db.base.EmptyDao;
import com.dalveren.spx.base.bean.rts.ReturnOrderBean;
import com.dalveren.spx.base.bean.rts.db.ReturnPersistentEntity;
import com.dalveren.spx.rts.bean.ReturnOrderGroupBean;

@Database(entities = {ReturnOrderBean.class, ReturnOrderGroupBean.class}, version = 1)
public abstract class ReturnPersistentDatabase extends BaseRoomDatabase<ReturnPersistentEntity> {

    public abstract ReturnOrderBean.DefaultDao getReturnOrderDao();

    public abstract ReturnOrderGroupBean.DefaultDao getReturnOrderGroupDao();

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ReturnPersistentEntity> BaseDao<T> getDefaultDao
            (@NonNull Class<?> entityClass) {
        // Matching uses exact class equality, so a subclass of either entity falls through to the
        // empty DAO.
        if (entityClass == ReturnOrderBean.class) {
            // The cast through the raw BaseDao type gets past the generic mismatch with T. The
            // cast is unchecked, and the caller must pass the class matching T.
            return (BaseDao<T>) (BaseDao) getReturnOrderDao();
        } else if (entityClass == ReturnOrderGroupBean.class) {
            return (BaseDao<T>) (BaseDao) getReturnOrderGroupDao();
        }
        // Logs a warning and returns a DAO rather than throwing, so an unmapped class fails
        // quietly.
        Logger2.warn("Store-DB-BaseRoomDatabase",
                "getDefaultDao can't find dao for " + entityClass + ", please check!");
        return EmptyDao.emptyDao();
    }
}
