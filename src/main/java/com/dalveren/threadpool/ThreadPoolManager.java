package com.dalveren.threadpool;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Shared pools of the app: the primary executor runs IO tasks, the secondary CPU tasks and the
 * tertiary the single-thread tasks. Each can be replaced by the host; an exception thrown by a
 * task goes to the uncaught exception handler, if one is set.
 */
public final class ThreadPoolManager {

    /**
     * Receives what a pooled task throws.
     */
    public interface UncaughtExceptionHandler {
        void uncaughtException(Thread thread, Throwable e);
    }

    private static final ThreadPoolManager INSTANCE = new ThreadPoolManager();

    private volatile Executor primaryExecutor;
    private volatile Executor secondaryExecutor;
    private volatile Executor tertiaryExecutor;
    private volatile UncaughtExceptionHandler uncaughtExceptionHandler;

    private ThreadPoolManager() {
        int cores = Math.max(2, Runtime.getRuntime().availableProcessors());
        primaryExecutor = Executors.newCachedThreadPool(new NamedThreadFactory("tp-io-"));
        secondaryExecutor = Executors.newFixedThreadPool(cores, new NamedThreadFactory("tp-cpu-"));
        tertiaryExecutor = Executors.newSingleThreadExecutor(new NamedThreadFactory("tp-single-"));
    }

    public static ThreadPoolManager getInstance() {
        return INSTANCE;
    }

    public void setUncaughtExceptionHandler(UncaughtExceptionHandler handler) {
        this.uncaughtExceptionHandler = handler;
    }

    public void setPrimaryExecutor(Executor executor) {
        if (executor != null) {
            this.primaryExecutor = executor;
        }
    }

    public void setSecondaryExecutor(Executor executor) {
        if (executor != null) {
            this.secondaryExecutor = executor;
        }
    }

    public void setTertiaryExecutor(Executor executor) {
        if (executor != null) {
            this.tertiaryExecutor = executor;
        }
    }

    <T> void execute(ThreadPoolType type, final ThreadPoolTask<T> task) {
        Executor executor;
        switch (type) {
            case CPU:
                executor = secondaryExecutor;
                break;
            case Single:
                executor = tertiaryExecutor;
                break;
            case IO:
            default:
                executor = primaryExecutor;
                break;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    task.onDoTask();
                } catch (Throwable e) {
                    UncaughtExceptionHandler handler = uncaughtExceptionHandler;
                    if (handler != null) {
                        handler.uncaughtException(Thread.currentThread(), e);
                    } else {
                        throw e;
                    }
                }
            }
        });
    }

    private static final class NamedThreadFactory implements ThreadFactory {
        private final String prefix;
        private final AtomicInteger count = new AtomicInteger(0);

        NamedThreadFactory(String prefix) {
            this.prefix = prefix;
        }

        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, prefix + count.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        }
    }
}
