/*
 * Rx error callback that resumes the waiting coroutine normally with an empty sequence list; the
 * throwable is dropped without logging.
 */
package com.dalveren.spx.delivery.sort

import com.dalveren.spx.base.bean.sequence.DeliveryTodoSequenceBean
import io.reactivex.functions.Consumer
import kotlin.coroutines.Continuation

class SequenceListErrorHandler(
    private val continuation: Continuation<MutableList<DeliveryTodoSequenceBean>>,
) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        continuation.resumeWith(Result.success(mutableListOf()))
    }
}
