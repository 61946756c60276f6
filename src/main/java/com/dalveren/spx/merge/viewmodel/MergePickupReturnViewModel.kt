/*
 * Loads one page of merged pickup and return tasks and turns it into list rows, while also
 * refreshing cached pickup tag and trip overview data. fetchMergeTaskPage zips the task search
 * with the tag and trip overview requests. The two merge helpers update the view model's cached
 * copies and LiveData before toPagingResult runs, and toPagingResult builds the rows through
 * buildTaskList. When smart pickup by trip is on, tasks are grouped into trip headers, stop
 * headers and items; otherwise they are only sorted by priority label. Task counts for the to-do
 * and on-hold tabs are broadcast on EventBus, and transfer progress is exposed as LiveData.
 */
package com.dalveren.spx.merge.viewmodel

import android.app.Application
import android.text.TextUtils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import com.dalveren.sc.common.bean.PagingBean
import com.dalveren.sc.common.bean.Result
import com.dalveren.sc.common.util.AppContextHolder
import com.dalveren.sc.logger.api.Logger2
import com.dalveren.spx.base.bean.config.PickupTagConfigInfo
import com.dalveren.spx.base.bean.pickup.PickupTripInfo
import com.dalveren.spx.base.bean.pickup.SmartPickupStyle
import com.dalveren.spx.base.event.ExpressNumsEntity
import com.dalveren.spx.base.manager.ConfigManager
import com.dalveren.spx.base.model.PickupTagModel
import com.dalveren.spx.base.model.PickupTripModel
import com.dalveren.spx.base.ui.activity.viewmodel.BaseViewModel
import com.dalveren.spx.merge.StringResources
import com.dalveren.spx.merge.bean.MergeAddressPointInfo
import com.dalveren.spx.merge.bean.MergePickupReturnTaskBean
import com.dalveren.spx.merge.bean.MergeTaskItemEntity
import com.dalveren.spx.merge.bean.MergeTripOverviewInfo
import com.dalveren.spx.merge.bean.StopHeaderInfo
import com.dalveren.spx.merge.bean.TripHeaderInfo
import com.dalveren.spx.merge.helper.MergeAddressPointUtils
import com.dalveren.spx.merge.network.MergeApiManager
import com.dalveren.spx.transfer.TransferInfo2

import io.reactivex.Single
import io.reactivex.SingleSource

import java.util.Collections
import java.util.TreeMap

import org.greenrobot.eventbus.EventBus

