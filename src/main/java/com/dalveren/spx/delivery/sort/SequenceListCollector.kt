/*
 * Rx success callback that resumes a waiting coroutine with a mutable copy of the emitted sequence
 * list, so the caller may edit it freely.
 */
package com.dalveren.spx.delivery.sort

import com.dalveren.spx.base.bean.sequence.DeliveryTodoSequenceBean
import io.reactivex.functions.Consumer
import kotlin.coroutines.Continuation

class SequenceListCollector(
    private val continuation: Continuation<MutableList<DeliveryTodoSequenceBean>>,
) : Consumer<List<DeliveryTodoSequenceBean>> {
    override fun accept(t: List<DeliveryTodoSequenceBean>) {
        continuation.resumeWith(Result.success(t.toMutableList()))
    }
}
