/*
 * Stateless RxJava mapper that unwraps a paged server result into its finalList. This lets a
 * stream of Result<PagingBean> feed consumers that expect a plain list of sequence beans.
 */
package com.dalveren.spx.delivery.sort

import com.dalveren.sc.common.bean.PagingBean
import com.dalveren.sc.common.bean.Result
import com.dalveren.spx.base.bean.sequence.DeliveryTodoSequenceBean
import io.reactivex.functions.Function

object PagingListMapper : Function<Result<PagingBean<DeliveryTodoSequenceBean>>, List<DeliveryTodoSequenceBean>> {
    fun toFinalList(result: Result<PagingBean<DeliveryTodoSequenceBean>>): List<DeliveryTodoSequenceBean> {
        return result.data.finalList
    }

    override fun apply(t: Result<PagingBean<DeliveryTodoSequenceBean>>): List<DeliveryTodoSequenceBean> {
        return toFinalList(t)
    }
}
