/*
 * Sends each log line to Logan, appending the throwable's stack trace when present and passing
 * level as the Logan log type. A Logan failure is written to the system log instead of being
 * thrown.
 */
package com.dalveren.sc.android.business.logger;

import android.util.Log;

import com.openlog.logan.Logan;
import com.dalveren.sc.logger.api.LogPrinter;

public class LoganLogWriter extends LogPrinter {

  public LoganLogWriter() {
    super(4);
  }

  @Override
  public void print(int level, String module, String tag, String msg, Throwable tr) {
    String content = msg;
    if (tr != null) {
      content = content + "\n" + Log.getStackTraceString(tr);
    }
    try {
      Logan.w(content, level);
    } catch (Exception e) {
      Log.e("LoganLogWriter", "write: ", e);
    }
  }
}
