/*
 * Turns an upload config into calls to write, one for each local log file that should be sent.
 * setup parses the JSON and calls startUpload. startUpload checks the params in LoggerMgr and
 * isUploadAllowed, then computes a time window that ends at the current write slot and reaches
 * back expireDays. For each config item that matchItem accepts, it walks the slot times inside
 * both that window and the item's dates. Subclasses supply write, which receives the file, its
 * slot time and the item key.
 */
package com.dalveren.sc.android.business.logger;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.dalveren.sc.logger.api.LogStorage;

import java.io.File;
import java.util.Calendar;
import java.util.List;

public abstract class LogUploader implements LogStorage {

  private static final String TAG = "Logger-LogUploader";

  @Override
  public final void setup(Context context, String config) {
    // Any exception from parsing or from the whole upload pass is logged here and goes no further.
    try {
      UploadConfig uploadConfig = LogUtils.parseConfig(config);
      startUpload(context, uploadConfig);
    } catch (Exception e) {
      Log.e(TAG, "parseConfig: invalid config " + config, e);
    }
  }

  public final boolean isUploadAllowed(Context context, UploadConfig config) {
    if (config == null || !config.isEnableUpload()) {
      Log.w(TAG, "checkConfig: config is null or enableUpload is false");
      return false;
    }

    if (config.isWifiOnly()) {
      boolean flag = LogUtils.isWifiConnected(context);
      if (!flag) {
        Log.d(TAG, "checkConfig: upload isWifiOnly but device has no wifi");
        return false;
      }
    }

    List<UploadConfig.UploadItem> items = config.getItems();
    return items != null && !items.isEmpty();
  }

  /**
   * Starts at today's local midnight and steps forward one interval at a time while the next step
   * still ends before now. It returns the start of the slot that contains now: with a one-hour
   * interval and now at 14:30, it returns 14:00 today.
   */
  public long alignToWriteInterval(long writeIntervalInMills) {
    long now = System.currentTimeMillis();
    Calendar calendar = Calendar.getInstance();
    calendar.set(Calendar.HOUR_OF_DAY, 0);
    calendar.set(Calendar.MINUTE, 0);
    calendar.set(Calendar.SECOND, 0);
    calendar.set(Calendar.MILLISECOND, 0);
    long endMs = calendar.getTimeInMillis();
    while (endMs + writeIntervalInMills < now) {
      endMs += writeIntervalInMills;
    }
    return endMs;
  }

  public final boolean matchItem(UploadConfig.UploadItem item, String userId, String deviceId) {
    if (item.getStartDate() == null
        || item.getEndDate() == null
        || item.getStartDate().after(item.getEndDate())) {
      return false;
    }

    // A user id of "0" never matches, so such items can match only by device id.
    if (!TextUtils.isEmpty(item.getUserId())
        && !TextUtils.equals(item.getUserId(), "0")
        && TextUtils.equals(item.getUserId(), userId)) {
      return true;
    }

    return !TextUtils.isEmpty(item.getDeviceId())
        && TextUtils.equals(item.getDeviceId(), deviceId);
  }

  public final void startUpload(Context context, @NonNull UploadConfig uploadConfig) {
    LoggerParams params = LoggerMgr.params;
    long expireDays = params.getExpireDays();
    long writeInterval = params.getWriteInterval();
    String logDir = LoggerMgr.logDir;

    if (expireDays <= 0 || writeInterval <= 0 || TextUtils.isEmpty(logDir)) {
      Log.w(TAG, String.format("start: invalid params expireDay %d, writeInterval %d, logDir %s ", expireDays, writeInterval, logDir));
      return;
    }

    String userId = params.getUserId();
    String deviceId = params.getDeviceId();
    if (!isUploadAllowed(context, uploadConfig)) {
      Log.d(TAG, "start: checkConfig result is false");
      return;
    }

    long endMs = alignToWriteInterval(writeInterval);
    // With expireDays 7, this reaches 7 × 86,400,000 ms back from the current slot start.
    long startMs = endMs - expireDays * 24 * 3600 * 1000L;
    Log.d(TAG, "start: validStartMs " + startMs + " validEndMs " + endMs);

    for (UploadConfig.UploadItem item : uploadConfig.getItems()) {
      if (!matchItem(item, userId, deviceId)) {
        Log.d(TAG, "start: config item not match " + item);
        continue;
      }

      long startDateMs = Math.max(item.getStartDate().getTime(), startMs);
      long endDateMs = Math.min(item.getEndDate().getTime(), endMs);

      Log.d(TAG, "start: upload startMs " + startDateMs + " endMs " + endDateMs);
      long logTime = startDateMs;
      while (logTime <= endDateMs) {
        // Log files are named by the decimal millisecond time of their slot, so this finds only
        // files whose time lies on the same grid as startDateMs.
        File file = new File(logDir + File.separator + logTime);
        if (file.exists() && file.isFile()) {
          write(file, logTime, item.getKey());
        } else {
          Log.w(TAG, "start: log file not found " + file.getAbsolutePath());
        }
        logTime += writeInterval;
      }
    }
  }
}
