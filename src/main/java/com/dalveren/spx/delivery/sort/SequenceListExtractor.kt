/*
 * Rx mapping step that turns a paged Result into its item list by reading data.list, dropping the
 * paging metadata; the companion holds one shared stateless instance.
 */
package com.dalveren.spx.delivery.sort

import com.dalveren.sc.common.bean.PagingResp
import com.dalveren.sc.common.bean.Result
import com.dalveren.spx.base.bean.sequence.DeliveryTodoSequenceBean
import io.reactivex.functions.Function

class SequenceListExtractor : Function<Result<PagingResp<DeliveryTodoSequenceBean>>, List<DeliveryTodoSequenceBean>> {
    override fun apply(t: Result<PagingResp<DeliveryTodoSequenceBean>>): List<DeliveryTodoSequenceBean> {
        return t.data.list
    }

    companion object {
        val instance = SequenceListExtractor()
    }
}
