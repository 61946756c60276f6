/*
 * Turns the pickup task list loaded by the parent fragment into one flat display list of trip
 * headers, stop headers and task rows. loadPagingBeanByType hands each loaded result to
 * mapPagingResult, which calls buildTripItems to split non-trip tasks from trip tasks grouped per
 * trip; buildStopItems then turns each trip's tasks into ordered stop sections. The
 * stopCollapseSupported flag, read from the fragment arguments in onCreate, decides whether a stop
 * header carries its tasks as subItems or is followed by them inline. newInstance writes the
 * arguments this fragment and its parent read.
 */
package com.dalveren.spx.pickup.ui.fragment.common

import android.os.Bundle
import android.text.TextUtils
import com.dalveren.sc.common.bean.PagingBean
import com.dalveren.sc.common.bean.Result
import com.dalveren.sc.common.helper.paging.PagingLoadHelper
import com.dalveren.sc.common.helper.paging.PagingType
import com.dalveren.sc.logger.api.Logger2
import com.dalveren.spx.base.bean.pickup.PickupTripInfo
import com.dalveren.spx.base.bean.pickup.SmartPickupStyle
import com.dalveren.spx.base.constant.AppEnvironment
import com.dalveren.spx.base.utils.LocationUtils
import com.dalveren.spx.pickup.bean.PickupTaskDetailBean
import com.dalveren.spx.pickup.bean.smartpickup.PickupTripOverviewInfo
import com.dalveren.spx.pickup.bean.smartpickup.StopHeaderInfo
import com.dalveren.spx.pickup.bean.smartpickup.TripHeaderInfo
import com.dalveren.spx.pickup.bean.smartpickup.TripNotStartInfo
import com.dalveren.spx.pickup.ui.fragment.GeneralPickupTaskFragment
import io.reactivex.Single
import java.util.TreeMap

class SmartPickupToDoFragment : GeneralPickupTaskFragment() {

    private val tag: String = "SmartPickupToDoFragment"

