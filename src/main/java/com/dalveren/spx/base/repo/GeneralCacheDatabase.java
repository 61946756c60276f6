/*
 * Defines one Room database that caches many feature entities in a single schema and hands out
 * their DAOs by entity class. An instance initializer maps each entity class to a method reference
 * for its abstract DAO getter. getDefaultDao looks up that factory under the instance lock and
 * applies it to this database. If a class has no factory, or its factory yields null, the method
 * logs a warning and returns EmptyDao.emptyDao() instead of a DAO.
 */
package com.dalveren.spx.base.repo;

import android.util.ArrayMap;

import androidx.annotation.NonNull;
import androidx.room.Database;

import com.dalveren.sc.common.functions.DaoFactory;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.sc.store.db.base.BaseDao;
import com.dalveren.sc.store.db.base.BaseRoomDatabase;
import com.dalveren.sc.store.db.base.EmptyDao;
import com.dalveren.spx.base.bean.config.MessageTemplateItem;
import com.dalveren.spx.base.bean.config.OnHoldReasonItem;
import com.dalveren.spx.base.bean.config.ProofRuleItem;
import com.dalveren.spx.base.bean.contact.ContractEventBean;
import com.dalveren.spx.base.bean.db.GeneralCacheEntity;
import com.dalveren.spx.base.bean.delivery.DeliveryLockerGroupBean;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderGroupBean;
import com.dalveren.spx.base.bean.location.GeoInfo;
import com.dalveren.spx.base.bean.log.FileLogBean;
import com.dalveren.spx.base.bean.photo.UploadedPhotoStatisticsParams;
import com.dalveren.spx.base.bean.push.PnArrivalLocalBean;
import com.dalveren.spx.base.bean.sync.CollectAddressTypeSyncBean;
import com.dalveren.spx.base.bean.sync.CorrectAddressParams;
import com.dalveren.spx.base.bean.sync.HaveAcknowledgedNotificationBean;
import com.dalveren.spx.base.bean.sync.HaveReadNotificationBean;
import com.dalveren.spx.base.bean.sync.MessageRecordSyncBean;
import com.dalveren.spx.p2p.bean.PnExposureLocalBean;

import java.util.Map;

/**
 * 通用的Cache DB 对外统一是DefaultDao 也就是模块特殊自用的Dao 统一放在这里 通过registerDao来注册 便于管理
 */
@Database(entities = {
        ContractEventBean.class,
        GeoInfo.class,
        PnArrivalLocalBean.class,
        PnExposureLocalBean.class,
        UploadedPhotoStatisticsParams.class,
        DeliveryOrderBean.class,
        DeliveryOrderGroupBean.class,
        DeliveryLockerGroupBean.class,
        MessageTemplateItem.class,
        OnHoldReasonItem.class,
        ProofRuleItem.class,
        CorrectAddressParams.class,
        HaveReadNotificationBean.class,
        HaveAcknowledgedNotificationBean.class,
        MessageRecordSyncBean.class,
        CollectAddressTypeSyncBean.class,
        FileLogBean.class,
}, version = 1)
public abstract class GeneralCacheDatabase extends BaseRoomDatabase<GeneralCacheEntity> {

    // This field must be declared before the initializer block: field initializers and instance
    // blocks run in textual order, so otherwise registerDao would put into a null map. The
    // ArrayMap is not synchronized itself. getDefaultDao reads it inside synchronized(this).
    public final Map<Class<?>, DaoFactory<GeneralCacheDatabase, ? extends BaseDao<?>>> daoFactories =
            new ArrayMap<>();

