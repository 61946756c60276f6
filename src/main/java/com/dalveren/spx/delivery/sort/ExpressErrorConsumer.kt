/*
 * Bridges an RxJava error callback to a suspended caller awaiting one order. The caller resumes
 * with null, so a failure reads as no order, and the error is then logged.
 */
package com.dalveren.spx.delivery.sort

import com.dalveren.sc.logger.api.Logger2
import com.dalveren.spx.base.bean.delivery.ExpressDisplayBean
import io.reactivex.functions.Consumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class ExpressErrorConsumer(private val continuation: Continuation<ExpressDisplayBean?>) : Consumer<Throwable> {
    fun onExpressError(e: Throwable) {
        continuation.resume(null)
        Logger2.error("SmartSortManager", "requestOrderInfo: ", e)
    }

    override fun accept(t: Throwable) {
        onExpressError(t)
    }
}
