/*
 * Produces one value of type R on demand, taking no arguments.
 */
package com.dalveren.sc.tracker.function;

/**
 * 提供一个结果
 */
public interface ResultSupplier<R> {
    R invoke();
}
