/*
 * Shows the pickup to-do list grouped into trip sections. It asks the parent fragment for the
 * whole task list in one request, then rebuilds the list with non-trip tasks first and one section
 * per trip after them. loadPagingBeanByType maps the parent's result through convertPagingResult,
 * which calls buildTripTaskList. That method groups tasks by trip, orders the trips by group
 * number and hands each to buildTripSection, which sorts the tasks by route sequence, adds a
 * header and may hide the tasks of a trip that has not started. tripOverviewInfo,
 * shouldHideNotStartedTrip and addHiddenTripId come from the parent class.
 */
package com.dalveren.spx.pickup.ui.fragment.br

import android.os.Bundle
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.dalveren.sc.common.bean.PagingBean
import com.dalveren.sc.common.bean.Result
import com.dalveren.sc.common.helper.paging.PagingLoadHelper
import com.dalveren.sc.common.helper.paging.PagingType
import com.dalveren.sc.logger.api.Logger2
import com.dalveren.spx.base.bean.pickup.PickupTripInfo
import com.dalveren.spx.pickup.bean.PickupTaskDetailBean
import com.dalveren.spx.pickup.bean.smartpickup.TripHeaderInfo
import com.dalveren.spx.pickup.bean.smartpickup.TripNotStartInfo
import com.dalveren.spx.pickup.ui.fragment.GeneralPickupTaskFragment
import io.reactivex.Single
import java.util.TreeMap

