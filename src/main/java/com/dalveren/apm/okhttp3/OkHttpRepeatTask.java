/*
 * Runs the repeated-request reporter as this module's start step; per the Kotlin suspend
 * convention it returns the COROUTINE_SUSPENDED marker when RepeatReporter.start suspends, so the
 * caller resumes later through the continuation, and returns Unit otherwise, discarding any other
 * result.
 */
package com.dalveren.apm.okhttp3;

import com.dalveren.apm.base.api.module.ModuleProperty;
import com.dalveren.apm.base.task.BaseApmTask;
import com.dalveren.apm.net.repeat.RepeatReporter;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Okhttp重复请求上报
 */
public final class OkHttpRepeatTask extends BaseApmTask {

  public OkHttpRepeatTask(ModuleProperty property) {
    super(property);
  }

  @Override
  public Object onStart(Continuation<? super Unit> continuation) {
    Object e = RepeatReporter.INSTANCE.start(continuation);
    if (e == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
      return e;
    }
    return Unit.INSTANCE;
  }
}
