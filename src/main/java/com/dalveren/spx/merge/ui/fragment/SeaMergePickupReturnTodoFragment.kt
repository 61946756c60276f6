package com.dalveren.spx.merge.ui.fragment

import android.os.Bundle
import com.dalveren.sc.common.bean.PagingBean
import com.dalveren.sc.common.bean.Result
import com.dalveren.sc.common.helper.paging.PagingLoadHelper
import com.dalveren.spx.merge.bean.MergeTaskItemEntity
import io.reactivex.Single

class SeaMergePickupReturnTodoFragment : MergePickupReturnFragment() {

    /**
     * The todo list is loaded as a whole, so the page parameters are ignored and 0 is passed for both.
     */
    override fun loadPagingBean(
        page: Int,
        pageSize: Int,
        isForceFetch: Boolean
    ): Single<Result<PagingBean<MergeTaskItemEntity>>> {
        return super.loadPagingBean(0, 0, isForceFetch)
    }

    override fun configurePagingHelper(builder: PagingLoadHelper.Builder<MergeTaskItemEntity>) {
        // Unbounded page size so that every task fits into a single page
        builder.setPageSize(Int.MAX_VALUE)
    }

    companion object {

        @JvmStatic
        fun newInstance(taskType: Int): SeaMergePickupReturnTodoFragment {
            val fragment = SeaMergePickupReturnTodoFragment()
            val bundle = Bundle()
            // Keys are plain strings, so a mismatch with the reading side silently yields the
            // Bundle default, 0 or false.
            bundle.putInt("merge_pickup_return_task_type", taskType)
            // This factory always turns smart pickup trips on.
            bundle.putBoolean("support_smarting_pickup_trip", true)
            fragment.arguments = bundle
            return fragment
        }
    }
}
