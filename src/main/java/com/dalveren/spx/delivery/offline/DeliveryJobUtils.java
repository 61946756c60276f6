/*
 * Turns failures into numeric error codes and sends SLA records for offline delivery work to
 * MonitorCore. getErrorCode maps a throwable and, when the first pass gives the fallback 5000,
 * tries again on its cause. The report methods narrow down to reportSla: order results go through
 * reportOfflineOrder, then reportOfflineTask, then reportOfflineSla. reportSla filters the record,
 * builds an SlaRecord and hands it on. isFirstStartToday keeps a per-user last-start date in
 * KeyValueCache, so a caller can act once per calendar day. Every method except mapIoErrorCode and
 * the two code-range helpers first offers its call to PatchProxy and returns the patched result
 * when one is supported.
 */
package com.dalveren.spx.delivery.offline;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.JsonParseException;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.android.business.monitor.MonitorCore;
import com.dalveren.sc.android.business.monitor.events.SlaRecord;
import com.dalveren.sc.common.cache.KeyValueCache;
import com.dalveren.sc.common.util.NetworkUtils2;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.offline.OfflineResult;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;

import retrofit2.HttpException;

public class DeliveryJobUtils {
  /**
   * Passed as the redirect to each PatchProxy.proxy call in this class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  public static int getErrorCode(Throwable throwable) {
    PatchProxyResult proxyResult =
        PatchProxy.proxy(
            new Object[] {throwable},
            null,
            changeQuickRedirect,
            true,
            4584,
            new Class[] {Throwable.class},
            Integer.TYPE);
    if (proxyResult.isSupported) {
      return (Integer) proxyResult.result;
    }
    // A wrapped failure, such as a RuntimeException around an UnknownHostException, first maps to
    // 5000. Looking one level into the cause turns that into 2. Only one level is unwrapped, and a
    // null cause maps back to 5000.
    int code = mapErrorCode(throwable);
    if (code == 5000 && throwable != null) {
      code = mapErrorCode(throwable.getCause());
    }
    return code;
  }

  public static int mapErrorCode(Throwable throwable) {
    PatchProxyResult proxyResult =
        PatchProxy.proxy(
            new Object[] {throwable},
            null,
            changeQuickRedirect,
            true,
            4587,
            new Class[] {Throwable.class},
            Integer.TYPE);
    if (proxyResult.isSupported) {
      return (Integer) proxyResult.result;
    }
    // Null gives the same 5000 fallback as any unrecognised type, which is what lets getErrorCode
    // fall through to the cause.
    if (throwable == null) {
      return 5000;
    }
    if (throwable instanceof IOException) {
      return mapIoErrorCode((IOException) throwable);
    }
    if (throwable instanceof HttpException) {
      // Returns the HTTP status itself, so a 404 response gives 404.
      return ((HttpException) throwable).code();
    }
    if (throwable instanceof JsonParseException) {
      return -500;
    }
    if (throwable instanceof InterruptedException) {
      return 5101;
    }
    return 5000;
  }

  /**
   * Branch order matters. ConnectException is a SocketException, so it must be tested first to get
   * 3 rather than 4. SSLHandshakeException is an SSLException, so it must come first to get 6
   * rather than 7. Any other IOException gives 1.
   */
  public static int mapIoErrorCode(@NonNull IOException e) {
    if (e instanceof UnknownHostException) {
      return 2;
    }
    if (e instanceof ConnectException) {
      return 3;
    }
    if (e instanceof SocketException) {
      return 4;
    }
    if (e instanceof SocketTimeoutException) {
      return 5;
    }
    if (e instanceof SSLHandshakeException) {
      return 6;
    }
    if (e instanceof SSLException) {
      return 7;
    }
    return 1;
  }

  public static boolean isFirstStartToday(@NonNull Context context) {
    String lastStartDate;
    PatchProxyResult proxyResult =
        PatchProxy.proxy(
            new Object[] {context},
            null,
            changeQuickRedirect,
            true,
            4585,
            new Class[] {Context.class},
            Boolean.TYPE);
    if (proxyResult.isSupported) {
      return (Boolean) proxyResult.result;
    }
    try {
      // The key includes the user id, so each account on the device keeps its own last-start date.
      String key =
          "start_app_time_" + AccountManager.getInstance().getUidString();
      // A missing entry falls back to a fixed earlier date, so the first call for a user returns
      // true.
      lastStartDate =
          KeyValueCache.getInstance(context).getString(key, "2022-01-01");
      String currentStartDate =
          new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
              .format(new Date(System.currentTimeMillis()));
      // Dates in yyyy-MM-dd form sort the same as text, so compareTo greater than 0 means today is
      // later than the stored day. A stored date later than today returns false and is left
      // unchanged.
      if (!TextUtils.isEmpty(lastStartDate)
          && !TextUtils.isEmpty(currentStartDate)
          && !currentStartDate.equals(lastStartDate)
          && currentStartDate.compareTo(lastStartDate) > 0) {
        // The stored date is only updated on the true path, so later calls on the same day return
        // false.
        KeyValueCache.getInstance(context)
            .putString(key, currentStartDate);
        return true;
      }
    } catch (Exception e) {
      // Any failure, for example from the account or cache lookup, is logged and treated as not
      // the first start.
      Logger2.error("DeliveryJobUtils", "Failed to check is today first start app, error:" + e);
    }
    return false;
  }