class BRTripTaskToDoFragment : GeneralPickupTaskFragment() {
    override fun loadPagingBeanByType(current: Int, pageSize: Int, type: PagingType): Single<Result<PagingBean<PickupTaskDetailBean>>> {
        // As in every method here, when a Robust patch supports the call, its result is returned
        // in place of the body.
        val patchResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(current, pageSize, type), this, changeQuickRedirect, false, 26031, arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, PagingType::class.java), Single::class.java)
        if (patchResult.isSupported) {
            return patchResult.result as Single<Result<PagingBean<PickupTaskDetailBean>>>
        }
        // the whole list is loaded at once and regrouped by trip
        val singleRaw = super.loadPagingBeanByType(
            0,
            0,
            type
        )
        // Single.map runs only on success, so a failed request passes through unchanged and only
        // delivered Results are regrouped.
        return singleRaw.map {
            convertPagingResult(it)
        }
    }

    override fun configurePagingHelper(builder: PagingLoadHelper.Builder<PickupTaskDetailBean>) {
        if (PatchProxy.proxy(arrayOf<Any?>(builder), this, changeQuickRedirect, false, 26034, arrayOf<Class<*>>(PagingLoadHelper.Builder::class.java), Void.TYPE).isSupported) {
            return
        }
        // Set to Int.MAX_VALUE to match the single full-list load in loadPagingBeanByType.
        builder.pageSize = Int.MAX_VALUE
    }

    private fun convertPagingResult(result: Result<PagingBean<PickupTaskDetailBean>>): Result<PagingBean<PickupTaskDetailBean>> {
        val patchResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(this, result), null, changeQuickRedirect, true, 26035, arrayOf<Class<*>>(BRTripTaskToDoFragment::class.java, Result::class.java), Result::class.java)
        if (patchResult.isSupported) {
            return patchResult.result as Result<PagingBean<PickupTaskDetailBean>>
        }
        val routeSectionedList = mutableListOf<PickupTaskDetailBean>()
        // When the result is not a strict success, its data is ignored. An empty page is returned
        // with the original retcode and message, so the error still reaches the caller.
        if (result.isStrictSuccess) {
            routeSectionedList.addAll(buildTripTaskList(result.data.finalList))
        }
        return Result(
            PagingBean.fromList<PickupTaskDetailBean>(routeSectionedList),
            result.retcode,
            result.message
        )
    }

    /**
     * Null entries are dropped, and non-trip tasks keep their input order at the front. Example:
     * [non-trip A, trip 7 group 2 B, trip 5 group 1 C] becomes [A, section of trip 5, section of
     * trip 7].
     */
    fun buildTripTaskList(list: List<PickupTaskDetailBean?>): MutableList<PickupTaskDetailBean> {
        val patchResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(list), this, changeQuickRedirect, false, 26032, arrayOf<Class<*>>(List::class.java), List::class.java)
        if (patchResult.isSupported) {
            return patchResult.result as MutableList<PickupTaskDetailBean>
        }
        val nonTripList = mutableListOf<PickupTaskDetailBean>()
        // A TreeMap decides key equality with compareTo, so two tasks share a group only when
        // their PickupTripInfo keys compare as 0.
        val groupedMap = TreeMap<PickupTripInfo, ArrayList<PickupTaskDetailBean>>()
        for (bean in list) {
            if (bean == null || bean.isNonTripTask) {
                if (bean != null) {
                    nonTripList.add(bean)
                }
                continue
            }
            val tripId = bean.tripId
            var tripNumber = bean.tripGroupNumber
            // a matching trip from the overview overrides the task's own group number
            val overviewList = tripOverviewInfo?.list
            if (overviewList != null) {
                // The first overview entry with the same trip id wins. If that entry's group
                // number is null, the task's own number is kept.
                for (item in overviewList) {
                    val itemTripId = item.tripId
                    if (itemTripId == null || tripId.toLong() != itemTripId) {
                        continue
                    }
                    tripNumber = item.tripGroupNumber ?: tripNumber
                    break
                }
            }
            // The third key field is fixed at 0 here, so grouping depends on the trip id, the
            // group number and however PickupTripInfo compares them.
            val key = PickupTripInfo(tripId.toLong(), tripNumber, 0L)
            val groupList = groupedMap[key]
                ?: ArrayList<PickupTaskDetailBean>().also {
                    groupedMap[key] = it
                }
            groupList.add(bean)
        }

        val resultList = mutableListOf<PickupTaskDetailBean>()
        // This re-sorts by group number alone. sortedWith is stable, so trips with equal group
        // numbers keep the TreeMap's order.
        val sortedTrips = groupedMap.keys.sortedWith(Comparator { o1, o2 ->
            BRTripTaskToDoFragment.compareTripGroup(o1, o2)
        })
        for (tripInfo in sortedTrips) {
            val tripList = groupedMap[tripInfo]
            if (tripList.isNullOrEmpty()) {
                continue
            }
            Logger2.info(
                "BRTripTaskToDoFragment",
                "append trip and stop entities for trip: ${tripInfo}"
            )
            resultList.addAll(
                buildTripSection(
                    tripInfo.tripId,
                    tripInfo.tripGroupNumber,
                    tripList
                )
            )
        }
        // Inserted at index 0 after the trip sections are built, so non-trip tasks come before
        // every section.
        resultList.addAll(0, nonTripList)
        return resultList
    }

    /**
     * Returns the section for one trip: a header, an optional not-started placeholder, then the
     * tasks sorted by route sequence.
     */
    fun buildTripSection(
        tripId: Long?,
        tripGroupNumber: Long?,
        tasks: List<PickupTaskDetailBean>,
    ): ArrayList<PickupTaskDetailBean> {
        val patchResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(tripId, tripGroupNumber, tasks), this, changeQuickRedirect, false, 26033, arrayOf<Class<*>>(java.lang.Long::class.java, java.lang.Long::class.java, List::class.java), ArrayList::class.java)
        if (patchResult.isSupported) {
            return patchResult.result as ArrayList<PickupTaskDetailBean>
        }
        var effectiveTripGroupNumber = tripGroupNumber
        var startTimeText = ""
        var hasNotStartedTrip = false
        for (item in tasks) {
            // A null group number is filled from the first task that has a non-null one.
            if (effectiveTripGroupNumber == null) {
                effectiveTripGroupNumber = item.tripGroupNumber
            }
            // A single task without the display flag marks the whole trip as not started.
            if (!hasNotStartedTrip && !item.isTripDisplayFlag()) {
                hasNotStartedTrip = true
            }
            // This is overwritten on every pass, so the start time comes from the last task in
            // input order, not in sorted order.
            startTimeText = item.getTripStartTime().orEmpty()
        }

        val sectionEntities = ArrayList<PickupTaskDetailBean>()
        val sortedTasks = tasks.sortedWith(Comparator { o1, o2 ->
            BRTripTaskToDoFragment.compareRouteSequence(o1, o2)
        })
        // When hiding applies, only flagged tasks remain and the trip id is recorded as hidden (0
        // if null). A TripNotStartInfo placeholder goes first. For example, three tasks with one
        // flagged give [placeholder, flagged task].
        if (hasNotStartedTrip && shouldHideNotStartedTrip()) {
            sortedTasks.forEach { item ->
                if (item.isTripDisplayFlag()) {
                    sectionEntities.add(item)
                }
            }
            addHiddenTripId(tripId ?: 0L)
            sectionEntities.add(0, TripNotStartInfo(startTimeText))
        } else {
            sectionEntities.addAll(sortedTasks)
        }
        var parcelCount = 0L
        // Counts entities whose item type is 1 after any hiding, so hidden tasks do not add to the
        // header's quantity.
        sectionEntities.forEach { item ->
            if (item.getItemType() == 1) {
                parcelCount += 1
            }
        }
        // The header goes above the placeholder, if there is one. The hiding branch always adds
        // the placeholder, so the list is empty only when tasks is empty.
        if (sectionEntities.isNotEmpty()) {
            val header = TripHeaderInfo(tripId ?: 0L, 0L, effectiveTripGroupNumber ?: 0L)
            header.tripPupQuantity = parcelCount
            header.displayType = 3
            sectionEntities.add(0, header)
        }
        return sectionEntities
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmStatic
        fun newInstance(pickupTaskType: Int, quickPickup: Boolean, isHandShake: Boolean): BRTripTaskToDoFragment {
            val patchResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(pickupTaskType, (if (quickPickup) 1 else 0).toByte(), (if (isHandShake) 1 else 0).toByte()), this, changeQuickRedirect, false, 26030, arrayOf<Class<*>>(Integer.TYPE, java.lang.Boolean.TYPE, java.lang.Boolean.TYPE), BRTripTaskToDoFragment::class.java)
            if (patchResult.isSupported) {
                return patchResult.result as BRTripTaskToDoFragment
            }
            val fragment = BRTripTaskToDoFragment()
            val args = Bundle()
            args.putInt("pickup_task_type", pickupTaskType)
            args.putBoolean("quick_pickup", quickPickup)
            args.putBoolean("key_handshake", isHandShake)
            fragment.arguments = args
            return fragment
        }

        /**
         * A null group number on the left compares equal to anything, and a null on the right
         * counts as 0. For example, a left value of 3 against a right null gives a positive
         * result.
         */
        private fun compareTripGroup(o1: PickupTripInfo, o2: PickupTripInfo): Int {
            val patchResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(o1, o2), null, changeQuickRedirect, true, 26036, arrayOf<Class<*>>(PickupTripInfo::class.java, PickupTripInfo::class.java), Integer.TYPE)
            if (patchResult.isSupported) {
                return patchResult.result as Int
            }
            return o1.tripGroupNumber?.compareTo(o2.tripGroupNumber ?: 0L) ?: 0
        }

        private fun compareRouteSequence(o1: PickupTaskDetailBean, o2: PickupTaskDetailBean): Int {
            val patchResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(o1, o2), null, changeQuickRedirect, true, 26037, arrayOf<Class<*>>(PickupTaskDetailBean::class.java, PickupTaskDetailBean::class.java), Integer.TYPE)
            if (patchResult.isSupported) {
                return patchResult.result as Int
            }
            // Sorts by ascending route sequence. The sort is stable, so tasks with equal sequences
            // keep their input order.
            return o1.routeSequence.compareTo(o2.routeSequence)
        }
    }
}
