/*
 * Builds lazy values through FastLazyImpl instead of the standard library's lazy.
 */
package com.dalveren.sc.chat.common

internal fun<T> createLazy(initializer: () -> T): Lazy<T> =
    FastLazyImpl(initializer)