    /**
     * Stays false when the fragment has no arguments or the key is absent; it is read only while
     * building stop sections.
     */
    private var stopCollapseSupported: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            stopCollapseSupported = it.getBoolean("support_pickup_stop_collapse", false)
        }
    }

    /**
     * The requested page and page size are dropped and 0, 0 is passed on, so every load yields the
     * whole regrouped list rather than a slice of it.
     */
    override fun loadPagingBeanByType(currentPage: Int, pageSize: Int, type: PagingType): Single<Result<PagingBean<PickupTaskDetailBean>>> {
        return super.loadPagingBeanByType(0, 0, type).map(this::mapPagingResult)
    }

    /**
     * Works together with loadPagingBeanByType, which ignores the page arguments it receives.
     */
    override fun configurePagingHelper(builder: PagingLoadHelper.Builder<PickupTaskDetailBean>) {
        // load all data
        builder.setPageSize(Int.MAX_VALUE)
    }

    /**
     * On any result that is not a strict success the item list stays empty, but retcode and
     * message are still carried over so the caller sees the failure.
     */
    private fun mapPagingResult(result: Result<PagingBean<PickupTaskDetailBean>>): Result<PagingBean<PickupTaskDetailBean>> {
        val itemList: MutableList<PickupTaskDetailBean> = ArrayList()
        if (result.isStrictSuccess) {
            itemList.addAll(buildTripItems(result.data.finalList))
        }
        return Result(PagingBean.fromList(itemList), result.retcode, result.message)
    }

    /**
     * Null tasks are dropped, non-trip tasks keep their input order and come first, and trip
     * sections follow in ascending trip group number.
     */
    private fun buildTripItems(originalTaskList: List<PickupTaskDetailBean>): List<PickupTaskDetailBean> {
        // TreeMap needs PickupTripInfo to be comparable; tasks whose keys compare equal are merged
        // into one trip group.
        val tripTasks = TreeMap<PickupTripInfo, ArrayList<PickupTaskDetailBean>>()
        var nonTripTasks: List<PickupTaskDetailBean> = ArrayList()
        for (pickupTaskDetailEntity in originalTaskList) {
            if (pickupTaskDetailEntity != null) {
                if (!pickupTaskDetailEntity.isNonTripTask()) {
                    val tripId = pickupTaskDetailEntity.tripId
                    var tripGroupNumber = pickupTaskDetailEntity.tripGroupNumber
                    // the trip overview, when present, decides the group number of the trip
                    val overviewInfo: PickupTripOverviewInfo? = tripOverviewInfo
                    val tripInfoList = overviewInfo?.list
                    if (tripInfoList != null) {
                        for (info in tripInfoList) {
                            if (info.tripId == tripId.toLong()) {
                                tripGroupNumber = info.tripGroupNumber ?: tripGroupNumber
                                break
                            }
                        }
                    }
                    // The third field is always 0L here, so a task's key depends only on its trip
                    // id and chosen group number.
                    val pickupTripInfo = PickupTripInfo(tripId.toLong(), tripGroupNumber, 0L)
                    if (tripTasks[pickupTripInfo] == null) {
                        val tempList: ArrayList<PickupTaskDetailBean> = ArrayList<PickupTaskDetailBean>()
                        tempList.add(pickupTaskDetailEntity)
                        tripTasks[pickupTripInfo] = tempList
                    } else {
                        tripTasks[pickupTripInfo]!!.add(pickupTaskDetailEntity)
                    }
                } else {
                    nonTripTasks = nonTripTasks + pickupTaskDetailEntity
                }
            }
        }
        val tasks: MutableList<PickupTaskDetailBean> = ArrayList<PickupTaskDetailBean>()
        val keys = tripTasks.keys
        // A trip whose group number is null compares equal to every other trip, and the stable
        // sort leaves such keys in their TreeMap order.
        for (key in keys.sortedWith(kotlin.Comparator { info1, info2 -> compareTripGroupNumber(info1, info2) })) {
            if (tripTasks[key].isNullOrEmpty()) {
                continue
            }
            Logger2.info(tag, "append trip and stop entities for trip: $key")

            tasks.addAll(buildStopItems(
                tripId = key.tripId,
                tripGroupNumber = key.tripGroupNumber,
                tripTaskList = tripTasks[key]
            ))
        }
        // Inserting at index 0 puts non-trip tasks ahead of all trip sections, e.g. [N1, N2]
        // followed by [trip A items, trip B items].
        tasks.addAll(0, nonTripTasks)
        return tasks
    }

    /**
     * Output order is: trip header, an optional not-started marker, temporary and drop-off tasks,
     * stop sections by ascending stopSequence, then one section for tasks without stop info.
     */
    private fun buildStopItems(
        tripId: Long?,
        tripGroupNumber: Long?,
        tripTaskList: ArrayList<PickupTaskDetailBean>?
    ): ArrayList<PickupTaskDetailBean> {
        val stopTasks: TreeMap<Long, ArrayList<PickupTaskDetailBean>> = TreeMap<Long, ArrayList<PickupTaskDetailBean>>()
        var returnTasks: List<PickupTaskDetailBean> = ArrayList()
        var unmappedTasks: List<PickupTaskDetailBean> = ArrayList()

        // Becomes true when any task in the trip lacks the trip display flag; together with
        // shouldHideNotStartedTrip it adds the not-started marker.
        var foundCountTripBeginIssue = false
        // When the key has no group number, the first non-null value found on the tasks is used
        // instead.
        var tripGroupNumberRef = tripGroupNumber

        var firstTripTaskStartTime: String = ""

        // The list must not be null or the !! throws; buildTripItems only passes lists that are
        // not empty.
        for (pickupTaskDetailEntity in tripTaskList!!) {
            if (tripGroupNumberRef == null) {
                tripGroupNumberRef = pickupTaskDetailEntity.tripGroupNumber
            }

            if (!foundCountTripBeginIssue && !pickupTaskDetailEntity.isTripDisplayFlag) {
                foundCountTripBeginIssue = true
            }

            // Identity check, so only the first task of the list supplies the trip start time,
            // with null becoming an empty string.
            if (pickupTaskDetailEntity === tripTaskList[0]) {
                firstTripTaskStartTime = pickupTaskDetailEntity.tripStartTime ?: ""
            }

            // Every task gets the stop-row style first; temporary and drop-off tasks have it
            // cleared to null below.
            pickupTaskDetailEntity.smartPickupTaskStyle = SmartPickupStyle(true, false)
            if (!pickupTaskDetailEntity.withoutStopInfo() && !pickupTaskDetailEntity.isTemporarilyTask && !pickupTaskDetailEntity.isDropOffTask) {
                val stopSequence = pickupTaskDetailEntity.stopSequence
                if (stopTasks[stopSequence] == null) {
                    val temp: ArrayList<PickupTaskDetailBean> =
                            ArrayList<PickupTaskDetailBean>()
                    temp.add(pickupTaskDetailEntity)
                    stopTasks[stopSequence] = temp
                } else {
                    stopTasks[stopSequence]!!.add(pickupTaskDetailEntity)
                }
            } else {
                if (pickupTaskDetailEntity.isTemporarilyTask || pickupTaskDetailEntity.isDropOffTask) {
                    pickupTaskDetailEntity.setSmartPickupTaskStyle(null)
                    returnTasks = returnTasks + pickupTaskDetailEntity
                } else {
                    unmappedTasks = unmappedTasks + pickupTaskDetailEntity
                }
            }
        }

        // Counts distinct stop sequences plus one when any unmapped task exists, e.g. stops 1, 2,
        // 5 plus unmapped tasks gives 4; temporary and drop-off tasks and hidden stops are not
        // excluded from this count.
        var tripStopCount = (if (unmappedTasks.isEmpty()) 0 else 1) + stopTasks.size.toLong()

        val stopItems = ArrayList<PickupTaskDetailBean>()

        val stopKeys: MutableSet<Long> = stopTasks.keys
        for (stopSequence in stopKeys.sortedWith(kotlin.Comparator { o1, o2 -> compareStopSequence(o1, o2) })) {
            if (stopTasks[stopSequence].isNullOrEmpty()) {
                continue
            }

            // Only in variant A2 are tasks inside a stop reordered by routeSequence; otherwise
            // they keep input order.
            if (AppEnvironment.isVariantA2()) {
                stopTasks[stopSequence]!!.sortWith(kotlin.Comparator { o1, o2 -> compareStopRouteSequence(o1, o2) })
            }

            // Done after sorting so the bottom radius lands on the row shown last in the stop.
            stopTasks[stopSequence]!![stopTasks[stopSequence]!!.size - 1].smartPickupTaskStyle?.isShowBottomRadius = true

            val firstTripTask: PickupTaskDetailBean = stopTasks[stopSequence]!![0]
            // TextUtils.isEmpty is true for null as well as "", so either falls back to
            // addressCompat.
            val addressCompat = if (TextUtils.isEmpty(firstTripTask.stopAddress)) {
                firstTripTask.addressCompat
            } else {
                firstTripTask.stopAddress
            }

            val stopName = firstTripTask.displayPickupWindow

            var stopLat = firstTripTask.stopLat
            var stopLng = firstTripTask.stopLng

            // Stop coordinates that fail validation are replaced by the first task's pickup geo
            // coordinates.
            if (!LocationUtils.isValidCoordinate(stopLat, stopLng)) {
                stopLat = firstTripTask.pupGeoLat
                stopLng = firstTripTask.pupGeoLng
            }

            val stopInfo = StopHeaderInfo(
                firstTripTask.isRelatedTrip,
                tripId ?: 0,
                tripGroupNumberRef ?: 0,
                stopSequence,
                stopTasks[stopSequence]!!.size.toLong(),
                addressCompat,
                stopLat,
                stopLng,
                stopName
            )

            // A hidden stop drops both its header and its tasks, yet it still counts toward
            // tripStopCount.
            if (shouldHideNotStartedTrip() && allNotTripDisplayed(stopTasks[stopSequence])) {
                Logger2.info(tag, "hide stop: $stopInfo")
            } else {
                if (stopCollapseSupported) {
                    stopInfo.subItems = stopTasks[stopSequence]!!
                    stopItems.add(stopInfo)
                } else {
                    stopItems.add(stopInfo)
                    stopItems.addAll(stopTasks[stopSequence]!!)
                }
            }
        }

        // process not map tasks
        if (unmappedTasks.isNotEmpty()) {
            // Tasks without stop info form one extra section placed after all numbered stops.
            if (AppEnvironment.isVariantA2()) {
                //non stop
                unmappedTasks = unmappedTasks.sortedWith(kotlin.Comparator { o1, o2 -> compareNonStopRouteSequence(o1, o2) })
            }

            unmappedTasks[unmappedTasks.size - 1].smartPickupTaskStyle?.isShowBottomRadius = true

            val firstUnmappedTask: PickupTaskDetailBean = unmappedTasks[0]
            val addressCompat = if (TextUtils.isEmpty(firstUnmappedTask.stopAddress)) {
                firstUnmappedTask.addressCompat
            } else {
                firstUnmappedTask.stopAddress
            }

            var stopLat = firstUnmappedTask.stopLat
            var stopLng = firstUnmappedTask.stopLng

            if (!LocationUtils.isValidCoordinate(stopLat, stopLng)) {
                stopLat = firstUnmappedTask.pupGeoLat
                stopLng = firstUnmappedTask.pupGeoLng
            }

            // stopSequence 0 and a null name mark this header as the section for tasks without
            // stop info.
            val unknownStopInfo = StopHeaderInfo(
                firstUnmappedTask.isRelatedTrip,
                tripId ?: 0,
                tripGroupNumberRef ?: 0,
                0L,
                unmappedTasks.size.toLong(),
                addressCompat,
                stopLat,
                stopLng,
                null
            )

            if (shouldHideNotStartedTrip() && allNotTripDisplayed(unmappedTasks)) {
                Logger2.info(tag, "hide stop: $unknownStopInfo")
            } else {
                if (stopCollapseSupported) {
                    unknownStopInfo.subItems = unmappedTasks
                    stopItems.add(unknownStopInfo)
                } else {
                    stopItems.add(unknownStopInfo)
                    stopItems.addAll(unmappedTasks)
                }
            }
        }

        if (AppEnvironment.isVariantA2()) {
            // drop off
            returnTasks = returnTasks.sortedWith(kotlin.Comparator { o1, o2 -> compareDropOffRouteSequence(o1, o2) })
        }

        // Inserting the reversed list at index 0 keeps the original order in front, e.g. [R1, R2]
        // inserts R2 then R1, giving [R1, R2, stops...].
        returnTasks.asReversed().forEach { returnTask ->
            stopItems.add(0, returnTask)
        }

        // In variant A2 a positive tripStopCount on the first item, which may be a return task or
        // a stop header, replaces the computed count.
        if (AppEnvironment.isVariantA2() && stopItems.isNotEmpty()) {
            if (stopItems[0].tripStopCount > 0) {
                tripStopCount = stopItems[0].tripStopCount.toLong()
            }
        }

        // The marker goes to index 0, ahead of the return tasks, and the trip id is registered
        // through addHiddenTripId.
        if (foundCountTripBeginIssue && shouldHideNotStartedTrip()) {
            addHiddenTripId(tripId ?: 0)
            stopItems.add(0, TripNotStartInfo(
                firstTripTaskStartTime
            ))
        }

        // The trip header is added last at index 0, so it sits above the marker; a trip that ends
        // up with no items gets no header.
        if (stopItems.isNotEmpty()) {
            stopItems.add(
                0,
                TripHeaderInfo(
                    tripId ?: 0,
                    tripStopCount,
                    tripGroupNumberRef ?: 0
                )
            )

        }
        return stopItems
    }

    /**
     * judge whether no task in the list has its trip display flag set
     */
    private fun allNotTripDisplayed(list: List<PickupTaskDetailBean>?): Boolean {
        // A null list makes the !! throw; an empty list returns true.
        for (entity in list!!) {
            if (entity.isTripDisplayFlag) {
                return false
            }
        }
        return true
    }

    companion object {
        /**
         * A null group number on the first trip yields 0, meaning equal; a null on the second is
         * compared as 0.
         */
        private fun compareTripGroupNumber(o1: PickupTripInfo, o2: PickupTripInfo): Int {
            return (o1.tripGroupNumber?.compareTo(o2.tripGroupNumber ?: 0)
                    ?: 0)
        }

        private fun compareStopSequence(o1: Long, o2: Long): Int {
            return o1.compareTo(o2)
        }

        private fun compareStopRouteSequence(o1: PickupTaskDetailBean, o2: PickupTaskDetailBean): Int {
            return o1.routeSequence.compareTo(o2.routeSequence)
        }

        private fun compareNonStopRouteSequence(o1: PickupTaskDetailBean, o2: PickupTaskDetailBean): Int {
            return o1.routeSequence.compareTo(o2.routeSequence)
        }

        private fun compareDropOffRouteSequence(o1: PickupTaskDetailBean, o2: PickupTaskDetailBean): Int {
            return o1.routeSequence.compareTo(o2.routeSequence)
        }

        @JvmStatic
        fun newInstance(isStopCollapseSupported: Boolean): SmartPickupToDoFragment {
            val fragment = SmartPickupToDoFragment()
            val arguments = Bundle()
            arguments.putInt("pickup_task_type", 8)
            arguments.putBoolean("support_smart_pickup_trip", true)
            arguments.putBoolean("support_pickup_stop_collapse", isStopCollapseSupported)
            fragment.arguments = arguments
            return fragment
        }
    }
}
