package com.dalveren.sc.common.functions;

/**
 * Takes one value.
 */
public interface ValueConsumer<T> {
    void accept(T value);
}
