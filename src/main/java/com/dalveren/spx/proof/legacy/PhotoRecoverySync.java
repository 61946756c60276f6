/*
 * Syncs locally stored photo-recovery records by re-uploading each photo when a server config
 * allows it, on top of the DefaultSyncController framework. PhotoRecoveryStore is the data source.
 * It reads the current user's record with the smallest lastUploadMillis, and its syncItem chains
 * fetchRecoveryConfig, a file and age check, shouldRetryUpload and the upload call. It then writes
 * updated counters back and returns a Result whose code RetryDelayPolicy turns into a delay before
 * the next attempt. The store keeps the last config and the time it was requested as shared state,
 * so syncs within CONFIG_CACHE_MILLIS reuse it. Most methods first defer to the Robust patch proxy
 * and run their own body only when no patch handles the call.
 */
package com.dalveren.spx.proof.legacy;

import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.util.DateCompareUtils;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.sc.store.db.api.IOrmDatabase;
import com.dalveren.sc.store.db.assit.QueryBuilder;
import com.dalveren.sc.store.db.assit.WhereBuilder;
import com.dalveren.spx.base.bean.photo.PhotoRecoveryConfigInfo;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.manager.OfflineSyncManager.DefaultSyncController;
import com.dalveren.spx.base.manager.OfflineSyncManager.RetryPolicy;
import com.dalveren.spx.base.manager.OfflineSyncManager.SyncDataSource;
import com.dalveren.spx.base.manager.SyncCallbackDefaults;
import com.dalveren.spx.base.network.NetClient;
import com.dalveren.spx.base.utils.EnvManager;
import com.dalveren.spx.base.utils.ImageFileUtil;
import com.dalveren.spx.base.bean.photo.PhotoRecoveryParams;
import com.dalveren.spx.proof.legacy.bean.PhotoRecoveryLocalBean;
import com.dalveren.spx.proof.network.ProofNetwork;
import com.dalveren.spx.proof.repo.ProofDataBaseUtil;
import com.dalveren.spx.proof.repo.ProofDatabaseManager;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.List;

import okhttp3.MultipartBody;

public class PhotoRecoverySync extends DefaultSyncController<PhotoRecoveryLocalBean> {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Maps the code of a syncItem result to a retry delay; the codes 10001, 10002 and 10003 are
   * produced by syncItem itself, other codes come from the server result.
   */
  public static class RetryDelayPolicy implements RetryPolicy<PhotoRecoveryLocalBean> {

    @Override
    public int getRetryDelay(PhotoRecoveryLocalBean data, int errCode) {
      switch (errCode) {
        case 989900003:
          return 30;
        case -500:
          return 30;
        case 10001:
          // config request failed
          return 60;
        case 10002:
          // not eligible for re-upload yet
          return 300;
        // Covers every code not listed, including 10003 from a successful upload and any failure
        // code passed through from the upload response.
        default:
          return 5;
      }
    }
  }

  /**
   * Hands the store and the retry policy to DefaultSyncController; all per-item logic lives in the
   * store.
   */
  public PhotoRecoverySync() {
    super(new PhotoRecoveryStore(), new RetryDelayPolicy());
  }

  /**
   * Data source for the controller: reads and writes PhotoRecoveryLocalBean rows in the proof
   * local database and performs the upload for one record.
   */
  public static class PhotoRecoveryStore implements SyncDataSource<PhotoRecoveryLocalBean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Elapsed-realtime timestamp of the request that filled cachedConfig, so wall-clock changes do
     * not affect cache expiry; the initial 0 does no harm because cachedConfig starts null and the
     * cache check needs both.
     */
    public long lastFetchMillis = 0;
    /**
     * Written only in the map step of fetchRecoveryConfig after a successful result, and read at
     * its cache check.
     */
    public PhotoRecoveryConfigInfo cachedConfig;

    public final IOrmDatabase<Object> getDatabase() {
      PatchProxyResult proxy =
          PatchProxy.proxy(
              new Object[0],
              this,
              changeQuickRedirect,
              false,
              9373,
              new Class[0],
              IOrmDatabase.class);
      // When the Robust proxy reports isSupported, its result replaces the method body; the same
      // guard opens most methods below.
      if (proxy.isSupported) {
        return (IOrmDatabase) proxy.result;
      }
      // Every read and write of this store goes through this local database.
      return ProofDatabaseManager.getInstance().getLocalDatabase();
    }

