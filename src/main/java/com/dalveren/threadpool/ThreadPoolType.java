package com.dalveren.threadpool;

/**
 * Kind of pool a task runs on: IO for blocking work, CPU for computation, Single for work that
 * must run one task at a time in submission order.
 */
public enum ThreadPoolType {
    IO,
    CPU,
    Single
}
