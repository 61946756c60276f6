/*
 * Error-side bridge for display lists: it logs the failure and resumes the waiting coroutine
 * normally with an empty list, so the suspended caller never receives the exception.
 */
package com.dalveren.spx.delivery.sort

import com.dalveren.sc.logger.api.Logger2
import com.dalveren.spx.base.bean.delivery.ExpressDisplayBean
import io.reactivex.functions.Consumer
import kotlin.coroutines.Continuation

class DisplayListErrorHandler(
    private val continuation: Continuation<MutableList<ExpressDisplayBean>>,
) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Logger2.error(
            "SmartSortManager",
            "geDisplayBeanList: ",
            t,
        )
        continuation.resumeWith(Result.success(mutableListOf()))
    }
}
