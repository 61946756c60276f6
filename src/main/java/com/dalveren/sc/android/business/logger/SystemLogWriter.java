/*
 * Prints each log line to the Android system log at the given level, using module as the tag and
 * ignoring moduleTag. It appends the stack trace when a throwable is present.
 */
package com.dalveren.sc.android.business.logger;

import android.util.Log;

import com.dalveren.sc.logger.api.LogPrinter;

public class SystemLogWriter extends LogPrinter {

  public SystemLogWriter() {
    super(Integer.MIN_VALUE);
  }

  @Override
  public void print(int level, String module, String moduleTag, String msg, Throwable tr) {
    String tag = module;
    String content = msg;
    if (tr != null) {
      content = content + "\n" + Log.getStackTraceString(tr);
    }
    Log.println(level, tag, content);
  }
}
