/*
 * Holds the single pair of sync controllers for the return flow: the photo-recovery sync and an
 * offline sync of FleetOrderOfflineSyncBean records. Both are built when the instance is first
 * created. The offline controller uses a data source found through Router2, a retry delay function
 * and ReturnOfflineSyncWorker as its worker. setSyncEnabled switches both controllers, but turns
 * the offline one on only for certain account types. triggerManualSync starts a manual
 * ProofScheduler run on a background thread.
 */
package com.dalveren.spx.proof.legacy;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.router.Router2;
import com.dalveren.spx.base.bean.sync.FleetOrderOfflineSyncBean;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.manager.OfflineSyncManager;
import com.dalveren.spx.base.manager.OfflineSyncManager.SyncController;
import com.dalveren.spx.base.manager.OfflineSyncManager.SyncDataSource;
import com.dalveren.spx.base.provider.IReturnProvider;
import com.dalveren.spx.offline.StartType;
import com.dalveren.spx.proof.ProofScheduler;
import com.dalveren.spx.proof.legacy.bean.PhotoRecoveryLocalBean;

import io.reactivex.schedulers.Schedulers;

public class ReturnSyncManager {
  public static ChangeQuickRedirect changeQuickRedirect;

  public static ReturnSyncManager getInstance() {
    PatchProxyResult proxy =
        PatchProxy.proxy(
            new Object[0],
            null,
            changeQuickRedirect,
            true,
            9368,
            new Class[0],
            ReturnSyncManager.class);
    if (proxy.isSupported) {
      return (ReturnSyncManager) proxy.result;
    }
    // InstanceHolder is initialised by the JVM on first access, so the instance is created lazily
    // and only once without explicit locking.
    return InstanceHolder.getInstance();
  }

  public static class InstanceHolder {
    public static final ReturnSyncManager instance = new ReturnSyncManager();

    public static ReturnSyncManager getInstance() {
      return instance;
    }
  }

  /**
   * Built during field initialisation, before the constructor body creates offlineSync.
   */
  public SyncController<PhotoRecoveryLocalBean> photoRecoverySync = new PhotoRecoverySync();
  public SyncController<FleetOrderOfflineSyncBean> offlineSync;

  public ReturnSyncManager() {
    // 1. 尝试获取业务方实现的 Provider
    IReturnProvider provider = Router2.getService(IReturnProvider.class);
    
    // 2. 如果没有业务方实现，使用空实现
    SyncDataSource<FleetOrderOfflineSyncBean> dataSource =
        (provider != null)
            ? (SyncDataSource<FleetOrderOfflineSyncBean>) provider.getReturnScheduler()
            : OfflineSyncManager.getNoOpDataSource();
            
    // These delays are shorter than those of RetryDelayPolicy: 5 for 989900003, 3 for -500 and 1
    // for any other code.
    this.offlineSync =
        OfflineSyncManager.getInstance()
            .createControllerWithPolicy(
                dataSource,
                ReturnOfflineSyncWorker.class,
                (data, errCode) -> {
                    // 重试策略
                    switch (errCode) {
                      case 989900003:
                        return 5;
                      case -500:
                        return 3;
                      default:
                        return 1;
                    }
                });
  }

  public SyncController<FleetOrderOfflineSyncBean> getOfflineSync() {
    return offlineSync;
  }

  /**
   * Does nothing outside the managed environment; otherwise it returns at once and starts
   * ProofScheduler with StartType.MANUAL on the io scheduler.
   */
  public void triggerManualSync() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9369, new Class[0], Void.TYPE)
        .isSupported) {
      return;
    }
    if (AppEnvironment.isManagedEnv()) {
      Schedulers.io()
          .scheduleDirect(() -> {
             if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9371, new Class[0], Void.TYPE)
                 .isSupported) {
               return;
             }
             ProofScheduler.getInstance().start(StartType.MANUAL);
          });
    }
  }

  public void setSyncEnabled(boolean enabled) {
    if (PatchProxy.proxy(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 9370, new Class[]{Boolean.TYPE}, Void.TYPE)
        .isSupported) {
      return;
    }

    // Enabling the offline sync is conditional: it turns on for a delivery-function account in a
    // debug build or for function type four, and in any other case a true flag leaves its state as
    // it was. Example: enabled true on an account that is neither enables only photoRecoverySync.
    if (enabled) {
      if (AccountManager.getInstance().isDeliveryFunction() && AppEnvironment.isDebugBuild()) {
        this.offlineSync.setEnabled(true);
      }
      if (AccountManager.getInstance().isFunctionTypeFour()) {
        this.offlineSync.setEnabled(true);
      }
    } else {
      // Disabling always stops the offline sync, whatever the account.
      this.offlineSync.setEnabled(false);
    }
    
    // Photo recovery follows the flag for every account.
    this.photoRecoverySync.setEnabled(enabled);
  }
}