  public static void reportDeliveryDownloadTask(@NonNull OfflineResult result, long cost) {
    if (PatchProxy.proxy(
            new Object[] {result, new Long(cost)},
            null,
            changeQuickRedirect,
            true,
            4581,
            new Class[] {OfflineResult.class, Long.TYPE},
            Void.TYPE)
        .isSupported) {
      return;
    }
    // Goes through the non-immediate path, so it is skipped while the network is unavailable.
    reportOfflineTask("/custom/api/driver/delivery_download_task", result, cost);
  }

  public static void reportSla(
      String name, int httpCode, int bizCode, long timeCost, String errorMessage, boolean immediate) {
    if (PatchProxy.proxy(
            new Object[] {
              name, new Integer(httpCode), new Integer(bizCode), new Long(timeCost), errorMessage,
              new Byte(immediate ? (byte) 1 : (byte) 0)
            },
            null,
            changeQuickRedirect,
            true,
            4586,
            new Class[] {
              String.class, Integer.TYPE, Integer.TYPE, Long.TYPE, String.class, Boolean.TYPE
            },
            Void.TYPE)
        .isSupported) {
      return;
    }
    // Unless immediate is set, records are dropped while the network is unavailable. They are not
    // queued.
    if (!NetworkUtils2.isNetworkAvailable() && !immediate) {
      return;
    }
    // Business codes 5101 and 5200 are never reported. 5101 is what mapErrorCode gives for an
    // InterruptedException.
    if (bizCode == 5101 || bizCode == 5200) {
      return;
    }
    Logger2.info(
        "DeliveryJobUtils",
        "reportSLA, path: "
            + name
            + ", httpCode: "
            + httpCode
            + ", biz code: "
            + bizCode
            + ", duration: "
            + timeCost
            + ", message: "
            + errorMessage);
    SlaRecord.SlaRecordBuilder builder = SlaRecord.builder();
    builder.setName(name);
    builder.setBizCode(bizCode);
    builder.setHttpCode(httpCode);
    builder.setDuration((int) timeCost);
    builder.setMsg(errorMessage);
    SlaRecord slaRecord = builder.build();
    MonitorCore.getInstance().reportSlaEvent(slaRecord);
  }

  /**
   * Always non-immediate, so it is subject to the network check in reportSla.
   */
  public static void reportOfflineTask(
      @NonNull String name, @NonNull OfflineResult result, long timeCost) {
    if (PatchProxy.proxy(
            new Object[] {name, result, new Long(timeCost)},
            null,
            changeQuickRedirect,
            true,
            4582,
            new Class[] {String.class, OfflineResult.class, Long.TYPE},
            Void.TYPE)
        .isSupported) {
      return;
    }
    reportOfflineSla(name, result, timeCost, false);
  }

  public static void reportOfflineSla(
      @NonNull String name, @NonNull OfflineResult result, long timeCost, boolean immediate) {
    if (PatchProxy.proxy(
            new Object[] {name, result, new Long(timeCost), new Byte(immediate ? (byte) 1 : (byte) 0)},
            null,
            changeQuickRedirect,
            true,
            4583,
            new Class[] {String.class, OfflineResult.class, Long.TYPE, Boolean.TYPE},
            Void.TYPE)
        .isSupported) {
      return;
    }
    // Unpacks the OfflineResult's HTTP code, business code and message into separate arguments.
    reportSla(
        name,
        result.getHttpCode(),
        result.getBizCode(),
        timeCost,
        result.getMessage(),
        immediate);
  }

  public static void reportOfflineOrder(
      @NonNull OfflineResult result, long timeCost, boolean isDelivered) {
    if (PatchProxy.proxy(
            new Object[] {result, new Long(timeCost), new Byte(isDelivered ? (byte) 1 : (byte) 0)},
            null,
            changeQuickRedirect,
            true,
            4580,
            new Class[] {OfflineResult.class, Long.TYPE, Boolean.TYPE},
            Void.TYPE)
        .isSupported) {
      return;
    }
    // The path depends on isDelivered. Delivered orders report under delivery_offline, others
    // under on_hold_offline.
    reportOfflineTask(
        isDelivered
            ? "/custom/api/driver/delivery_offline"
            : "/custom/api/driver/on_hold_offline",
        result,
        timeCost);
  }

  /**
   * Codes 1 through 600 become 0, and anything else is kept. For example, 404 gives 0, while 5000,
   * 0 and -500 are returned unchanged.
   */
  public static int toZeroIfInvalidCode(int code) {
    if (1 <= code && code <= 600) {
      return 0;
    }
    return code;
  }

  /**
   * The reverse check: an HTTP code outside 1..600, such as 0 or 5000, becomes 200, while 404
   * stays 404.
   */
  public static int toValidHttpCode(int httpCode) {
    if (1 > httpCode || httpCode > 600) {
      return 200;
    }
    return httpCode;
  }
}
