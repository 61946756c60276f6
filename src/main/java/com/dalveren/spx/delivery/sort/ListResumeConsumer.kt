/*
 * Resumes a suspended caller with the list an RxJava stream emits.
 */
package com.dalveren.spx.delivery.sort

import com.dalveren.spx.base.bean.sequence.DeliveryTodoSequenceBean
import io.reactivex.functions.Consumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class ListResumeConsumer(private val continuation: Continuation<List<DeliveryTodoSequenceBean>>) : Consumer<List<DeliveryTodoSequenceBean>> {
    fun onListLoaded(list: List<DeliveryTodoSequenceBean>) {
        // toMutableList hands the caller a separate copy, so the caller's later changes don't
        // touch the emitted list.
        continuation.resume(list.toMutableList())
    }

    override fun accept(t: List<DeliveryTodoSequenceBean>) {
        onListLoaded(t)
    }
}