class MergePickupReturnViewModel(application: Application, stateHandle: SavedStateHandle) :
    BaseViewModel(application) {

    companion object {
        private const val TAG = "MergePickupReturnViewModel"

        /**
         * Runs inside the first zip, so it sees each task page together with its tag result. It
         * changes the cache and posts to observers only when the fetch succeeded and != reports a
         * difference from the cached value. This keeps observers from getting a repeat of equal
         * data. The tasks pass through unchanged.
         */
        private fun mergePickupTagResult(
            viewModel: MergePickupReturnViewModel,
            tasks: Result<MergePickupReturnTaskBean>,
            pickupTagInfo: Result<PickupTagConfigInfo?>
        ): Result<MergePickupReturnTaskBean> {
            if (pickupTagInfo.isSuccess) {
                val shouldUpdatePickupTagInfo =
                    !(viewModel.pickupTagInfo == pickupTagInfo.data)
                Logger2.info(
                    TAG,
                    "shouldUpdatePickupTagInfo $shouldUpdatePickupTagInfo"
                )
                if (shouldUpdatePickupTagInfo) {
                    viewModel.pickupTagInfo = pickupTagInfo.data
                    // postValue can be called from the Rx worker thread this zip may run on.
                    viewModel.pickupTagLiveData.postValue(pickupTagInfo.data)
                }
            }
            return tasks
        }

        /**
         * Runs in the second zip, before the map step, so groupTripTasks in the same chain reads
         * the freshly stored overview. Like the tag merge, it updates and posts only on a
         * successful, changed result.
         */
        private fun mergeTripOverviewResult(
            viewModel: MergePickupReturnViewModel,
            tasks: Result<MergePickupReturnTaskBean>,
            tripOverviewInfo: Result<MergeTripOverviewInfo?>
        ): Result<MergePickupReturnTaskBean> {
            if (tripOverviewInfo.isSuccess) {
                val shouldUpdatePickupTripInfo =
                    !(viewModel.tripOverviewInfo == tripOverviewInfo.data)
                Logger2.info(
                    TAG,
                    "shouldUpdatePickupTripInfo $shouldUpdatePickupTripInfo"
                )
                if (shouldUpdatePickupTripInfo) {
                    viewModel.tripOverviewInfo = tripOverviewInfo.data
                    viewModel.tripOverviewLiveData.postValue(tripOverviewInfo.data)
                }
            }
            return tasks
        }

        /**
         * On a failed or non-strict result this yields an empty page but keeps the server retcode
         * and message, so callers can still see why it failed.
         */
        private fun toPagingResult(
            viewModel: MergePickupReturnViewModel,
            it: Result<MergePickupReturnTaskBean>
        ): Result<PagingBean<MergeTaskItemEntity>> {
            val list: MutableList<MergeTaskItemEntity> = ArrayList()
            if (it.isStrictSuccess()) {
                // Transfer progress is posted for every strictly successful page, even when
                // recoveryInfo is null.
                viewModel.updateTransferProgress(it.data.recoveryInfo)
                val expressNumsEntity = ExpressNumsEntity()
                when (viewModel.taskType) {
                    // to-do tasks
                    1 -> {
                        // When the server reports isExceedLimit, the count text becomes the
                        // two_hundred_plus string instead of the total.
                        val expressNums = java.lang.String.valueOf(it.data.total)
                        expressNumsEntity.todoNums =
                            if (it.data.isExceedLimit) AppContextHolder.getString(
                                StringResources.two_hundred_plus
                            ) else expressNums
                        expressNumsEntity.setHasTodoOrder(true)
                    }
                    // on-hold tasks
                    3 -> {
                        val holdNums = java.lang.String.valueOf(it.data.total)
                        expressNumsEntity.holdNums =
                            if (it.data.isExceedLimit) AppContextHolder.getString(
                                StringResources.two_hundred_plus
                            ) else holdNums
                    }
                    else -> {
                    }
                }
                // Only types 1 and 3 fill a count, so other task types post no event.
                if (!TextUtils.isEmpty(expressNumsEntity.todoNums) || !TextUtils.isEmpty(
                        expressNumsEntity.holdNums
                    )
                ) {
                    EventBus.getDefault().post(expressNumsEntity)
                }

                val pointTasks = viewModel.buildTaskList(it.data.mergeAddressPointInfoList)
                list.addAll(pointTasks)
            }
            return Result(PagingBean.fromList(list), it.retcode, it.message)
        }

        /**
         * Replaces a failed tag fetch with the cached config, or with an empty PickupTagConfigInfo
         * if nothing is cached, so the zip in fetchMergeTaskPage does not fail because of it.
         */
        private fun onPickupTagError(
            viewModel: MergePickupReturnViewModel,
            it: Throwable
        ): SingleSource<Result<PickupTagConfigInfo>> {
            Logger2.warn(TAG, "getPickupTagInfo error: $it")
            val result = Result(viewModel.pickupTagInfo ?: PickupTagConfigInfo())
            return Single.just(result)
        }

        /**
         * Same fallback for the trip overview: the cached value, or an overview with an empty
         * list.
         */
        private fun onTripOverviewError(
            viewModel: MergePickupReturnViewModel,
            it: Throwable
        ): SingleSource<Result<MergeTripOverviewInfo>> {
            Logger2.warn(TAG, "getTripOverviewInfo error: $it")
            val result = Result(viewModel.tripOverviewInfo ?: MergeTripOverviewInfo(Collections.emptyList()))
            return Single.just(result)
        }

        /**
         * A null group number on a compares as equal (0). A null on b is treated as 0L. For
         * example, a=3 and b=null gives a positive result.
         */
        private fun compareTripGroupNumber(a: PickupTripInfo, b: PickupTripInfo): Int {
            return a.tripGroupNumber?.compareTo(b.tripGroupNumber ?: 0L) ?: 0
        }

        private fun compareStopSequence(a: Long, b: Long): Int {
            return a.compareTo(b)
        }
    }

    /**
     * Taken from the saved state. Defaults to 1, the to-do list, when the key is absent.
     */
    private val taskType: Int = stateHandle.get<Int>("merge_pickup_return_task_type") ?: 1
    private val supportSmartPickupTrip: Boolean = stateHandle.get<Boolean>("support_smarting_pickup_trip") ?: false
    /**
     * Caches from the last accepted responses. They are reused when a page is fetched without
     * forcing a refresh.
     */
    private var pickupTagInfo: PickupTagConfigInfo? = null
    private var tripOverviewInfo: MergeTripOverviewInfo? = null

    private val pickupTagLiveData: MutableLiveData<PickupTagConfigInfo?> = MutableLiveData()
    private val tripOverviewLiveData: MutableLiveData<MergeTripOverviewInfo?> = MutableLiveData()
    private val transferProgressLiveData: MutableLiveData<TransferInfo2?> = MutableLiveData()

    /**
     * The filter states feed the search: tagFilterState gives the tag ids and tripSelectionState
     * gives the trip ids sent in fetchMergeTaskPage.
     */
    val tagFilterState: PickupTagModel = PickupTagModel()
    val tripFilterState: PickupTripModel = PickupTripModel()
    val tripSelectionState: PickupTripModel = PickupTripModel()
    val tagSelectionState: PickupTagModel = PickupTagModel()

    val pickupTagConfig: LiveData<PickupTagConfigInfo?>
        get() = pickupTagLiveData

    val tripOverview: LiveData<MergeTripOverviewInfo?>
        get() = tripOverviewLiveData

    val transferProgress: LiveData<TransferInfo2?>
        get() = transferProgressLiveData

    /**
     * The flag is read once from the saved state, so a view model uses one layout style for its
     * whole life.
     */
    fun buildTaskList(list: List<MergeAddressPointInfo>): List<MergeTaskItemEntity> {
        return if (supportSmartPickupTrip) {
            groupTripTasks(list)
        } else {
            MergeAddressPointUtils.sortByPriorityLabel(list)
        }
    }

    /**
     * Groups tasks by trip and inserts stop headers inside each trip.
     */
    fun groupTripTasks(list: List<MergeAddressPointInfo?>): List<MergeTaskItemEntity> {
        // Each key is a fresh PickupTripInfo built from the trip id and group number with 0L as
        // its third value. Items of the same trip must produce equal keys to land in one bucket.
        val tripTaskMap = TreeMap<PickupTripInfo, ArrayList<MergeAddressPointInfo>>()
        val nonTripTasks = ArrayList<MergeAddressPointInfo>()

        for (item in list) {
            // Null entries are skipped. Items marked isNonTripTask are kept apart and later placed
            // before all trip groups.
            if (item == null) {
                continue
            }
            if (item.isNonTripTask) {
                nonTripTasks.add(item)
                continue
            }

            val tripId = item.tripId
            var tripGroupNumber: Long? = item.tripGroupNumber
            // A matching tripId in the cached overview overrides the item's own group number. With
            // no overview, or no match, the item's value is kept.
            val tripInfoList = tripOverviewInfo?.list
            tripInfoList?.let { infoList ->
                for (trip in infoList) {
                    if (tripId != trip.tripId) {
                        continue
                    }
                    tripGroupNumber = trip.tripGroupNumber
                    break
                }
            }
            val groupKeyTrip = PickupTripInfo(tripId, tripGroupNumber, 0L)
            val tripTasks = tripTaskMap[groupKeyTrip]
            if (tripTasks == null) {
                val groupedList = ArrayList<MergeAddressPointInfo>()
                groupedList.add(item)
                tripTaskMap[groupKeyTrip] = groupedList
            } else {
                tripTasks.add(item)
            }
        }

        val orderedNonTripItems = sortTasksWithStatus(nonTripTasks)
        val result = ArrayList<MergeTaskItemEntity>()
        // The keys are re-sorted by group number. sortedWith is stable, so keys the comparator
        // treats as equal keep their TreeMap order.
        val tripKeys = tripTaskMap.keys.sortedWith { a, b -> compareTripGroupNumber(a, b) }
        for (tripKey in tripKeys) {
            val groupedList = tripTaskMap[tripKey]
            if (groupedList.isNullOrEmpty()) {
                continue
            }
            Logger2.info(TAG, "append trip and stop entities for trip: $tripKey")
            result.addAll(
                buildStopEntities(tripKey.tripGroupNumber, groupedList)
            )
        }

        // Non-trip items go at the top, ahead of every trip header.
        result.addAll(0, orderedNonTripItems)
        return result
    }

    /**
     * Builds the rows for one trip. For example, suppose a, b and c have stop sequences 2, 1 and
     * 2, and d has no stop info. The result is TripHeader(3, n), StopHeader(1,1), b,
     * StopHeader(2,2), a, c, StopHeader(0,1), d.
     */
    fun buildStopEntities(
        tripGroupNumber: Long?,
        tripTasks: List<MergeAddressPointInfo>
    ): ArrayList<MergeTaskItemEntity> {
        val stopTaskMap = TreeMap<Long, ArrayList<MergeAddressPointInfo>>()
        var standaloneTasks: List<MergeAddressPointInfo> = ArrayList()
        // If the caller passes null, the first non-null group number found on the items is used
        // instead.
        var currentTripNumber = tripGroupNumber

        for (item in tripTasks) {
            if (currentTripNumber == null) {
                currentTripNumber = item.tripGroupNumber
            }
            // Every task in a trip gets a new SmartPickupStyle, replacing any earlier style before
            // the bottom-radius flag is set below.
            item.setSmartPickupTaskStyle(
                SmartPickupStyle(true, false)
            )

            if (item.withoutStopInfo()) {
                // The + operator builds a new list for each item, keeping the arrival order.
                standaloneTasks = standaloneTasks + item
                continue
            }

            val stopSequence = item.stopSequence
            val stopTasks = stopTaskMap[stopSequence]
            if (stopTasks == null) {
                val groupedList = ArrayList<MergeAddressPointInfo>()
                groupedList.add(item)
                stopTaskMap[stopSequence] = groupedList
            } else {
                stopTasks.add(item)
            }
        }

        // Counts the stop groups, plus one when any standalone tasks exist. In the example above
        // this gives 2 + 1 = 3.
        val totalTrips =
            stopTaskMap.size + if (standaloneTasks.isEmpty()) 0L else 1L
        val result = ArrayList<MergeTaskItemEntity>()

        val stopKeys = stopTaskMap.keys.sortedWith { a, b -> compareStopSequence(a, b) }
        for (stopSequence in stopKeys) {
            val stopTasks = stopTaskMap[stopSequence]
            if (stopTasks.isNullOrEmpty()) {
                continue
            }

            // Only the last task of each stop shows the bottom radius. That same last task also
            // supplies the pickup window shown in the stop header.
            stopTasks[stopTasks.size - 1].smartPickupTaskStyle?.setShowBottomRadius(true)
            result.add(
                StopHeaderInfo(
                    stopSequence,
                    stopTasks.size.toLong(),
                    stopTasks[stopTasks.size - 1].displayPickupWindow
                )
            )
            result.addAll(stopTasks)
        }

        if (!standaloneTasks.isEmpty()) {
            standaloneTasks[standaloneTasks.size - 1].smartPickupTaskStyle?.setShowBottomRadius(true)
            // Standalone tasks get a header with sequence 0L and come after all numbered stops.
            result.add(StopHeaderInfo(0L, standaloneTasks.size.toLong()))
            result.addAll(standaloneTasks)
        }

        // An empty trip produces no rows at all, not even a trip header. When no group number was
        // found, the header falls back to 0L.
        if (!result.isEmpty()) {
            result.add(
                0,
                TripHeaderInfo(totalTrips, currentTripNumber ?: 0L)
            )
        }

        return result
    }

    fun sortTasksWithStatus(list: List<MergeAddressPointInfo>): List<MergeAddressPointInfo> {
        return MergeAddressPointUtils.sortByPriorityLabel(list)
    }

    fun updateTransferProgress(recoveryInfo: TransferInfo2?) {
        Logger2.info(TAG, "updateProgressTransferTask")
        transferProgressLiveData.postValue(recoveryInfo)
    }

    /**
     * Builds a lazy Single; no request is sent until it is subscribed. The filters are read when
     * this method is called, not at subscription.
     */
    fun fetchMergeTaskPage(
        page: Int,
        size: Int,
        isForceFetchPickupTaskInfo: Boolean
    ): Single<Result<PagingBean<MergeTaskItemEntity>>> {
        val currentTagFilterStr = tagFilterState.tagIds
        val tripIds = tripSelectionState.tripIds
        return MergeApiManager.getInstance().apiService
            .searchByTag(page, size, taskType, currentTagFilterStr, tripIds)
            .zipWith(
                getPickupTagInfo(isForceFetchPickupTaskInfo, currentTagFilterStr)
            ) { tasks, pickupTagInfo ->
                mergePickupTagResult(this, tasks, pickupTagInfo)
            }
            .zipWith(
                getTripOverviewInfo(isForceFetchPickupTaskInfo)
            ) { tasks, tripOverviewInfo ->
                mergeTripOverviewResult(this, tasks, tripOverviewInfo)
            }
            .map { pagedResult ->
                toPagingResult(this, pagedResult)
            }
    }

    /**
     * The tag config is only used for task type 1 with the pickup tag switch on; otherwise a null
     * result is returned. The network is used only on a forced refresh with no tag filter set.
     * Every other case reuses the cached config, which may be null.
     */
    fun getPickupTagInfo(
        isForceFetchPickupTaskInfo: Boolean,
        currentTagFilterStr: String?
    ): Single<Result<PickupTagConfigInfo?>> {

        if (taskType != 1) {
            return Single.just(Result<PickupTagConfigInfo?>(null as PickupTagConfigInfo?))
        }

        val isEnablePickupTag = ConfigManager.getInstance().isEnablePickupTag
        Logger2.info(
            TAG,
            "getPickupTagInfo isEnablePickupTag=$isEnablePickupTag, isForceFetch=$isForceFetchPickupTaskInfo, currentTagFilterStr=$currentTagFilterStr"
        )
        if (!isEnablePickupTag) {
            return Single.just(Result<PickupTagConfigInfo?>(null as PickupTagConfigInfo?))
        }

        return if (isForceFetchPickupTaskInfo && currentTagFilterStr == null) {
            ConfigManager.getInstance().getDeliveryHoldModel2().fetchFromNetwork()
                .onErrorResumeNext { onPickupTagError(this, it) }
        } else {
            Single.just(Result(pickupTagInfo))
        }
    }

    /**
     * The overview is fetched only for task type 1 with smart pickup by trip on. It goes to the
     * network only when a refresh is forced, and otherwise replays the cached value.
     */
    fun getTripOverviewInfo(
        isForceFetchPickupTaskInfo: Boolean
    ): Single<Result<MergeTripOverviewInfo?>> {
        if (taskType != 1) {
            return Single.just(Result<MergeTripOverviewInfo?>(null as MergeTripOverviewInfo?))
        }

        if (!supportSmartPickupTrip) {
            Logger2.info(TAG, "current do not support smart pickup by trip!")
            return Single.just(Result<MergeTripOverviewInfo?>(null as MergeTripOverviewInfo?))
        }

        return if (isForceFetchPickupTaskInfo) {
            MergeApiManager.getInstance().apiService.tripOverview
                .onErrorResumeNext { onTripOverviewError(this, it) }
        } else {
            Single.just(Result(tripOverviewInfo))
        }
    }
}
