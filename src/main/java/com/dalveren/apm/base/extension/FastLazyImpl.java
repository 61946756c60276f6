package com.dalveren.apm.base.extension;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * Lazy whose initializer runs at most once: the thread that wins the flag computes the value and
 * the others spin until it is published. Meant for one process only.
 */
final class FastLazyImpl<T> implements Lazy<T>, Serializable {

    private final Function0<? extends T> initializer;

    private volatile Object value = UninitializedValue.instance;

    private final AtomicBoolean hasInit = new AtomicBoolean(false);

    FastLazyImpl(Function0<? extends T> initializer) {
        this.initializer = initializer;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T getValue() {
        if (value != UninitializedValue.instance) {
            return (T) value;
        }
        if (hasInit.compareAndSet(false, true)) {
            try {
                value = initializer.invoke();
            } catch (Throwable t) {
                hasInit.set(false);
                throw t;
            }
        }
        while (value == UninitializedValue.instance) {
            if (!hasInit.get()) {
                return getValue();
            }
            Thread.yield();
        }
        return (T) value;
    }

    @Override
    public boolean isInitialized() {
        return hasInit.get();
    }

    @Override
    public String toString() {
        return String.valueOf(getValue());
    }
}
