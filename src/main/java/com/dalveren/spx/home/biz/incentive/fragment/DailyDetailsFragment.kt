/*
 * Shows a pull-to-refresh list of daily stat items, loaded page by page through the
 * activity-scoped MonthlyPreviewViewModel. A success event from the view model clears the list and
 * restarts paging. A failure event only clears it. Each refresh request turns the view model's
 * loading flag on, and finishing or failing turns it off again. Responses go through
 * buildPagingResult, which also records whether the server allows pagination so that onSuccess can
 * check that flag afterwards.
 */
package com.dalveren.spx.home.biz.incentive.fragment

import android.view.View
import androidx.fragment.app.activityViewModels
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dalveren.sc.common.bean.PagingBean
import com.dalveren.sc.common.bean.Result
import com.dalveren.sc.common.helper.paging.PagingLoadHelper
import com.dalveren.sc.common.helper.paging.PagingRequest
import com.dalveren.sc.common.helper.paging.PagingType
import com.dalveren.sc.logger.api.Logger2
import com.dalveren.spx.base.constant.AppEnvironment
import com.dalveren.spx.base.ui.fragment.BaseViewBindingPagingFragment
import com.dalveren.spx.base.update.greyscale.GreyScaleManager
import com.dalveren.spx.home.biz.incentive.DailyDetailsStatItem
import com.dalveren.spx.home.biz.incentive.DailyListPreviewResponse
import com.dalveren.spx.home.biz.incentive.DisplayMode
import com.dalveren.spx.home.biz.incentive.MonthlyPreviewViewModel
import com.dalveren.spx.home.biz.incentive.adapters.DailyDetailsAdapter
import com.dalveren.spx.home.databinding.FragmentDailyDetailsListBinding
import io.reactivex.Single

class DailyDetailsFragment : BaseViewBindingPagingFragment<DailyDetailsStatItem, FragmentDailyDetailsListBinding>() {
    /**
     * Used as the request size unless the grey-scale function in configurePagingHelper is enabled,
     * in which case singleCountPageSize is used.
     */
    private val defaultPageSize = 5
    private val singleCountPageSize = 1
    private val viewModel
        get() = viewModelLazy
    /**
     * Scoped to the host activity rather than this fragment, so its state is shared with other
     * fragments of that activity that ask for the same type.
     */
    private val viewModelLazy: MonthlyPreviewViewModel by activityViewModels()
    private lateinit var mAdapter: DailyDetailsAdapter
    /**
     * Written by buildPagingResult from each response's allowPagination, and read in onSuccess for
     * the same response. It starts true, so the empty-data check cannot run before the first
     * response arrives.
     */
    private var allowPaging = true

