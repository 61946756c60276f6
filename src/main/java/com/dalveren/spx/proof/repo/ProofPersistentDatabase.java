/*
 * Room schema for the proof module's offline tables, at version 1. Room generates the abstract DAO
 * getters. getDefaultDao maps an entity class to its DAO by identity so generic ORM code can reach
 * any listed table; any other class gets a warning and EmptyDao.
 */
package com.dalveren.spx.proof.repo;

import androidx.annotation.NonNull;
import androidx.room.Database;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.sc.store.db.base.BaseDao;
import com.dalveren.sc.store.db.base.BaseRoomDatabase;
import com.dalveren.sc.store.db.base.EmptyDao;
import com.dalveren.spx.base.bean.delivery.RecipientCpfInfoBean;
import com.dalveren.spx.base.bean.delivery.RecipientOtpTimesBean;
import com.dalveren.spx.base.bean.sync.FleetOrderOfflineSyncBean;
import com.dalveren.spx.proof.bean.UploadPhotoLocalBean;
import com.dalveren.spx.proof.bean.UploadVideoLocalBean;
import com.dalveren.spx.proof.legacy.bean.PhotoRecoveryLocalBean;
import com.dalveren.spx.proof.legacy.bean.RecipientUpdateBean;
import com.dalveren.spx.proof.legacy.bean.VideoRecipientBean;

/**
 * Changing this entity list or any entity's columns needs a version bump under Room's rules. A new
 * entity also needs a DAO getter and a branch in getDefaultDao, or generic access falls through to
 * EmptyDao.
 */
@Database(
    entities = {
      PhotoRecoveryLocalBean.class,
      FleetOrderOfflineSyncBean.class,
      UploadPhotoLocalBean.class,
      RecipientUpdateBean.class,
      UploadVideoLocalBean.class,
      VideoRecipientBean.class,
      RecipientCpfInfoBean.class,
      RecipientOtpTimesBean.class,
    },
    version = 1)
public abstract class ProofPersistentDatabase extends BaseRoomDatabase<Object> {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  public abstract PhotoRecoveryLocalBean.PhotoRecoveryDao getPhotoRecoveryDao();

  @NonNull
  public abstract FleetOrderOfflineSyncBean.DefaultDao getFleetOrderSyncDao();

  @NonNull
  public abstract UploadPhotoLocalBean.DefaultDao getUploadPhotoDao();

  @NonNull
  public abstract RecipientUpdateBean.RecipientUpdateDao getRecipientUpdateDao();

  @NonNull
  public abstract UploadVideoLocalBean.DefaultDao getUploadVideoDao();

  @NonNull
  public abstract VideoRecipientBean.VideoRecipientDao getVideoRecipientDao();

  @NonNull
  public abstract RecipientCpfInfoBean.DefaultDao getRecipientCpfInfoDao();

  @NonNull
  public abstract RecipientOtpTimesBean.DefaultDao getRecipientOtpTimesDao();

  @NonNull
  @Override
  public synchronized <T extends Object> BaseDao<T> getDefaultDao(@NonNull Class<?> clazz) {
    PatchProxyResult result =
        PatchProxy.proxy(
            new Object[] {clazz},
            this,
            changeQuickRedirect,
            false,
            9457,
            new Class[] {Class.class},
            BaseDao.class);
    if (result.isSupported) return ((BaseDao<T>) result.result);

    //noinspection unchecked
    if (clazz == PhotoRecoveryLocalBean.class) {
      // The cast through the raw BaseDao drops the concrete type. If the caller's T does not match
      // clazz, a ClassCastException appears only later, at use.
      return (BaseDao<T>) (BaseDao) getPhotoRecoveryDao();
    } else if (clazz == FleetOrderOfflineSyncBean.class) {
      return (BaseDao<T>) (BaseDao) getFleetOrderSyncDao();
    } else if (clazz == UploadPhotoLocalBean.class) {
      return (BaseDao<T>) (BaseDao) getUploadPhotoDao();
    } else if (clazz == RecipientUpdateBean.class) {
      return (BaseDao<T>) (BaseDao) getRecipientUpdateDao();
    } else if (clazz == UploadVideoLocalBean.class) {
      return (BaseDao<T>) (BaseDao) getUploadVideoDao();
    } else if (clazz == VideoRecipientBean.class) {
      return (BaseDao<T>) (BaseDao) getVideoRecipientDao();
    } else if (clazz == RecipientCpfInfoBean.class) {
      return (BaseDao<T>) (BaseDao) getRecipientCpfInfoDao();
    } else if (clazz == RecipientOtpTimesBean.class) {
      return (BaseDao<T>) (BaseDao) getRecipientOtpTimesDao();
    }
    Logger2.warn(
        "Store-DB-BaseRoomDatabase", "getDefaultDao can't find dao for " + clazz + ", please check!");
    // Returns EmptyDao rather than throwing, so an unknown class raises no exception here and only
    // the warning log records it.
    return EmptyDao.emptyDao();
  }
}
