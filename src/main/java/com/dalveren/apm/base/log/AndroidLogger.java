/*
 * Implements ApmLogSink by forwarding each level straight to android.util.Log with the given tag
 * and message, through one shared instance.
 */
package com.dalveren.apm.base.log;

import android.util.Log;

public final class AndroidLogger implements ApmLogSink {

  /**
   * Single shared sink, created once in the static initializer.
   */
  public static final AndroidLogger INSTANCE;

  @Override
  public void error(String tag, String msg) {
    Log.e(tag, msg);
  }

  @Override
  public void info(String tag, String msg) {
    Log.i(tag, msg);
  }

  @Override
  public void warn(String tag, String msg) {
    Log.w(tag, msg);
  }

  @Override
  public void debug(String tag, String msg) {
    Log.d(tag, msg);
  }

  static {
    AndroidLogger logger = new AndroidLogger();
    INSTANCE = logger;
  }
}
