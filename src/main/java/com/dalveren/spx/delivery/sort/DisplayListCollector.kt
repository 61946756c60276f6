/*
 * Bridges an RxJava success callback into a suspended coroutine by resuming its continuation with
 * the response's display items.
 */
package com.dalveren.spx.delivery.sort

import com.dalveren.spx.base.bean.delivery.ExpressDisplayBean
import com.dalveren.spx.delivery.bean.order.ExpressListResp
import io.reactivex.functions.Consumer
import kotlin.coroutines.Continuation

class DisplayListCollector(
    private val continuation: Continuation<MutableList<ExpressDisplayBean>>,
) : Consumer<ExpressListResp> {
    override fun accept(t: ExpressListResp) {
        val list: MutableList<ExpressDisplayBean> =
            (t.doGroupList + t.lockerGroupList + t.doList).toMutableList()
        continuation.resumeWith(Result.success(list))
    }
}
