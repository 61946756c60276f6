/*
 * Turns an RxJava order-list result into the single bean a suspended caller awaits. The
 * constructor's type picks which list of the response is read, and that list's first entry resumes
 * the continuation.
 */
package com.dalveren.spx.delivery.sort

import com.dalveren.sc.common.bean.Result
import com.dalveren.spx.base.bean.delivery.ExpressDisplayBean
import com.dalveren.spx.delivery.bean.order.ExpressListResp
import io.reactivex.functions.Consumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class ExpressFirstConsumer(private val continuation: Continuation<ExpressDisplayBean?>, private val type: Int) : Consumer<Result<ExpressListResp>> {
    @Suppress("CognitiveComplexMethod")
    fun onExpressResult(result: Result<ExpressListResp>?) {
        var bean: ExpressDisplayBean? = null
        if (result != null && result.data != null) {
            // type 1 reads doGroupList and 3 reads lockerGroupList; any other value, such as 0 or
            // 2, falls back to doList.
            when (type) {
                1 -> bean = result.data!!.doGroupList?.firstOrNull()
                3 -> {
                    bean = result.data!!.lockerGroupList?.firstOrNull()
                }
                else -> {
                    bean = result.data!!.doList?.firstOrNull()
                }
            }
        }
        // Resumes with null when the result, its data or the chosen list is null or empty.
        continuation.resume(bean)
    }

    override fun accept(t: Result<ExpressListResp>) {
        onExpressResult(t)
    }
}
