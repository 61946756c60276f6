package com.dalveren.sc.android.business.logger;

import androidx.annotation.NonNull;

import com.dalveren.sc.logger.api.LogPrinter;
import com.dalveren.sc.logger.api.LogStorage;

public interface LoggerParams {
  @NonNull
  String getAppName();

  String getUserId();

  String getDeviceId();

  boolean isLogEnabled();

  boolean isDebug();

  @NonNull
  LogPrinter getLogWriter();

  /**
   * how many days to keep the log file
   */
  int getExpireDays();

  /**
   * Time interval in milliseconds between two log files
   */
  long getWriteInterval();

  void onPreUncaughtException(@NonNull Thread t, @NonNull Throwable e);

  String getStorageUrl();

  String getRemoteDir();

  @NonNull
  LogStorage getUploader();
}
