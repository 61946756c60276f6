/*
 * Reports errors in one of two modes chosen by ApmGlobal.isEnabled: when it is true the error is
 * rethrown unchanged to the caller, otherwise it is only logged. The other report methods wrap a
 * message in the matching exception type and pass it to report.
 */
package com.dalveren.apm.base.log;

import com.dalveren.apm.base.ApmGlobal;

public final class ApmErrorReporter {

  public static final ApmErrorReporter INSTANCE;

  public static void reportIllegalArgument(String msg) {
    report(new IllegalArgumentException(msg));
  }

  /**
   * When enabled, callers unwind with this exception, including checked ones, which are not
   * wrapped; when disabled, callers carry on after the call.
   */
  public static void report(Throwable error) {
    if (ApmGlobal.INSTANCE.isEnabled()) {
      throw ApmErrorReporter.<RuntimeException>sneakyThrow(error);
    } else {
      ApmLog.INSTANCE.errorWithThrowable("ApmError", error);
    }
  }

  public static void reportRuntime(String msg) {
    report(new RuntimeException(msg));
  }

  public static void reportIllegalState(String msg) {
    report(new IllegalStateException(msg));
  }

  // Rethrows any throwable, checked or not, without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  static {
    ApmErrorReporter reporter = new ApmErrorReporter();
    INSTANCE = reporter;
  }
}
