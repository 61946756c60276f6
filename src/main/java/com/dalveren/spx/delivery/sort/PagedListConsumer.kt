/*
 * Bridges an RxJava success callback to a coroutine by resuming the stored continuation with the
 * page's string list.
 */
package com.dalveren.spx.delivery.sort

import com.dalveren.sc.common.bean.PagingResp
import com.dalveren.sc.common.bean.Result
import io.reactivex.functions.Consumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class PagedListConsumer<T>(
    private val continuation: Continuation<List<String>>,
) : Consumer<Result<PagingResp<String>>> {

    override fun accept(result: Result<PagingResp<String>>) {
        onPageLoaded(result)
    }


    fun onPageLoaded(result: Result<PagingResp<String>>) {
        val resp = result.data
        // A null data payload or list resumes with an empty list, and null entries are dropped.
        continuation.resume(resp?.list?.filterNotNull() ?: listOf())
    }
}
