/*
 * Inert params used by LoggerMgr before init: every getter returns an empty string, false, zero,
 * or a no-op printer or storage. With these values, flush does nothing, startUpload stops at its
 * expireDays check and FirebaseLogUploader stops at its empty-settings check. Only the crash hook
 * does work, writing the thread and throwable to the system log.
 */
package com.dalveren.sc.android.business.logger;

import android.util.Log;

import androidx.annotation.NonNull;

import com.dalveren.sc.logger.api.Defaults;
import com.dalveren.sc.logger.api.LogPrinter;
import com.dalveren.sc.logger.api.LogStorage;

public class NoOpParams implements LoggerParams {

  @Override
  public @NonNull String getAppName() {
    return "";
  }

  @Override
  public String getUserId() {
    return "";
  }

  @Override
  public String getDeviceId() {
    return "";
  }

  @Override
  public boolean isLogEnabled() {
    return false;
  }

  @Override
  public boolean isDebug() {
    return false;
  }

  @Override
  public @NonNull LogPrinter getLogWriter() {
    return Defaults.noopPrinter;
  }

  @Override
  public int getExpireDays() {
    return 0;
  }

  @Override
  public long getWriteInterval() {
    return 0;
  }

  @Override
  public void onPreUncaughtException(@NonNull Thread t, @NonNull Throwable e) {
    Log.e("NoOpParams", "preUncaughtException at thread " + t, e);
  }

  @Override
  public String getStorageUrl() {
    return "";
  }

  @Override
  public String getRemoteDir() {
    return "";
  }

  @Override
  public @NonNull LogStorage getUploader() {
    return Defaults.noopStorage;
  }
}