    {
        // Runs at construction and stores only method references. The abstract getters, which
        // Room's generated subclass implements, run later, when getDefaultDao applies a factory.
        // Each entity in @Database needs an entry here, or lookups for it fall back to the empty
        // DAO.
        registerDao(ContractEventBean.class, GeneralCacheDatabase::getContractEventDao);
        registerDao(GeoInfo.class, GeneralCacheDatabase::getGeoInfoDao);
        registerDao(PnArrivalLocalBean.class, GeneralCacheDatabase::getPnArrivalLocalDao);
        registerDao(PnExposureLocalBean.class, GeneralCacheDatabase::getPnExposureLocalDao);
        registerDao(UploadedPhotoStatisticsParams.class, GeneralCacheDatabase::getUploadedPhotoStatisticsDao);
        registerDao(DeliveryOrderBean.class, GeneralCacheDatabase::getDeliveryOrderDao);
        registerDao(DeliveryOrderGroupBean.class, GeneralCacheDatabase::getDeliveryOrderGroupDao);
        registerDao(DeliveryLockerGroupBean.class, GeneralCacheDatabase::getDeliveryLockerGroupDao);
        registerDao(MessageTemplateItem.class, GeneralCacheDatabase::getMessageTemplateDao);
        registerDao(OnHoldReasonItem.class, GeneralCacheDatabase::getOnHoldReasonDao);
        registerDao(ProofRuleItem.class, GeneralCacheDatabase::getProofRuleDao);
        registerDao(CorrectAddressParams.class, GeneralCacheDatabase::getCorrectAddressDao);
        registerDao(HaveReadNotificationBean.class, GeneralCacheDatabase::getHaveReadNotificationDao);
        registerDao(HaveAcknowledgedNotificationBean.class, GeneralCacheDatabase::getHaveAcknowledgedNotificationDao);
        registerDao(MessageRecordSyncBean.class, GeneralCacheDatabase::getMessageRecordSyncDao);
        registerDao(CollectAddressTypeSyncBean.class, GeneralCacheDatabase::getCollectAddressTypeDao);
        registerDao(FileLogBean.class, GeneralCacheDatabase::getFileLogDao);
    }

    // The bound ties the DAO's element type to the class key, so a mismatched pair does not
    // compile. Registering the same class again replaces the earlier factory, as Map.put does.
    public final <T extends GeneralCacheEntity> void registerDao(
            @NonNull Class<T> cls, @NonNull DaoFactory<GeneralCacheDatabase, ? extends BaseDao<T>> factory) {
        daoFactories.put(cls, factory);
    }

    // T comes from the call site and is not checked against cls, hence the suppressed unchecked
    // cast. Callers must request the T that matches cls.
    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public <T extends GeneralCacheEntity> BaseDao<T> getDefaultDao(@NonNull Class<?> cls) {
        BaseDao<T> dao;
        // The map read and the factory call share this lock with any other synchronized(this) code
        // on the instance. The warning path runs after the lock is released.
        synchronized (this) {
            DaoFactory<GeneralCacheDatabase, ? extends BaseDao<?>> factory = daoFactories.get(cls);
            // dao is assigned only when a factory exists. For example,
            // getDefaultDao(GeoInfo.class) finds getGeoInfoDao, applies it to this database and
            // returns its result. A null result falls through just like a missing entry.
            if (factory != null && (dao = (BaseDao<T>) factory.apply(this)) != null) {
                return dao;
            }
        }
        // The message names the requested class, so the missing registerDao call can be traced
        // from the log.
        Logger2.warn("Store-DB-BaseRoomDatabase", "getDefaultDao can't find dao for " + cls + ", please check!");
        return EmptyDao.emptyDao();
    }

    /**
     * 具体的daos 需要放在这里
     */

    public abstract ContractEventBean.DefaultDao getContractEventDao();

    // Every abstract DAO getter in this class has its body generated by Room, and exactly one
    // registerDao call in the initializer references it.
    public abstract GeoInfo.DefaultDao getGeoInfoDao();

    public abstract PnArrivalLocalBean.DefaultDao getPnArrivalLocalDao();

    public abstract PnExposureLocalBean.DefaultDao getPnExposureLocalDao();

    public abstract UploadedPhotoStatisticsParams.DefaultDao getUploadedPhotoStatisticsDao();

    public abstract DeliveryOrderBean.DefaultDao getDeliveryOrderDao();

    public abstract DeliveryOrderGroupBean.DefaultDao getDeliveryOrderGroupDao();

    public abstract DeliveryLockerGroupBean.DefaultDao getDeliveryLockerGroupDao();

    public abstract MessageTemplateItem.DefaultDao getMessageTemplateDao();

    public abstract OnHoldReasonItem.DefaultDao getOnHoldReasonDao();

    public abstract ProofRuleItem.DefaultDao getProofRuleDao();

    public abstract CorrectAddressParams.DefaultDao getCorrectAddressDao();

    public abstract HaveReadNotificationBean.DefaultDao getHaveReadNotificationDao();

    public abstract HaveAcknowledgedNotificationBean.DefaultDao getHaveAcknowledgedNotificationDao();

    public abstract MessageRecordSyncBean.DefaultDao getMessageRecordSyncDao();

    public abstract CollectAddressTypeSyncBean.DefaultDao getCollectAddressTypeDao();

    public abstract FileLogBean.DefaultDao getFileLogDao();
}