    @Override
    public List<PhotoRecoveryLocalBean> getPendingItems(int limit) {
      PatchProxyResult proxy =
          PatchProxy.proxy(
              new Object[] {Integer.valueOf(limit)},
              this,
              changeQuickRedirect,
              false,
              9375,
              new Class[] {Integer.TYPE},
              List.class);
      if (proxy.isSupported) {
        return (List) proxy.result;
      }
      // Orders the current user's rows by lastUploadMillis ascending and returns at most one, so
      // the record attempted longest ago comes first; syncItem moves a record back in this order
      // by setting lastUploadMillis to the server time after an attempt.
      QueryBuilder<PhotoRecoveryLocalBean> queryBuilder =
          QueryBuilder.create(PhotoRecoveryLocalBean.class)
              .whereEquals("userId", AccountManager.getInstance().getUidString())
              .appendOrderAscBy("lastUploadMillis")
              .limit(String.valueOf(1));

      return getDatabase().query(queryBuilder);
    }

    @Override
    public PhotoRecoveryLocalBean findItem(@NonNull String unique) {
      PatchProxyResult proxy =
          PatchProxy.proxy(
              new Object[] {unique},
              this,
              changeQuickRedirect,
              false,
              9374,
              new Class[] {String.class},
              PhotoRecoveryLocalBean.class);
      if (proxy.isSupported) {
        return (PhotoRecoveryLocalBean) proxy.result;
      }
      // unique is looked up as the row id of the bean.
      return getDatabase().queryById(unique, PhotoRecoveryLocalBean.class);
    }

