/*
 * Holds shared executors and a main-thread Handler: a worker pool, a single-thread executor that
 * runs tasks one at a time in submission order, and a helper that posts to the main thread.
 * newFixedThreadPool instead creates a fresh pool on each call.
 */
package com.dalveren.sc.netdiagnosis.core.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 封装常用线程操作
 */
public class ThreadUtil {
    
    /**
     * 主线程Handler
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    
    /**
     * 工作线程池
     */
    public static final ExecutorService workerPool = new ThreadPoolExecutor(
        9, 50, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
    
    /**
     * 定义一个单线程的线程池。
     * 需要按顺序执行任务，但任务不需要在主线程执行时使用。
     */
    public static final ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();
    
    /**
     * @return 获取工作线程池
     */
    public static ExecutorService getWorkerPool() {
        // The pool's queue has no bound, so tasks beyond the nine core threads wait in the queue
        // and the pool does not grow toward its maximum of 50.
        return workerPool;
    }
    
    /**
     * 创建固定大小的线程池
     *
     * @param threadCount Fixed Thread Pool 大小
     */
    public static ExecutorService newFixedThreadPool(int threadCount) {
        // Each call builds a new pool that nothing here keeps track of, so the caller owns it and
        // must shut it down.
        return Executors.newFixedThreadPool(threadCount);
    }
    
    /**
     * @return 获取公共的单线程Executor
     */
    public static ExecutorService getSingleThreadExecutor() {
        return singleThreadExecutor;
    }
    
    /**
     * 在主线程下运行
     *
     * @param runnable 执行任务
     */
    public static void runOnMainThread(Runnable runnable) {
        // The runnable is always queued, even when called from the main thread, so it runs later
        // rather than inline.
        mainHandler.post(runnable);
    }
}
