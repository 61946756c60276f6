/*
 * Acts as a no-argument callback that completes a single-value RxJava emitter with the given
 * group's orders, null entries removed.
 */
package com.dalveren.spx.delivery.sort

import com.dalveren.spx.base.bean.delivery.ExpressDisplayBean
import io.reactivex.SingleEmitter

class EmitOrdersInGroupAction(
    private val emitter: SingleEmitter<List<ExpressDisplayBean>>,
    private val model: SmartSequenceViewModel,
    private val groupId: String,
) : Function0<Unit> {
    override fun invoke() {
        emitter.onSuccess(model.getGroupOrders(groupId).filterNotNull())
    }
}