    override fun initView() {
        super.initView()
        // Both handlers ignore the emitted Boolean, so any emission triggers the action.
        viewModel.successLiveData.observe(this) { Unit -> forceRefreshSubData(Unit) }
        viewModel.failureLiveData.observe(this) { Unit -> clearDailyViewData(Unit) }
        mAdapter = DailyDetailsAdapter()
        initPagingHelper(
            binding.swipeRefresh,
            binding.dailyDetailsList,
            mAdapter
        )
        // With load-more off, new data arrives only through refreshes.
        setLoadMoreEnabled(false)
        mAdapter.setOnItemClickListener(
            BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
                onItemClick(adapter, view, position)
            })
    }

    override fun onRequest(params: PagingRequest, type: PagingType) {
        super.onRequest(params, type)
        // Only refreshes set the loading flag, which matches the refresh-only resets in onSuccess
        // and onFailure.
        if (type == PagingType.EVENT_REFRESH) {
            Logger2.info(TAG, "onLoadStart force refresh!")
            setForceRefresh(true)
        }
    }


    override fun onSuccess(type: PagingType, bean: PagingBean<DailyDetailsStatItem>) {
        super.onSuccess(type, bean)
        if (type == PagingType.EVENT_REFRESH) {
            Logger2.info(TAG, "handleDataList force refresh end!")
            setForceRefresh(false)
        }
        if (!allowPaging) {
            Logger2.info(TAG, "stop paging and judge data size!")
            // Placeholder rows (emptyData true) are not counted. When paging is off,
            // buildPagingResult adds no placeholder, so a zero here means the response had no
            // rows.
            val dataCount = mAdapter.data.count { !it.emptyData }
            if (dataCount <= 0) {
                Logger2.info(TAG, "stop paging and no data!")
                viewModel.showFailure()
            }
        }
    }


    override fun onFailure(type: PagingType) {
        super.onFailure(type)
        if (type == PagingType.EVENT_REFRESH) {
            Logger2.info(TAG, "handleLoadFailed force refresh end!")
            setForceRefresh(false)
        }
    }


    private fun forceRefreshSubData(b: Boolean?) {
        Logger2.info(TAG, "forceRefreshSubData")
        // Clears the rows first so that data from the previous load is not shown while the new
        // request runs.
        mAdapter.setNewData(emptyList())
        refreshPaging()
    }

    private fun clearDailyViewData(b: Boolean?) {
        Logger2.info(TAG, "clearDailyViewData")
        mAdapter.setNewData(emptyList())
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        viewModel.openDailyDetails(mAdapter.getItem(position), view.context)
    }

    private fun setForceRefresh(forceRefresh: Boolean) {
        viewModel.setLoading(forceRefresh)
    }


    override fun loadPagingBean(
        page: Int,
        pageSize: Int,
        isRefresh: Boolean
    ): Single<Result<PagingBean<DailyDetailsStatItem>>> {
        // The map step runs buildPagingResult on the response, which also updates allowPaging
        // before onSuccess sees the result.
        return viewModel.createDetailRequest(page, pageSize).map {
            buildPagingResult(this,pageSize, it)
        }
    }

    override fun configurePagingHelper(builder: PagingLoadHelper.Builder<DailyDetailsStatItem>) {
        val incentiveUserOneCountPage =
            GreyScaleManager.getInstance().isFunctionSupported("driver_income_app_monthly_data_load_control")
        Logger2.info(TAG, "incentiveUserOneCountPage:$incentiveUserOneCountPage")
        builder.apply {
            // When the grey-scale function is enabled, each request asks for 1 item instead of 5.
            pageSize = if (incentiveUserOneCountPage) singleCountPageSize else defaultPageSize
            endOnRefresh = false
            endOnLoadMore = false
        }
    }

    companion object {
        private const val TAG = "DailyDetailsFragment"

        @JvmStatic
        fun newInstance(): DailyDetailsFragment =
            DailyDetailsFragment()

        // Maps the daily list response to paging data; when paging is allowed but nothing came back,
        // a single empty placeholder item is added.
        fun buildPagingResult(f: DailyDetailsFragment,pageSize: Int,
            result: Result<DailyListPreviewResponse>
        ): Result<PagingBean<DailyDetailsStatItem>> {
            // A missing data block counts as pagination not allowed.
            f.allowPaging = result.data?.allowPagination ?: false
            val list = mutableListOf<DailyDetailsStatItem>()
            // Rows are built only on strict success with a non-null list. Otherwise the list stays
            // empty, but retcode and message are still passed through.
            if(result.isStrictSuccess && result.data!!.dailyDetailList != null){
                result.data!!.dailyDetailList!!.forEach {
                    val stateItems = f.viewModel.buildItems(
                        it.deliveredOrders, it.pickedUpOrders, it.returnedOrders,
                        AppEnvironment.isVariantF()
                    )
                    // In AMOUNT mode the row shows totalAmount, and in any other mode it shows
                    // totalPoint.
                    val summary = if (f.viewModel.displayMode == DisplayMode.AMOUNT) it.totalAmount else it.totalPoint
                    list.add(DailyDetailsStatItem(it.date, it.startTime, summary, f.viewModel.displayTotal, stateItems))
                }
            }
            Logger2.info(TAG, "fetch data allow paging: ${f.allowPaging}")
            // When pagination is off, the first PagingBean argument is one less than pageSize, so
            // 5 becomes 4 and 1 becomes 0. When pagination is on and no rows came back, the list
            // gets a single placeholder instead.
            var page = pageSize
            if (!f.allowPaging) {
                page -= 1
            } else if (list.isEmpty()) {
                Logger2.info(TAG, "allow paging and with empty data!")
                list.add(DailyDetailsStatItem("", 0, "", "", emptyList(), true))
            }
            return Result(
                PagingBean(page, list, -1),
                result.retcode, result.message
            )
        }
    }

}
