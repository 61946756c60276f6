/*
 * Base for one diagnosis step whose worker-thread run returns a string-renderable result; retrying
 * defaults to off.
 */
package com.dalveren.sc.netdiagnosis.core.base;

import androidx.annotation.WorkerThread;

public abstract class DiagnosisTask<T extends ResultStringProvider> {

  @WorkerThread
  public abstract T run();

  public abstract String getTag();

  public boolean isRetryable() {
    return false;
  }
}
