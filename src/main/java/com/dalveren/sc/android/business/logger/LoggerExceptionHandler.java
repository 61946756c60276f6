/*
 * Chains into the default uncaught-exception handler. install wraps whichever handler was current.
 * uncaughtException logs the crash and calls the params hook, then hands the thread and throwable
 * to the wrapped handler from the finally block. That hand-off happens even if the logging or the
 * hook throws an Exception.
 */
package com.dalveren.sc.android.business.logger;

import android.util.Log;

import androidx.annotation.NonNull;

import com.dalveren.sc.logger.api.Logger2;

public class LoggerExceptionHandler implements Thread.UncaughtExceptionHandler {

  public final Thread.UncaughtExceptionHandler defaultHandler;

  public final LoggerParams params;

  public LoggerExceptionHandler(LoggerParams params, Thread.UncaughtExceptionHandler defaultHandler) {
    this.params = params;
    this.defaultHandler = defaultHandler;
  }


  public static void install(LoggerParams params) {
    Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    Thread.setDefaultUncaughtExceptionHandler(new LoggerExceptionHandler(params, defaultHandler));
  }

  @Override
  public void uncaughtException(@NonNull Thread t, @NonNull Throwable e) {
    try {
      Logger2.error("LoggerExceptionHandler", "uncaughtException at thread " + t.getName(), e);
      params.onPreUncaughtException(t, e);
    } catch (Exception ex) {
      Log.e("LoggerExceptionHandler", "uncaughtException at thread" + t.getName(), ex);
    } finally {
      defaultHandler.uncaughtException(t, e);
    }
  }
}
