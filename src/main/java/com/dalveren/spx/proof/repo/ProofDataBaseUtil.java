/*
 * One-off data migrations for the proof module's ORM tables, meant for worker threads. migrateData
 * copies a table between two IOrmDatabase instances and tags it with a per-entity bit flag.
 * fixUploadPhotoData and migrateDataToDeliveryOrderSync each page through UploadPhotoLocalBean
 * rows 1000 at a time and act on rows that are delivery fleet orders with photo1. Each then sets
 * its own flag in CacheAccess.DebugSettings so it runs only once. toFleetOrderSyncs expands one
 * photo row into one sync row per tracking number.
 */
package com.dalveren.spx.proof.repo;

import android.util.ArrayMap;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.router.Router2;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.sc.store.db.api.IOrmDatabase;
import com.dalveren.sc.store.db.assit.QueryBuilder;
import com.dalveren.spx.base.bean.sync.FleetOrderOfflineSyncBean;
import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.provider.IDeliveryProvider;
import com.dalveren.spx.base.utils.DatabaseMigrationUtils;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.base.utils.StringListUtils;
import com.dalveren.spx.proof.bean.UploadPhotoLocalBean;
import com.dalveren.spx.proof.bean.UploadVideoLocalBean;
import com.dalveren.spx.proof.legacy.bean.PhotoRecoveryLocalBean;
import com.dalveren.spx.proof.legacy.bean.RecipientUpdateBean;
import com.dalveren.spx.proof.legacy.bean.VideoRecipientBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class ProofDataBaseUtil {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Each value is a distinct power of two, so flags can share one mask. Classes missing from this
   * map get 0 in migrateData.
   */
  public static Map<Class<?>, Integer> bitFlagsByType = new ArrayMap<>();

  static {
    bitFlagsByType.put(RecipientUpdateBean.class, 64);
    bitFlagsByType.put(PhotoRecoveryLocalBean.class, 128);
    bitFlagsByType.put(UploadPhotoLocalBean.class, 4096);
    bitFlagsByType.put(UploadVideoLocalBean.class, 8192);
    bitFlagsByType.put(VideoRecipientBean.class, 16384);
  }

  @WorkerThread
  public static <T> void migrateData(
      @NonNull Class<? extends T> clazz,
      @NonNull IOrmDatabase<T> from,
      @NonNull IOrmDatabase<T> to) {
    if (PatchProxy.proxy(
            new Object[] {clazz, from, to},
            null,
            changeQuickRedirect,
            true,
            9449,
            new Class[] {Class.class, IOrmDatabase.class, IOrmDatabase.class},
            void.class)
        .isSupported) {
      return;
    }
    Integer bitFlag = bitFlagsByType.get(clazz);
    // The null check avoids unboxing a missing entry.
    DatabaseMigrationUtils.migrateTableWithType(clazz, from, to, bitFlag != null ? bitFlag : 0);
  }

  @WorkerThread
  public static void fixUploadPhotoData(@NonNull IOrmDatabase<Object> persistentDatabase) {
    if (PatchProxy.proxy(
            new Object[] {persistentDatabase},
            null,
            changeQuickRedirect,
            true,
            9450,
            new Class[] {IOrmDatabase.class},
            void.class)
        .isSupported) {
      return;
    }
    // 65536 is this routine's own completion flag, so a finished fix is skipped on later calls.
    if (CacheAccess.DebugSettings.isTableMigrateToRoomFlags(65536)) {
      Logger2.debug("ProofDataBaseUtil", "fixUploadPhotoDataIfNeeded already fixed.");
      return;
    }
    final int LIMIT = 1000;
    List<UploadPhotoLocalBean> uploadPhotoLocalBeanList;
    int totalQuery = 0, totalSave = 0;
    int step = 0;
    // Offset paging stays stable because the query has no filter and saving does not remove rows.
    // The loop ends on the first short page: 2500 rows read offsets 0, 1000 and 2000, and stop
    // after 500. Exactly 1000 rows cost one extra empty query.
    do {
      uploadPhotoLocalBeanList =
          persistentDatabase.query(
              QueryBuilder.create(UploadPhotoLocalBean.class).limit(step * LIMIT, LIMIT));
      ++step;
      final int size = uploadPhotoLocalBeanList.size();
      for (UploadPhotoLocalBean uploadPhotoLocalBean : uploadPhotoLocalBeanList) {
        if (uploadPhotoLocalBean.isDeliveryFleetOrder() && uploadPhotoLocalBean.isPhoto1()) {
          // The whole page is saved afterwards, whether or not a row changed.
          uploadPhotoLocalBean.setRequiredNetwork(1);
        }
      }
      totalQuery += size;
      // A negative save result counts as 0, so a failed page cannot lower the total.
      totalSave = Math.max(persistentDatabase.save(uploadPhotoLocalBeanList), 0) + totalSave;
    } while (uploadPhotoLocalBeanList.size() >= LIMIT);
    Logger2.info(
        "ProofDataBaseUtil",
        "fixUploadPhotoDataIfNeeded totalQuery=" + totalQuery + ", totalSave=" + totalSave);
    // The flag is set only after every page. An exception midway leaves it clear, so the fix runs
    // again from the first page.
    CacheAccess.DebugSettings.updateTableMigrateToRoomFlags(65536, true);
  }

  @WorkerThread
  public static void migrateDataToDeliveryOrderSync(@NonNull IOrmDatabase<Object> persistentDatabase) {
    if (PatchProxy.proxy(
            new Object[] {persistentDatabase},
            null,
            changeQuickRedirect,
            true,
            9451,
            new Class[] {IOrmDatabase.class},
            void.class)
        .isSupported) {
      return;
    }
    IDeliveryProvider deliveryProvider = Router2.getService(IDeliveryProvider.class);
    // Returns without setting the flag, so a later call can still migrate once the environment and
    // provider are available.
    if (!AppEnvironment.isManagedEnv() || deliveryProvider == null) {
      return;
    }
    if (CacheAccess.DebugSettings.isTableMigrateToRoomFlags(131072)) {
      Logger2.debug(
          "ProofDataBaseUtil", "migrateDataToDeliveryOrderSyncIfNeeded already fixed.");
      return;
    }
    final int LIMIT = 1000;
    List<UploadPhotoLocalBean> uploadPhotoLocalBeanList;
    int totalQuery = 0, totalSave = 0;
    int step = 0;
    do {
      uploadPhotoLocalBeanList =
          persistentDatabase.query(
              QueryBuilder.create(UploadPhotoLocalBean.class)
                  .whereNoEquals("status", 1)
                  .limit(step * LIMIT, LIMIT));
      ++step;
      // A fresh list per page. Its sync rows are saved to persistentDatabase and also passed to
      // the delivery provider, page by page, even when empty.
      List<FleetOrderOfflineSyncBean> fleetOrderSyncs = new ArrayList<>();
      final int size = uploadPhotoLocalBeanList.size();
      for (UploadPhotoLocalBean uploadPhotoLocalBean : uploadPhotoLocalBeanList) {
        if (uploadPhotoLocalBean.isDeliveryFleetOrder() && uploadPhotoLocalBean.isPhoto1()) {
          fleetOrderSyncs.addAll(toFleetOrderSyncs(uploadPhotoLocalBean));
        }
      }
      totalQuery += size;
      totalSave = Math.max(persistentDatabase.save(fleetOrderSyncs), 0) + totalSave;
      deliveryProvider.recordBatch(fleetOrderSyncs);
    } while (uploadPhotoLocalBeanList.size() >= LIMIT);
    Logger2.info(
        "ProofDataBaseUtil",
        "migrateDataToDeliveryOrderSyncIfNeeded totalQuery=" + totalQuery + ", totalSave=" + totalSave);
    // As in fixUploadPhotoData, the flag is set only after the last page, so a failure reruns the
    // whole migration.
    CacheAccess.DebugSettings.updateTableMigrateToRoomFlags(131072, true);
  }

  public static List<FleetOrderOfflineSyncBean> toFleetOrderSyncs(
      @NonNull UploadPhotoLocalBean uploadPhotoLocalBean) {
    PatchProxyResult result =
        PatchProxy.proxy(
            new Object[] {uploadPhotoLocalBean},
            null,
            changeQuickRedirect,
            true,
            9452,
            new Class[] {UploadPhotoLocalBean.class},
            List.class);
    if (result.isSupported) return (List<FleetOrderOfflineSyncBean>) result.result;

    // Example: multipleIds splitting to [A, B] with tracking number C makes A the main order.
    // Empty multipleIds with tracking number C yields a single main row for C.
    List<String> multipleTnList = StringListUtils.splitToList(uploadPhotoLocalBean.getMultipleIds());
    String mainTn = uploadPhotoLocalBean.getTrackingNumber();
    // make sure there is always at least one tracking number
    if (StringCheckUtil.isCollectionEmpty(multipleTnList)) {
      multipleTnList = Collections.singletonList(mainTn);
    } else if (!multipleTnList.contains(mainTn)) {
      mainTn = multipleTnList.get(0);
    }

    List<FleetOrderOfflineSyncBean> beanList = new ArrayList<>();
    for (String tn : multipleTnList) {
      FleetOrderOfflineSyncBean syncBean = new FleetOrderOfflineSyncBean();
      syncBean.setTrackingNumber(tn);
      if (Objects.equals(mainTn, tn)) {
        // if it is main
        syncBean.setMultipleIds(uploadPhotoLocalBean.getMultipleIds());
        syncBean.setMainOrder(true);
      }
      syncBean.setDriverId(uploadPhotoLocalBean.getUserId());
      // Every row gets the same fixed status values, zero confirm time and one extra photo,
      // whatever the source row's state.
      syncBean.setStatus(4);
      syncBean.setTargetStatus(4);
      syncBean.setUploadStatus(4);
      syncBean.setSpOrder(uploadPhotoLocalBean.getOrderType() == 14);
      syncBean.setRecipientSequence(uploadPhotoLocalBean.getSequenceNumber());
      syncBean.setConfirmTime(0);
      syncBean.setFirstPreUrl(uploadPhotoLocalBean.getPrePhotoUrl());
      syncBean.setExtraPhotoCount(1);
      beanList.add(syncBean);
    }
    return beanList;
  }
}
