/*
 * Rx mapping step that unwraps a Result to its data payload; one shared stateless instance sits in
 * the companion object for reuse.
 */
package com.dalveren.spx.delivery.sort

import com.dalveren.sc.common.bean.Result
import com.dalveren.spx.delivery.bean.order.ExpressListResp
import io.reactivex.functions.Function

class ExpressListExtractor : Function<Result<ExpressListResp>, ExpressListResp> {
    override fun apply(t: Result<ExpressListResp>): ExpressListResp {
        return t.data
    }

    companion object {
        val instance = ExpressListExtractor()
    }
}
