/*
 * Static entry point and shared state for logging; other classes in the package read application,
 * params and logDir from here. init stores the application and params, installs the crash handler,
 * sets up Logan in the log directory when logging is enabled, and configures Logger2 with the
 * writer and uploader. An activity counter flushes Logan when the app goes to the background.
 * upload and its helpers pass a JSON upload config to Logger2.init at most once per 30 seconds.
 */
package com.dalveren.sc.android.business.logger;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.openlog.logan.Logan;
import com.openlog.logan.config.LoganConfig;
import com.dalveren.sc.logger.api.Logger2;

import java.io.File;
import java.util.Date;
import java.util.concurrent.atomic.AtomicBoolean;

public class LoggerMgr {

  private static final String TAG = "Logger-LoggerMgr";
  public static int activityCount;
  public static Application application;
  /**
   * Holds inert defaults until init, so reads before init see empty or zero values instead of
   * null.
   */
  public static LoggerParams params = new NoOpParams();

  public static String logDir = "";

  public static final AtomicBoolean initialized = new AtomicBoolean(false);

  public static volatile long lastUploadTime;

  public static int decrementActivityCount() {
    activityCount -= 1;
    return activityCount;
  }

  /**
   * Returns the count before incrementing, unlike decrementActivityCount, which returns the count
   * after.
   */
  public static int incrementActivityCount() {
    int result = activityCount;
    activityCount += 1;
    return result;
  }

  public static void initLogan(Application application, String dir) {
    LoganConfig.Builder builder = new LoganConfig.Builder();
    builder.setCachePath(application.getFilesDir().getAbsolutePath());
    builder.setPath(dir);
    // Uses the same expireDays that bounds the upload window in LogUploader.
    builder.setDay(params.getExpireDays());
    builder.setEncryptKey16("0123456789012345".getBytes());
    builder.setEncryptIV16("0123456789012345".getBytes());
    Logan.init(builder.build());
    Logan.setDebug(params.isDebug());
    application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
      @Override
      public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        Logger2.info(TAG, "onActivityCreated: " + activity);
      }

      @Override
      public void onActivityStarted(@NonNull Activity activity) {
        incrementActivityCount();
      }

      @Override
      public void onActivityResumed(@NonNull Activity activity) {
      }

      @Override
      public void onActivityPaused(@NonNull Activity activity) {
      }

      @Override
      public void onActivityStopped(@NonNull Activity activity) {
        int count = decrementActivityCount();
        if (count == 0) {
          // all activities are stopped, enter background
          flush();
        }
      }

      @Override
      public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
      }

      @Override
      public void onActivityDestroyed(@NonNull Activity activity) {
        Logger2.info(TAG, "onActivityDestroyed: " + activity);
      }
    });
  }

  public static synchronized void init(@NonNull Application application, @NonNull LoggerParams params) {
    // The crash handler is installed only on the first call and keeps the params passed then.
    // Later calls replace LoggerMgr.params but not the handler's copy.
    if (initialized.compareAndSet(false, true)) {
      LoggerExceptionHandler.install(params);
    }

    // These must be set before initLogan, which reads params for the expiry days and the debug
    // flag.
    LoggerMgr.application = application;
    LoggerMgr.params = params;

    if (params.isLogEnabled()) {
      try {
        logDir = getLogDir(application);
        initLogan(application, logDir);
      } catch (Exception e) {
        Log.e(TAG, "init: initLogan failed", e);
      }
    }
    Logger2.configure("LOGUTILS", params.getLogWriter(), params.getUploader());
  }

  public static String getLogDir(Context ctx) {
    File dir = ctx.getExternalFilesDir(null);
    if (dir == null) {
      dir = ctx.getFilesDir();
    }
    // Falls back to internal storage when external files are unavailable; both paths end in the
    // same subdirectory name.
    return dir.getAbsolutePath() + File.separator + "slog_logan";
  }

  public static void flush() {
    if (params != null && params.isLogEnabled()) {
      try {
        Logan.f();
      } catch (Exception e) {
        Log.e(TAG, "flush: ", e);
      }
    }
  }

  public static void upload(String config) {
    if (application == null) {
      return;
    }
    try {
      // elapsedRealtime counts from boot and is not changed by wall-clock edits, so the 30,000 ms
      // gap holds even if the clock is reset.
      long now = SystemClock.elapsedRealtime();
      // avoid upload too fast
      if (now - lastUploadTime > 30000) {
        Logger2.init(application, config);
        lastUploadTime = now;
      } else {
        Log.w(TAG, "upload: too close from now " + now + "to last upload " + lastUploadTime);
      }
    } catch (Exception e) {
      Log.e(TAG, "upload: ", e);
    }
  }

  /**
   * Builds a config that ignores the Wi-Fi restriction and carries this device's user and device
   * id. matchItem in LogUploader therefore accepts it whenever the device id is set or the user id
   * is set and not "0". The config then passes through JSON, where the dates keep only their day.
   */
  public static void uploadByDate(Date start, Date end, String key) {
    UploadConfig config = new UploadConfig();
    config.setEnableUpload(true);
    config.setWifiOnly(false);
    UploadConfig.UploadItem item = new UploadConfig.UploadItem();
    item.setCustomKey(key);
    item.setDeviceId(LoggerMgr.params.getDeviceId());
    item.setUserId(LoggerMgr.params.getUserId());
    item.setStartDate(start);
    item.setEndDate(end);
    config.getItems().add(item);
    String strConfig = LogUtils.convertConfig(config);
    Log.d(TAG, "uploadByDate: config " + strConfig);
    if (!TextUtils.isEmpty(strConfig)) {
      LoggerMgr.upload(strConfig);
    }
  }

  /**
   * Both dates start as the current moment, but after the JSON round trip they become today's
   * midnight. The clamped window in startUpload then holds only that one slot time.
   */
  public static void uploadToday(String key) {
    Date now = new Date(System.currentTimeMillis());
    uploadByDate(now, now, key);
  }
}