    @Override
    public void onStart() {
      if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9372, new Class[0], Void.TYPE)
          .isSupported) {
        return;
      }
      // Calls migrateData for PhotoRecoveryLocalBean with the delivery database as the first
      // database argument and this store's local database as the second.
      ProofDataBaseUtil.migrateData(
          PhotoRecoveryLocalBean.class,
          ProofDatabaseManager.getInstance().getDeliveryDatabase(),
          getDatabase());
    }

    @Override
    public void updateItemStatus(@NonNull String unique, int status) {
      SyncCallbackDefaults.updateItemStatusDefault(this, unique, status);
    }

    @Override
    public void setItemAvailable(@NonNull String unique, boolean available) {
      if (PatchProxy.proxy(
              new Object[] {unique, new Byte(available ? (byte) 1 : (byte) 0)},
              this,
              changeQuickRedirect,
              false,
              9377,
              new Class[] {String.class, Boolean.TYPE},
              Void.TYPE)
          .isSupported) {
        return;
      }
      // Only a true flag acts: the photo file at path unique is deleted and every row whose
      // photoPath equals unique is removed; false leaves both the file and the rows alone.
      if (available) {
        ImageFileUtil.deleteFileIfExists(unique);
        getDatabase()
            .delete(
                WhereBuilder.create(PhotoRecoveryLocalBean.class).equals("photoPath", unique));
      }
    }

    @Override
    public void removeItem(@NonNull PhotoRecoveryLocalBean data) {
      if (PatchProxy.proxy(
              new Object[] {data},
              this,
              changeQuickRedirect,
              false,
              9376,
              new Class[] {PhotoRecoveryLocalBean.class},
              Void.TYPE)
          .isSupported) {
        return;
      }
      // Writes the bean with save; syncItem relies on this call to persist the counters and
      // timestamps it changes after each attempt.
      getDatabase().save(data);
    }

    @Override
    public void onSyncStateChanged(boolean available) {
      SyncCallbackDefaults.onSyncStateChangedDefault(this, available);
    }

    /**
     * Returns the cached config while it is fresh. Otherwise it builds a Result around a default
     * PhotoRecoveryConfigInfo, logs any error and substitutes a default, and caches the value on
     * success.
     */
    public final Single<Result<PhotoRecoveryConfigInfo>> fetchRecoveryConfig() {
      PatchProxyResult proxy =
          PatchProxy.proxy(
              new Object[0],
              this,
              changeQuickRedirect,
              false,
              9379,
              new Class[0],
              Single.class);
      if (proxy.isSupported) {
        return (Single) proxy.result;
      }

      // now is captured before the chain runs, so lastFetchMillis records when the request began,
      // not when it finished.
      long now = SystemClock.elapsedRealtime();
      PhotoRecoveryConfigInfo cached = this.cachedConfig;
      // reuse the cached config while it is still fresh
      if (cached != null && now - this.lastFetchMillis <= CONFIG_CACHE_MILLIS) {
        // Example: with lastFetchMillis 1000 and now equal to 1000 plus CONFIG_CACHE_MILLIS, the
        // difference equals the limit and the cache is still used; one millisecond later a new
        // request is built.
        return Single.just(new Result<>(cached));
      }

      return Single.<Result<PhotoRecoveryConfigInfo>>just(new Result<>(new PhotoRecoveryConfigInfo()))
          .onErrorReturn(
              e -> {
                PatchProxyResult errorProxy =
                    PatchProxy.proxy(
                        new Object[] {e},
                        null,
                        changeQuickRedirect,
                        true,
                        9382,
                        new Class[] {Throwable.class},
                        Result.class);
                if (errorProxy.isSupported) {
                  return (Result) errorProxy.result;
                }
                // Errors never reach the caller: they are logged and replaced by a default config,
                // which the map step then treats like any other result.
                Logger2.warn("getPhotoRecoveryConfigInfo failed: " + String.valueOf(e));
                return new Result<>(new PhotoRecoveryConfigInfo());
              })
          .map(
              result -> {
                PatchProxyResult mapProxy =
                    PatchProxy.proxy(
                        new Object[] {Long.valueOf(now), result},
                        this,
                        changeQuickRedirect,
                        false,
                        9381,
                        new Class[] {long.class, Result.class},
                        Result.class);
                if (mapProxy.isSupported) {
                  return (Result) mapProxy.result;
                }
                // Only successful results update the cache; a null payload is replaced by a
                // default config, so after success cachedConfig is never null and the returned
                // Result always carries data.
                if (((Result<?>) result).isSuccess()) {
                  Object data = ((Result<?>) result).data;
                  PhotoRecoveryConfigInfo inner =
                      data != null ? (PhotoRecoveryConfigInfo) data : new PhotoRecoveryConfigInfo();
                  PhotoRecoverySync.PhotoRecoveryStore.this.cachedConfig = inner;
                  PhotoRecoverySync.PhotoRecoveryStore.this.lastFetchMillis = now;
                  return new Result<>(inner);
                }
                // Unsuccessful results pass through unchanged and leave the cache as it was.
                return result;
              });
    }

    /**
     * True only when the config enables retry upload, its version is newer than the one this
     * record last uploaded under, and both the account's function type and its station id are
     * listed; the checks stop at the first false. Example: config version 3 with lastUploadVersion
     * 3 gives false, so a record uploads at most once per config version.
     */
    public final boolean shouldRetryUpload(
        @NonNull PhotoRecoveryConfigInfo config, @NonNull PhotoRecoveryLocalBean local) {
      PatchProxyResult proxy =
          PatchProxy.proxy(
              new Object[] {config, local},
              this,
              changeQuickRedirect,
              false,
              9380,
              new Class[] {PhotoRecoveryConfigInfo.class, PhotoRecoveryLocalBean.class},
              boolean.class);
      if (proxy.isSupported) {
        return ((Boolean) proxy.result).booleanValue();
      }
      return config.isRetryUploadFlag()
          && config.getVersion() > local.getLastUploadVersion()
          && config.containsDriverType(AccountManager.getInstance().getFunctionType())
          && config.containsStationId(AccountManager.getInstance().getStationId());
    }

    /**
     * Makes one attempt for a record and encodes the outcome as a Result code. It returns 0 when
     * the photo file is gone or the record is older than UPLOAD_EXPIRE_MILLIS, 10001 when the
     * config result is not a strict success, and 10002 when the record is not eligible. It returns
     * 10003 after a successful upload and the server's own result after a failed one.
     */
    @Override
    public Single<Result<Object>> syncItem(@NonNull PhotoRecoveryLocalBean data) {
      PatchProxyResult proxy =
          PatchProxy.proxy(
              new Object[] {data},
              this,
              changeQuickRedirect,
              false,
              9378,
              new Class[] {PhotoRecoveryLocalBean.class},
              Single.class);
      if (proxy.isSupported) {
        return (Single) proxy.result;
      }
      // The record is logged verbosely only under the local override environment.
      if (EnvManager.isLocalOverride()) {
        LegacyLogUtils.logVerbose("updateToRemote data=" + data);
      }

      return fetchRecoveryConfig()
          .flatMap(
              configResult -> {
                PatchProxyResult flatMapProxy =
                    PatchProxy.proxy(
                        new Object[] {data, configResult},
                        this,
                        changeQuickRedirect,
                        false,
                        9383,
                        new Class[] {PhotoRecoveryLocalBean.class, Result.class},
                        SingleSource.class);
                if (flatMapProxy.isSupported) {
                  return (SingleSource) flatMapProxy.result;
                }
                if (configResult.isStrictSuccess()) {
                  // The file check runs first, so a record whose photo is missing returns code 0
                  // without reading server time.
                  if (!ImageFileUtil.fileExists(data.getPhotoPath())) {
                    return Single.just(new Result<>(null, 0));
                  }
                  long serverNow = NetClient.getServerTime();
                  // Age is measured on server time from the first upload. Example: with a one-day
                  // limit, a record first uploaded 25 hours earlier returns code 0 and sends no
                  // request.
                  if (serverNow - data.getFirstUploadMillis() > UPLOAD_EXPIRE_MILLIS) {
                    return Single.just(new Result<>(null, 0));
                  }
                  PhotoRecoveryConfigInfo config = configResult.data;
                  if (shouldRetryUpload(config, data)) {
                    // Sends the photo as a multipart part named file with file name photo.jpg,
                    // together with the record's user id.
                    MultipartBody.Part part =
                        ImageFileUtil.buildFilePart(
                            data.getPhotoPath(), "file", "photo.jpg");
                    return ProofNetwork.getInstance()
                        .getApi()
                        .uploadRecoveryPhoto(new PhotoRecoveryParams(data.getUserId()), part)
                        .map(
                            uploadResult -> {
                              PatchProxyResult inprorgressProxy =
                                  PatchProxy.proxy(
                                      new Object[] {data, configResult, uploadResult},
                                      this,
                                      changeQuickRedirect,
                                      false,
                                      9384,
                                      new Class[] {
                                        PhotoRecoveryLocalBean.class,
                                        Result.class,
                                        Result.class
                                      },
                                      Result.class);
                              if (inprorgressProxy.isSupported) {
                                return (Result) inprorgressProxy.result;
                              }
                              if (uploadResult.isSuccess()) {
                                // Storing the config version in lastUploadVersion makes
                                // shouldRetryUpload false for this record until the config version
                                // rises, and the new lastUploadMillis moves it to the back of the
                                // pending order.
                                data.setRecoveryCount(data.getRecoveryCount() + 1);
                                data.setLastUploadVersion(
                                    configResult.data.getVersion());
                                data.setLastUploadMillis(NetClient.getServerTime());

                                removeItem(data);
                                return new Result<>(null, 10003);
                              } else {
                                // A failed upload only raises failCount; lastUploadMillis keeps
                                // its value, so the record stays where it was in getPendingItems
                                // order.
                                data.setFailCount(data.getFailCount() + 1);
                                removeItem(data);
                                return uploadResult;
                              }
                            });
                  } else {
                    // Not eligible: the timestamp is still advanced so the record sorts behind the
                    // others, and code 10002 maps to the longest delay, 300.
                    data.setLastUploadMillis(NetClient.getServerTime());

                    removeItem(data);
                    return Single.just(new Result<>(null, 10002));
                  }
                } else {
                  // A failed config request leaves the record unchanged and passes the config
                  // message along with code 10001, which RetryDelayPolicy maps to 60.
                  return Single.just(
                      new Result<>(null, 10001, configResult.message));
                }
              });
    }
  }

  /**
   * Compared with server time minus firstUploadMillis in syncItem.
   */
  public static final long UPLOAD_EXPIRE_MILLIS = DateCompareUtils.ONE_DAY_MILLIS;
  /**
   * Compared with differences of SystemClock.elapsedRealtime in fetchRecoveryConfig, unlike the
   * server-time expiry above.
   */
  public static final long CONFIG_CACHE_MILLIS = DateCompareUtils.INTERVAL_MILLIS;
}
