/*
 * Bridges RxJava error callbacks to a coroutine: each throwable received is rethrown at the stored
 * continuation's suspension point.
 */
package com.dalveren.spx.delivery.sort

import io.reactivex.functions.Consumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException

class ErrorConsumer<T>(
    private val continuation: Continuation<List<String>>,
) : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        onError(e)
    }


    fun onError(e: Throwable) {
        continuation.resumeWithException(e)
    }
}
