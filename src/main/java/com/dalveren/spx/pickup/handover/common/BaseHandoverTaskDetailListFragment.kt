/*
 * Shows a paged list of pickup task details for a handover flow, with a bottom bar for starting or
 * continuing a handover. In onCreate, the display config and presenter type are read from the
 * arguments, and the presenter is created and attached. This must happen before initView or any
 * fetch, because the adapter, page id and fetches all read that config and presenter. On each
 * load, fetchPagingResp asks the presenter for a page, and loadPagingBeanByType may regroup the
 * rows by trip. showHandoverDetail stores the handover task id that the button text, counters and
 * scan action depend on.
 */
package com.dalveren.spx.pickup.handover.common

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.annotation.WorkerThread
import com.dalveren.sc.common.bean.PagingBean
import com.dalveren.sc.common.bean.PagingResp
import com.dalveren.sc.common.bean.Result
import com.dalveren.sc.common.bean.event.BaseEvent
import com.dalveren.sc.common.helper.paging.PagingLoadHelper
import com.dalveren.sc.common.helper.paging.PagingType
import com.dalveren.sc.common.util.NetworkUtils2
import com.dalveren.sc.common.widget.listener.OnSingleClickListener
import com.dalveren.sc.logger.api.Logger2
import com.dalveren.spx.base.databinding.FragmentPickupGeneralListBinding
import com.dalveren.spx.base.event.TabUpdateEvent
import com.dalveren.spx.base.manager.ConfigManager
import com.dalveren.spx.base.manager.OfflineStatusCheckManager
import com.dalveren.spx.base.ui.fragment.BaseViewBindingPagingFragment
import com.dalveren.spx.base.utils.FeatureToggles
import com.dalveren.spx.pickup.bean.PickupTaskDetailBean
import com.dalveren.spx.pickup.bean.handover.HandoverDetailBean
import com.dalveren.spx.pickup.bean.smartpickup.TripHeaderInfo
import com.dalveren.spx.pickup.handover.common.contract.HandoverListPresenter
import com.dalveren.spx.pickup.handover.common.contract.HandoverListView
import com.dalveren.spx.pickup.handover.common.contract.HandoverPresenterFactory
import com.dalveren.spx.pickup.helper.HandoverTypeResolver
import com.dalveren.spx.pickup.PickupStringIds
import com.dalveren.spx.pickup.ui.adapter.quick.ExpandablePickupTripAdapter
import com.dalveren.spx.pickup.utils.PickupHelper
import com.dalveren.spx.pickup.utils.PickupUtils
import com.dalveren.sc.common.util.AppContextHolder
import com.dalveren.sc.tracing.CachingTracer
import io.reactivex.Single
import java.util.TreeMap

/**
 * Base fragment for handover task detail list.
 */
