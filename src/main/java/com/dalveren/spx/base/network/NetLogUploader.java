/*
 * Collects per-API call records and uploads them, either one at a time on Wi-Fi or in batches of
 * ten otherwise. While off Wi-Fi, records build up in pendingCallInfos, which is touched only on
 * RxJava's single scheduler and saved after each change under a cache key that includes the user.
 * refreshCallInfoList swaps the pending list when that key changes, and uploadNetLog sends a batch
 * with up to two retries, three minutes apart. The two report methods at the end each send a
 * single request and only log the outcome.
 */
package com.dalveren.spx.base.network;

import android.app.Application;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.cache.KeyValueCache;
import com.dalveren.sc.common.util.JsonUtils;
import com.dalveren.sc.common.util.NetworkUtils2;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.bean.log.NetLogMessage;
import com.dalveren.spx.base.bean.recipient.RecipientRecordParams;
import com.dalveren.spx.base.bean.report.GroupingDataReportBean;
import com.dalveren.spx.base.common.BaseApplication;
import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.manager.NetworkStatusRecorder;
import com.dalveren.spx.base.utils.CommonUtils;
import com.dalveren.spx.base.utils.EnvManager;
import com.dalveren.spx.base.utils.StringCheckUtil;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class NetLogUploader {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * The pause, three minutes, that doOnError sleeps after each failed log upload.
   */
  public static final long UPLOAD_INTERVAL_MS = TimeUnit.MINUTES.toMillis(3);

  /**
   * Touched only inside the callable that runs on Schedulers.single(), so adds, clears and saves
   * never overlap; cacheKey names the user key the list was loaded from.
   */
  public static final List<NetLogMessage.ApiCallInfo> pendingCallInfos = new ArrayList<>();
  public static String cacheKey = null;

  public static void recordApiCall(NetLogMessage.ApiCallInfo info) {
    if (PatchProxy.proxy(
        new Object[] {info}, null, changeQuickRedirect, true, 12198,
        new Class[] {NetLogMessage.ApiCallInfo.class}, Void.TYPE)
        .isSupported) {
      return;
    }
    // On Wi-Fi the record is sent alone, marked immediate, and the pending list is neither read
    // nor changed.
    if (NetworkUtils2.isWifiConnected(BaseApplication.getApp())) {
      uploadNetLog(Collections.singletonList(info), true);
    } else {
      // fromCallable in RxJava 2 does not allow a null result, so the callable returns 0; the
      // value itself is not used.
      Single.fromCallable(
              () -> {
                PatchProxyResult proxyResult = PatchProxy.proxy(
                    new Object[] {info}, null, changeQuickRedirect, true, 12205,
                    new Class[] {NetLogMessage.ApiCallInfo.class}, Integer.class);
                if (proxyResult.isSupported) {
                  return (Integer) proxyResult.result;
                }
                // Called first so that the record is added to the current user's list, not to a
                // list left over from an earlier user.
                refreshCallInfoList();

                pendingCallInfos.add(info);
                // For example, with 9 records pending, this add makes 10: a copy of all 10 is
                // uploaded, the list is cleared, and the empty list is saved. The copy keeps the
                // upload's data intact after clear.
                if (pendingCallInfos.size() >= 10) {
                  uploadNetLog(new ArrayList<>(pendingCallInfos), false);
                  pendingCallInfos.clear();
                }

                saveCallInfos(cacheKey, pendingCallInfos);
                return 0;
              })
          .subscribeOn(Schedulers.single())
          .subscribe();
    }
  }

  public static int getNetworkType() {
    PatchProxyResult proxyResult = PatchProxy.proxy(
        new Object[0], null, changeQuickRedirect, true, 12195,
        new Class[0], Integer.TYPE);
    if (proxyResult.isSupported) {
      return ((Integer) proxyResult.result).intValue();
    }
    // 0 means not connected, 1 means Wi-Fi, and 2 means connected by any other means.
    int type = 0;
    Application app = BaseApplication.getApp();
    if (NetworkUtils2.isConnected(app)) {
      if (NetworkUtils2.isWifiConnected(app)) {
        type = 1;
      } else {
        type = 2;
      }
    }
    return type;
  }

  public static void refreshCallInfoList() {
    if (PatchProxy.proxy(
        new Object[0], null, changeQuickRedirect, true, 12199,
        new Class[0], Void.TYPE).isSupported) {
      return;
    }
    String key = CacheAccess.prefixUserKey("_key_api_log");
    // On the first call cacheKey is null, so the list is always loaded from storage; after that it
    // is reloaded only when the user-prefixed key changes.
    if (!key.equals(cacheKey)) {
      LegacyLogUtils.logVerbose(
          "refreshCallInfoList, oldKey=" + cacheKey + ", newKey=" + key);

      // The previous user's records are not lost here, because every change was already saved
      // under that user's key.
      pendingCallInfos.clear();
      pendingCallInfos.addAll(loadCallInfos(key));
      cacheKey = key;
    }
  }

  public static void uploadNetLog(List<NetLogMessage.ApiCallInfo> callInfos, boolean immediately) {
    if (PatchProxy.proxy(
        new Object[] {callInfos, new Byte(immediately ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, 12202,
        new Class[] {List.class, Boolean.TYPE}, Void.TYPE)
        .isSupported) {
      return;
    }
    NetLogMessage msg =
        new NetLogMessage(
            AccountManager.getInstance().getUid2(),
            CommonUtils.getAndroidId(BaseApplication.getApp()),
            immediately ? 1 : 2,
            EnvManager.getUserAgentTag(),
            callInfos);

    // Created outside the chain, so the count carries across resubscriptions and the logs show 0,
    // 1 and then 2.
    AtomicInteger retryCount = new AtomicInteger(0);
    ServiceProvider.getInstance()
        .getUploadService()
        .uploadNetLog(msg)
        .map(
            result -> {
              PatchProxyResult proxyResult = PatchProxy.proxy(
                  new Object[] {retryCount, result}, null, changeQuickRedirect, true, 12204,
                  new Class[] {AtomicInteger.class, Result.class}, Result.class);
              if (proxyResult.isSupported) {
                return (Result) proxyResult.result;
              }
              // A non-success result is turned into an exception, so that server-side failures
              // reach doOnError and retry just like network errors do.
              if (result.isSuccess()) {
                LegacyLogUtils.logVerbose(
                    "upload net log success, retry count=" + retryCount.get());
                return result;
              } else {
                LegacyLogUtils.logVerbose(
                    "upload net log fail, retry count=" + retryCount.get());
                throw new Exception("result is not success: " + result);
              }
            })
        .doOnError(
            throwable -> {
              if (PatchProxy.proxy(
                  new Object[] {retryCount, throwable}, null, changeQuickRedirect, true, 12203,
                  new Class[] {AtomicInteger.class, Throwable.class}, Void.TYPE).isSupported) {
                return;
              }
              // Runs on every error, including the last one; the sleep blocks the thread
              // delivering the error for three minutes before retry resubscribes.
              LegacyLogUtils.logFatal("upload net log exception: " + throwable);
              retryCount.incrementAndGet();
              SystemClock.sleep(UPLOAD_INTERVAL_MS);
            })
        .retry(2)
        .subscribe();
  }

  @NonNull
  public static List<NetLogMessage.ApiCallInfo> loadCallInfos(String key) {
    PatchProxyResult proxyResult = PatchProxy.proxy(
        new Object[] {key}, null, changeQuickRedirect, true, 12200,
        new Class[] {String.class}, List.class);
    if (proxyResult.isSupported) {
      return (List) proxyResult.result;
    }
    String content = KeyValueCache.getInstance(BaseApplication.getApp()).getString(key);
    Type type = new TypeToken<List<NetLogMessage.ApiCallInfo>>() {}.getType();
    List<NetLogMessage.ApiCallInfo> lists =
        (List<NetLogMessage.ApiCallInfo>) JsonUtils.fromJson(content, type);
    // Missing or unparsable content gives an empty list, so callers never get null.
    return lists == null ? Collections.emptyList() : lists;
  }

  public static void saveCallInfos(String key, List<NetLogMessage.ApiCallInfo> callInfos) {
    if (PatchProxy.proxy(
        new Object[] {key, callInfos}, null, changeQuickRedirect, true, 12201,
        new Class[] {String.class, List.class}, Void.TYPE)
        .isSupported) {
      return;
    }
    // The whole list is written over the key's previous value each time.
    String content = JsonUtils.toJson(callInfos);
    KeyValueCache.getInstance(BaseApplication.getApp()).putString(key, content);
  }

  public static void uploadGroupingData(final String businessType, final String extra) {
    if (PatchProxy.proxy(
        new Object[] {businessType, extra}, null, changeQuickRedirect, true, 12197,
        new Class[] {String.class, String.class}, Void.TYPE)
        .isSupported) {
      return;
    }
    GroupingDataReportBean bean =
        new GroupingDataReportBean(
            businessType,
            "6.9.9",
            CommonUtils.getDeviceId(),
            AccountManager.getInstance().getName(),
            AccountManager.getInstance().getUid2(),
            NetworkStatusRecorder.getNetworkType(),
            AccountManager.getInstance().getStationId(),
            NetClient.getServerTime() / 1000,
            extra);

    ServiceProvider.getInstance()
        .getDriverService()
        .reportGroupingData(bean)
        .doOnSuccess(
                result -> {
                  if (PatchProxy.proxy(
                      new Object[] {result}, null, changeQuickRedirect, true, 12207,
                      new Class[] {Result.class}, Void.TYPE)
                      .isSupported) {
                    return;
                  }
                  Logger2.debug("upload group data record complete isSuccess=" + result.isSuccess());
            })
        .doOnError(
                throwable -> {
                  if (PatchProxy.proxy(
                      new Object[] {throwable}, null, changeQuickRedirect, true, 12206,
                      new Class[] {Throwable.class}, Void.TYPE)
                      .isSupported) {
                    return;
                  }
                  Logger2.warn("upload group data record error: " + throwable);
            })
        .subscribe();
  }

  public static void uploadRecipientRecord(
      List<String> list, int count, long storageDuration) {
    if (PatchProxy.proxy(
        new Object[] {list, new Integer(count), new Long(storageDuration)}, null,
        changeQuickRedirect, true, 12196,
        new Class[] {List.class, Integer.TYPE, Long.TYPE}, Void.TYPE)
        .isSupported) {
      return;
    }
    // A null or empty list, as judged by StringCheckUtil, sends no request.
    if (StringCheckUtil.isCollectionEmpty(list)) {
      return;
    }
    RecipientRecordParams params = new RecipientRecordParams(list, count, storageDuration);
    ServiceProvider.getInstance()
        .getDriverService()
        .reportOfflineRecord(params)
        .doOnSuccess(
                result -> {
                  if (PatchProxy.proxy(
                      new Object[] {result}, null, changeQuickRedirect, true, 12209,
                      new Class[] {Result.class}, Void.TYPE)
                      .isSupported) {
                    return;
                  }
                  LegacyLogUtils.logVerbose(
                      "upload recipient record complete isSuccess=" + result.isSuccess());
            })
        .doOnError(
                throwable -> {
                  if (PatchProxy.proxy(
                      new Object[] {throwable}, null, changeQuickRedirect, true, 12208,
                      new Class[] {Throwable.class}, Void.TYPE)
                      .isSupported) {
                    return;
                  }
                  LegacyLogUtils.logFatal("upload recipient record error: " + throwable);
            })
        .subscribe();
  }
}
