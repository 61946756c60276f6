/*
 * Runs coroutine blocks on a thread pool selected by ThreadPoolType, wrapping each block in a
 * RunnableTask submitted through ThreadPoolTaskBuilder. When the pool rejects a task, the
 * coroutine's job is cancelled with the rejection as cause, and the block is still dispatched to
 * Dispatchers.IO. Combining this dispatcher with a context whose interceptor is a main-thread
 * dispatcher is reported as an error when ApmGlobal is enabled.
 */
package com.dalveren.apm.base.thread;

import com.dalveren.apm.base.ApmGlobal;
import com.dalveren.apm.base.log.ApmErrorReporter;
import com.dalveren.apm.base.log.ApmLog;
import com.dalveren.threadpool.ThreadPoolTaskBuilder;
import com.dalveren.threadpool.ThreadPoolType;

import java.util.concurrent.CancellationException;
import java.util.concurrent.RejectedExecutionException;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class AThreadPoolDispatcher extends CoroutineDispatcher {

  public final ThreadPoolType threadPoolType;

  @Override
  public void dispatch(CoroutineContext context, Runnable block) {
    try {
      ThreadPoolTaskBuilder builder = new ThreadPoolTaskBuilder<>();
      builder.setThreadPoolType(this.threadPoolType);
      builder.setTask(new RunnableTask<>(block));
      builder.execute();
    } catch (RejectedExecutionException e) {
      ApmLog.INSTANCE.logWithThrowable("AThreadPool", "Coroutine thread dispatch failed", e);
      CancellationException cancellation = new CancellationException("The task was rejected");
      cancellation.initCause(e);
      // The block must still run for the continuation to resume, so it goes to IO after the job is
      // cancelled and then sees the cancellation.
      JobKt.cancel(context, cancellation);
      Dispatchers.getIO().dispatch(context, block);
    }

  }

  @Override
  public CoroutineContext plus(CoroutineContext context) {
    // When the check is enabled, report rethrows the UnsupportedOperationException, so plus does
    // not complete.
    if (ApmGlobal.INSTANCE.isEnabled()) {
      ContinuationInterceptor interceptor = context.get(ContinuationInterceptor.Key);
      if (interceptor instanceof MainCoroutineDispatcher) {
        ApmErrorReporter.INSTANCE.report(new UnsupportedOperationException("you can not plus a context running in main thread. because it's meaningless"));
      }
    }

    return super.plus(context);
  }

  public AThreadPoolDispatcher(ThreadPoolType threadPoolType) {
    super();
    this.threadPoolType = threadPoolType;
  }
}
