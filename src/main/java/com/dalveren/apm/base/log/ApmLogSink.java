/*
 * Destination for tagged log messages at four levels: error, info, warn and debug.
 */
package com.dalveren.apm.base.log;

public interface ApmLogSink {

  void error(String tag, String msg);

  void info(String tag, String msg);

  void warn(String tag, String msg);

  void debug(String tag, String msg);
}
