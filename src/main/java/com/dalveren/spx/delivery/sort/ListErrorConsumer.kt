/*
 * Turns an RxJava error into a normal coroutine result. The waiting caller resumes with an empty
 * mutable list, and the Throwable is discarded without logging.
 */
package com.dalveren.spx.delivery.sort

import com.dalveren.spx.base.bean.sequence.DeliveryTodoSequenceBean
import io.reactivex.functions.Consumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class ListErrorConsumer(private val continuation: Continuation<List<DeliveryTodoSequenceBean>>) : Consumer<Throwable> {
    fun onListError(e: Throwable) {
        continuation.resume(mutableListOf())
    }

    override fun accept(t: Throwable) {
        onListError(t)
    }
}
