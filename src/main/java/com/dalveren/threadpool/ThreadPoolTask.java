package com.dalveren.threadpool;

/**
 * A unit of work run by ThreadPoolManager; the result is handed back to nobody, the pool only
 * runs it.
 */
public interface ThreadPoolTask<T> {
    T onDoTask();
}
