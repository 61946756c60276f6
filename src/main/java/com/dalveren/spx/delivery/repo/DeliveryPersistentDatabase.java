/*
 * Declares a Room database over five persistent delivery tables: to-do sequences, grouping
 * sequences, recommended group moves, own-fleet scan info and smart sequence groups. getDefaultDao
 * turns an entity class into the DAO for its table by comparing it with each entity in turn. A
 * class matching none of them gets a logged warning and EmptyDao.emptyDao(), never null. The
 * abstract getters are implemented by Room.
 */
package com.dalveren.spx.delivery.repo;

import androidx.annotation.NonNull;
import androidx.room.Database;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.sc.store.db.base.BaseDao;
import com.dalveren.sc.store.db.base.BaseRoomDatabase;
import com.dalveren.sc.store.db.base.EmptyDao;
import com.dalveren.spx.base.bean.delivery.DeliveryPersistentEntity;
import com.dalveren.spx.base.bean.delivery.OwnFleetDeliveryScanInfo;
import com.dalveren.spx.base.bean.sequence.DeliveryTodoSequenceBean;
import com.dalveren.spx.delivery.bean.grouping.RecommendGroupMoveBean;
import com.dalveren.spx.delivery.bean.grouping.TodoGroupingSequenceBean;
import com.dalveren.spx.delivery.sort.bean.SmartSequenceGroupBean;

@Database(entities = {
    DeliveryTodoSequenceBean.class,
    TodoGroupingSequenceBean.class,
    RecommendGroupMoveBean.class,
    OwnFleetDeliveryScanInfo.class,
    SmartSequenceGroupBean.class,
}, version = 1)
public abstract class DeliveryPersistentDatabase extends BaseRoomDatabase<DeliveryPersistentEntity> {
    public abstract DeliveryTodoSequenceBean.DefaultDao getDeliveryTodoSequenceDao();
    
    public abstract TodoGroupingSequenceBean.DefaultDao getTodoGroupingSequenceDao();
    
    public abstract RecommendGroupMoveBean.DefaultDao getRecommendGroupMoveDao();
    
    public abstract OwnFleetDeliveryScanInfo.DefaultDao getOwnFleetDeliveryScanInfoDao();
    
    // Unlike the other getters, this one returns SmartSequenceGroupDao rather than a DefaultDao.
    // getDefaultDao casts it to BaseDao, so that type must extend BaseDao or the cast fails at
    // runtime.
    public abstract SmartSequenceGroupBean.SmartSequenceGroupDao getSortBeanDao();
    
    @NonNull
    @Override
    public <T extends DeliveryPersistentEntity> BaseDao<T> getDefaultDao(@NonNull Class<?> entityClass) {
        // When PatchProxy reports isSupported, its result replaces the whole class-to-DAO lookup.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entityClass}, this, changeQuickRedirect,false,4685,new Class[]{Class.class},BaseDao.class);
        if(result.isSupported){
            return (BaseDao<T>) result.result;
        }
        // Each branch compares with == against the exact entity class, so subclasses and proxies
        // of an entity never match.
        synchronized (this) {
            if (entityClass == DeliveryTodoSequenceBean.class) {
                return (BaseDao<T>) getDeliveryTodoSequenceDao();
            }
            if (entityClass == TodoGroupingSequenceBean.class) {
                return (BaseDao<T>) getTodoGroupingSequenceDao();
            }
            if (entityClass == RecommendGroupMoveBean.class) {
                return (BaseDao<T>) getRecommendGroupMoveDao();
            }
            if (entityClass == OwnFleetDeliveryScanInfo.class) {
                return (BaseDao<T>) getOwnFleetDeliveryScanInfoDao();
            }
            if (entityClass == SmartSequenceGroupBean.class) {
                return (BaseDao<T>) getSortBeanDao();
            }
        }
        // This is reached only after every branch above has missed; the warning text includes the
        // class so the missing mapping can be found in logs.
        Logger2.warn("Store-DB-BaseRoomDatabase", "getDefaultDao can't find dao for " + entityClass + ", please check!");
        return EmptyDao.emptyDao();
    }

    // Static and shared by every instance; nothing in this class writes it.
    public static ChangeQuickRedirect changeQuickRedirect;
}
