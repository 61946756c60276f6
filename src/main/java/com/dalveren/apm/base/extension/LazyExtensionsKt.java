/*
 * Creates Kotlin Lazy values backed by FastLazyImpl, which receives the initializer function.
 */
package com.dalveren.apm.base.extension;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class LazyExtensionsKt {
    public static final <T> Lazy<T> lazy(Function0<? extends T> function0) {
        return new FastLazyImpl<>(function0);
    }
}
