/*
 * Adapts a Runnable to ThreadPoolTask: onDoTask runs it on the calling thread and returns Unit,
 * and any exception from the Runnable propagates.
 */
package com.dalveren.apm.base.thread;

import com.dalveren.threadpool.ThreadPoolTask;

import kotlin.Unit;

public final class RunnableTask<T> implements ThreadPoolTask<Object> {

    public final Runnable runnable;

    @Override
    public Object onDoTask() {
        this.runTask();
        return Unit.INSTANCE;
    }

    public final void runTask() {
        this.runnable.run();
    }

    public RunnableTask(Runnable runnable) {
        this.runnable = runnable;
    }
}
