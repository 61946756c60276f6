@file:JvmName("LazyFunctions")

package com.dalveren.apm.base.extension

/**
 * Kotlin entry point for [LazyExtensionsKt.lazy], so Kotlin files can import
 * `com.dalveren.apm.base.extension.lazy` in place of the standard one.
 */
fun <T> lazy(initializer: () -> T): Lazy<T> = LazyExtensionsKt.lazy(initializer)

/**
 * Lazy over a value factory, for factories kept as function values.
 */
@JvmName("lazyOfFactory")
fun <T> (() -> T).lazy(): Lazy<T> = LazyExtensionsKt.lazy(this)