abstract class BaseHandoverTaskDetailListFragment :
    BaseViewBindingPagingFragment<PickupTaskDetailBean, FragmentPickupGeneralListBinding>(),
    HandoverListView {
    /**
     * Started in onResult as a child of the page span and finished in onSuccess, so it times the
     * stretch from result delivery to success handling.
     */
    private var traceSpan: io.opentracing.Span? = null
    private lateinit var taskAdapter: ExpandablePickupTripAdapter
    private lateinit var presenter: HandoverListPresenter
    /**
     * Null until showHandoverDetail or setHandoverTaskId sets it; a non-empty value switches the
     * button text to "continue" and turns on the counters.
     */
    private var handoverTaskId: String? = null
    /**
     * Holder default; onCreate replaces it only when the arguments carry a serialized config under
     * the config key.
     */
    private var handoverDisplayConfig: HandoverDisplayConfig =
        HandoverDisplayConfigHolder.getDisplayConfig()

    override fun setLoading(isLoading: Boolean) {
        setLoadingVisible(isLoading)
    }

    override fun onVisible() {
        super.onVisible()
        // The offline check starts only with the toggle on and while an activity is attached;
        // otherwise it is silently skipped.
        if (FeatureToggles.isPickupOfflineModeEnabled()) {
            activity?.let { OfflineStatusCheckManager.getInstance().start(it) }
        }
    }

    fun getHandoverTaskId(): String? = handoverTaskId

    fun setHandoverTaskId(taskId: String?) {
        handoverTaskId = taskId
    }

    /**
     * True for driver-to-station handovers even with no task id; a null or empty id alone counts
     * as no progress.
     */
    fun hasHandoverProgress(): Boolean {
        return HandoverTypeResolver.isDriverToStation() ||
            !TextUtils.isEmpty(handoverTaskId)
    }

    fun groupByTripIfNeeded(
        result: Single<Result<PagingBean<PickupTaskDetailBean>>>,
    ): Single<Result<PagingBean<PickupTaskDetailBean>>> {
        // RxJava map transforms only a successful emission; an error signal passes through
        // untouched.
        return result.map(this::mapPagingResult)
    }

    private fun mapPagingResult(
        result: Result<PagingBean<PickupTaskDetailBean>>,
    ): Result<PagingBean<PickupTaskDetailBean>> {
        val mappedList = mutableListOf<PickupTaskDetailBean>()
        // Only strictly successful results are grouped; otherwise an empty list is returned but
        // retcode and message are kept, so callers still see the failure code.
        if (result.isStrictSuccess()) {
            val originTaskLit = result.data.finalList
            val displayTaskList = groupTasksByTrip(originTaskLit)
            mappedList.addAll(displayTaskList)
        }
        // The paging bean is rebuilt from the flat list, so the result carries the grouped rows
        // rather than the original bean.
        return Result(PagingBean.fromList(mappedList), result.retcode, result.message)
    }

    /** Group tasks by trip with trip header data for expandable list display. */
    fun groupTasksByTrip(originTaskLit: List<PickupTaskDetailBean?>): List<PickupTaskDetailBean> {
        // A TreeMap returns trip groups in ascending trip id order whatever the input order.
        // Example: [A(trip 7), B(non-trip), C(trip 3), D(trip 7)] becomes [B, header 3, C, header
        // 7, A, D].
        val tripMap = TreeMap<Int, MutableList<PickupTaskDetailBean>>()
        var nonTripTaskList: List<PickupTaskDetailBean> = mutableListOf()
        originTaskLit.forEach { taskBean ->
            if (taskBean == null || taskBean.isNonTripTask()) {
                if (taskBean != null) {
                    nonTripTaskList = nonTripTaskList + taskBean
                }
            } else {
                //含有trip
                val tripId: Int = taskBean.getTripId()
                // Appends to the trip's existing group, or starts a new group holding this task.
                tripMap[tripId]?.add(taskBean) ?: run {
                    val tripOrders = mutableListOf<PickupTaskDetailBean>()
                    tripOrders.add(taskBean)
                    tripMap[tripId] = tripOrders
                }
            }
        }
        val displayTaskList = mutableListOf<PickupTaskDetailBean>()
        tripMap.keys.forEach { tripId ->
            val taskGroup = tripMap[tripId]
            // Every group is created with one task, so this check only guards the header lookup
            // below.
            if (taskGroup?.isNotEmpty() == true) {
                val tripHeaderInfo =
                    TripHeaderInfo(tripId.toLong(), 0L, 0L).apply {
                        // Takes the count from the first task of the group when positive, else the
                        // group size. Example: three tasks whose first reports 0 give 3; if it
                        // reports 5, the count is 5.
                        val realOrderCount = taskGroup[0].getTripPupCount()
                        tripPupQuantity = if (realOrderCount > 0) realOrderCount else taskGroup.size.toLong()
                        displayType = 2
                    }
                // Putting the header at index 0 makes it precede its own tasks in the flat list
                // that the expandable adapter shows.
                taskGroup.add(0, tripHeaderInfo)
                Logger2.info(TAG, "append trip and stop entities for trip: $tripId")
                displayTaskList.addAll(taskGroup)
            }
        }
        // Non-trip tasks go ahead of every trip group.
        displayTaskList.addAll(0, nonTripTaskList)
        return displayTaskList
    }

    override fun initView() {
        // The adapter is built from the task type in the config, which onCreate has already
        // settled.
        taskAdapter = ExpandablePickupTripAdapter(handoverDisplayConfig.handoverTaskType)
        initPagingHelper(
            createBinding().swipeRefreshLayout,
            createBinding().recyclerView,
            taskAdapter,
        )
        createBinding().btnPositive.setOnClickListener(
            object : OnSingleClickListener() {
                override fun onSingleClick(v: View) {
                    // Passes the current task id, which may still be null before any handover
                    // detail arrives.
                    presenter.handleScan(getHandoverTaskId(), getActivity())
                }
            },
        )
    }

    override fun onFailure(type: PagingType) {
        super.onFailure(type)
        finishPage()
    }

    public override fun getPageId(): String {
        return PickupHelper.getFmTaskTag(handoverDisplayConfig.handoverTaskType)
    }

    override fun setLoadingVisible(loading: Boolean) {
        super.setLoadingVisible(loading)
        // Both handover buttons ignore taps while a load is running and become clickable again
        // when it ends.
        createBinding().btnHandover.isClickable = !loading
        createBinding().btnPositive.isClickable = !loading
    }

    override fun showHandoverDetail(handoverDetailBean: HandoverDetailBean, refresh: Boolean) {
        if (!handoverDisplayConfig.showHandoverButton) {
            return
        }
        // Traces only the first time an id appears, when none is stored yet and the bean has one;
        // the !! throws if no current tracer exists.
        if (handoverTaskId == null && !TextUtils.isEmpty(handoverDetailBean.handoverTaskId)) {
            PickupUtils.traceHandoverTask(handoverDetailBean.handoverTaskId, CachingTracer.getCurrent()!!.now())
        }
        // Overwritten on every call, even with an empty value from the bean.
        handoverTaskId = handoverDetailBean.handoverTaskId
        // The view update is posted to the UI thread; if no activity is attached it is skipped,
        // while the id above is still stored.
        activity?.runOnUiThread {
            updateHandoverViews(refresh, this, handoverDetailBean)
        }
    }

    override fun onResult(
        type: PagingType,
        pagingBean: PagingBean<PickupTaskDetailBean>,
    ) {
        super.onResult(type, pagingBean)
        traceSpan = CachingTracer.getCurrent()!!.buildSpan("update_view").asChildOf(getPageSpan()).start()
    }

    @WorkerThread
    override fun loadPagingBeanByType(
        currentPage: Int,
        pageSize: Int,
        type: PagingType,
    ): Single<Result<PagingBean<PickupTaskDetailBean>>> {
        // Whether to bypass cached data follows the paging type.
        val listSingle = loadPagingBean(currentPage, pageSize, type.isForceFetch())
        return if (handoverDisplayConfig.groupByTripId) {
            groupByTripIfNeeded(listSingle)
        } else {
            listSingle
        }
    }

    override fun onSuccess(
        type: PagingType,
        bean: PagingBean<PickupTaskDetailBean>,
    ) {
        if (traceSpan != null) {
            traceSpan!!.finish()
        }
        finishPageWithUser()
        // Applies only to task type 4; the offline tip is shown when the network is unavailable
        // and is not hidden again here.
        if (handoverDisplayConfig.handoverTaskType == 4) {
            if (!NetworkUtils2.isNetworkAvailable()) {
                createBinding().onlineWithOfflineDataTipsText.setText(PickupStringIds.pickup_task_offline_mode_tips)
                createBinding().onlineWithOfflineDataTipsText.setVisibility(View.VISIBLE)
            }
        }
    }

    override fun fetchPagingResp(
        currentPage: Int,
        pageSize: Int,
        forcePresentInCache: Boolean,
    ): Single<Result<PagingResp<PickupTaskDetailBean>>> {
        var currentPage = currentPage
        var pageSize = pageSize
        // Without paging, page 1 is always requested with a size of at least 49. Example: a cached
        // count of 30 gives 49, 120 gives 120, and no cached model gives 49.
        if (!handoverDisplayConfig.supportPagingLoad) {
            currentPage = 1
            val modelBean =
                ConfigManager
                    .getInstance()
                    .getPickupModel()
                    .getCachedData()
            pageSize =
                if (modelBean != null) {
                    Math.max(modelBean.handoverTaskPageCount, 49)
                } else {
                    49
                }
            Logger2.info(TAG, "page size:" + pageSize)
        }
        return presenter.fetchPage(handoverDisplayConfig.handoverTaskType, currentPage, pageSize, forcePresentInCache)
    }

    override fun configurePagingHelper(builder: PagingLoadHelper.Builder<PickupTaskDetailBean>) {
        // Without paging support, everything is loaded as a single page
        if (!handoverDisplayConfig.supportPagingLoad) {
            builder.setPageSize(Int.MAX_VALUE)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Type 1 is used when there are no arguments or the key is absent.
        var presenterType: Int = 1
        if (arguments != null) {
            (arguments!!.getSerializable("key_handover_display_config") as HandoverDisplayConfig?)?.let {
                handoverDisplayConfig = it
                Logger2.info(TAG, "Handover Page Config:$handoverDisplayConfig")
            }
            presenterType =
                arguments!!.getInt(
                    "key_handover_presenter_type",
                    1,
                )
        }
        presenter = HandoverPresenterFactory.INSTANCE.createPresenter(presenterType)
        // The presenter is lateinit, so scanning or fetching before onCreate would throw.
        presenter.attachView(this)
    }

    override fun onDestroyView() {
        // Called on every view teardown, before the base class destroys the view.
        presenter.refresh()
        super.onDestroyView()
    }

    override fun onMessageEvent(event: BaseEvent?) {
        if (event is TabUpdateEvent) {
            // Only event 101 with arg 7 re-enables refresh; all other events are ignored.
            if (event.getEvent() == 101 &&
                event.getArg() == 7
            ) {
                setRefreshEnabled(true)
            }
        }
    }

    companion object Companion {
        private const val TAG = "GeneralPickupTaskFragment"

        @JvmStatic
        fun updateHandoverViews(
            refresh: Boolean,
            handoverListPage: BaseHandoverTaskDetailListFragment,
            handoverDetailBean: HandoverDetailBean,
        ) {
            // A non-refresh update with no stored task id hides the whole button bar and leaves
            // the other views untouched.
            if (!refresh && TextUtils.isEmpty(handoverListPage.handoverTaskId)) {
                handoverListPage.createBinding().clBtn.setVisibility(View.GONE)
                return
            }
            handoverListPage.createBinding().clBtn.setVisibility(View.VISIBLE)
            handoverListPage.createBinding().btnPositive.setVisibility(View.VISIBLE)
            handoverListPage.createBinding().handoverLayout.setVisibility(View.VISIBLE)
            // The stored id, already updated from the bean by showHandoverDetail, chooses between
            // "continue handover" and "handover to station".
            if (!TextUtils.isEmpty(handoverListPage.handoverTaskId)) {
                handoverListPage.createBinding().btnPositive.setText(PickupStringIds.continue_handover)
            } else {
                handoverListPage.createBinding().btnPositive.setText(PickupStringIds.handover_to_station)
            }

            // Counters show whenever hasHandoverProgress holds, so a driver-to-station handover
            // shows them even without a task id.
            if (handoverListPage.hasHandoverProgress()) {
                handoverListPage.createBinding().handoverOrderText.setText(
                    AppContextHolder.getContext().getString(
                        PickupStringIds.handover_order_number,
                        handoverDetailBean.handoverQuantity,
                    ),
                )
                handoverListPage.createBinding().totalOrderText.setText(
                    AppContextHolder.getContext().getString(
                        PickupStringIds.total_order_number,
                        handoverDetailBean.totalQuantity,
                    ),
                )

                handoverListPage.createBinding().handoverOrderText.setVisibility(View.VISIBLE)
                handoverListPage.createBinding().totalOrderText.setVisibility(View.VISIBLE)
            } else {
                handoverListPage.createBinding().handoverOrderText.setVisibility(View.GONE)
                handoverListPage.createBinding().totalOrderText.setVisibility(View.GONE)
            }
        }
    }
}
