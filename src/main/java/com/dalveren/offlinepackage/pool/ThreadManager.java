/*
 * Keeps one executor per pool Type and hands it out through ThreadManager wrappers that delegate
 * ExecutorService calls to it. getOrCreate builds the wrapper and its executor on the first
 * request for a type and returns the same object afterwards, so the thread count matters only the
 * first time. Threads come from a factory that installs a handler which logs uncaught exceptions.
 */
package com.dalveren.offlinepackage.pool;

import com.dalveren.offlinepackage.utils.OfflineLog;

import java.util.List;
import java.util.Map;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public class ThreadManager extends AbstractExecutorService {
  private ExecutorService executor;
  /**
   * Shared by all callers and keyed by Type. Entries are never removed here.
   */
  private static final Map<Type, ThreadManager> managers = new ConcurrentHashMap<Type, ThreadManager>();
  private  UncaughtHandler uncaughtHandler = new UncaughtHandler();
  private ThreadFactoryImpl threadFactory = new ThreadFactoryImpl();

  public enum Type {
    CACHE,
    SINGLE,
    FIXED,
    SCHEDULED,
  }

  private ThreadManager() {
  }


  /**
   * Inner class bound to its manager. It logs the throwable in place of the thread's default
   * handling.
   */
  class UncaughtHandler implements Thread.UncaughtExceptionHandler {

    @Override
    public void uncaughtException(Thread t, Throwable e) {
      OfflineLog.log("uncaught exception" + e.toString() );
    }
  }

  class ThreadFactoryImpl implements ThreadFactory {

    @Override
    public Thread newThread(Runnable r) {
      Thread thread = new Thread(r);
      // Every thread this pool creates gets the owning manager's handler.
      thread.setUncaughtExceptionHandler(getUncaughtHandler(ThreadManager.this));
      return thread;
    }
  }

  static UncaughtHandler getUncaughtHandler(ThreadManager manager) {
   return manager.uncaughtHandler;
  }


  /**
   * Passes 0 as the thread count. For CACHE and SINGLE the count is unused, and for a type already
   * created it is ignored.
   */
  public synchronized static ThreadManager get(Type type) {
    ThreadManager manager = getOrCreate(type, 0);
    return manager;
  }


  /**
   * Synchronized on the class so two callers cannot build two executors for one type. An existing
   * executor is reused and the threads argument is ignored.
   */
  public synchronized static ThreadManager getOrCreate(Type type, int threads) {
    ThreadManager manager = managers.get(type);
    if (manager == null) {
      manager = new ThreadManager();
      managers.put(type, manager);
    }
    switch (type) {
      case FIXED -> {
        if (manager.executor == null) {
          manager.executor = Executors.newFixedThreadPool(threads, manager.threadFactory);
        }
      }
      case CACHE -> {
        if (manager.executor == null) {
          manager.executor = Executors.newCachedThreadPool(manager.threadFactory);
        }
      }
      case SINGLE -> {
        if (manager.executor == null) {
          manager.executor = Executors.newSingleThreadExecutor(manager.threadFactory);
        }
      }
      case SCHEDULED -> {
        if (manager.executor == null) {
          manager.executor = Executors.newScheduledThreadPool(threads, manager.threadFactory);
        }
      }
    }
    return manager;
  }

  @Override
  public boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
    return executor.awaitTermination(timeout, unit);
  }

  // 非定时线程池时直接提交执行，忽略延迟
  public Future<?> schedule2(Runnable command, int delay, TimeUnit unit) {
    // A SCHEDULED manager honours the delay. Any other type, such as CACHE, hands the command
    // straight to submit and returns submit's Future.
    if (executor == null || !(executor instanceof ScheduledExecutorService)) {
      return submit(command);
    } else {
      return ((ScheduledExecutorService) executor).schedule(command, delay, unit);
    }
  }

  @Override
  public void execute(Runnable command) {
    executor.execute(command);
  }

  @Override
  public boolean isShutdown() {
    return executor.isShutdown();
  }

  @Override
  public boolean isTerminated() {
    return executor.isTerminated();
  }

  @Override
  public void shutdown() {
    executor.shutdown();
  }

  @Override
  public List<Runnable> shutdownNow() {
    return executor.shutdownNow();
  }

  @Override
  public Future<?> submit(Runnable task) {
    // Returns null instead of throwing when no executor exists.
    if (executor != null) {
      return executor.submit(task);
    } else {
      return null;
    }
  }

}
