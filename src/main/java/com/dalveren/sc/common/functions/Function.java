package com.dalveren.sc.common.functions;

/**
 * Turns a T into an R.
 */
public interface Function<T, R> {
    R apply(T value);
}
