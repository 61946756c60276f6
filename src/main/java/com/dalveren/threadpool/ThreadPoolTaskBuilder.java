package com.dalveren.threadpool;

/**
 * Describes one task and submits it to the pool of the chosen type (IO when none is set).
 */
public class ThreadPoolTaskBuilder<T> {

    private ThreadPoolType threadPoolType = ThreadPoolType.IO;

    private ThreadPoolTask<T> task;

    public ThreadPoolTaskBuilder<T> setThreadPoolType(ThreadPoolType threadPoolType) {
        this.threadPoolType = threadPoolType;
        return this;
    }

    public ThreadPoolTaskBuilder<T> setTask(ThreadPoolTask<T> task) {
        this.task = task;
        return this;
    }

    /**
     * May throw RejectedExecutionException when the pool refuses the task.
     */
    public void execute() {
        if (task == null) {
            throw new IllegalStateException("task is null");
        }
        ThreadPoolManager.getInstance().execute(threadPoolType, task);
    }
}
