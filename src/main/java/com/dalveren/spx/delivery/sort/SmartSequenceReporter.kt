/*
 * Uploads the smart sequence at most once per day and records click events for the to-do list.
 * doReportIfNeed sends one request with two parts. The first is the current group and card order
 * built from SmartSortManager.groups. The second is the original order that reportBeans stored
 * earlier through SequenceReportStore. A report runs only when none is in flight, none has
 * succeeded today and a sequence was saved today. A success marks the day as reported; an error is
 * only logged, so a later call tries again.
 */
package com.dalveren.spx.delivery.sort

import com.dalveren.sc.common.bean.Result
import com.dalveren.sc.common.util.DisposableUtils
import com.dalveren.sc.common.util.JsonUtils as GsonUtils
import com.dalveren.sc.logger.api.Logger2
import com.dalveren.spx.base.tracker.TmsTracker
import com.dalveren.spx.delivery.network.NetworkServices
import com.dalveren.spx.delivery.sort.bean.SmartSequenceGroupBean
import com.dalveren.spx.delivery.sort.bean.SmartSequenceReportReq
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

object SmartSequenceReporter {

    private const val TAG = "SmartSequenceReporter"

    /**
     * Stops uploads from overlapping: it is set before the request starts and cleared in
     * doFinally, whether the request succeeds, fails or is disposed.
     */
    @Volatile
    private var reportInProgress: Boolean = false
    private var reportDisposable: Disposable? = null

    @JvmStatic
    fun doReportIfNeed() {
        Logger2.info(TAG, "doReportIfNeed: ")

        if (!reportInProgress &&
            !SequenceReportStore.isReportedToday() &&
            SequenceReportStore.isSequenceSavedToday()
        ) {
            reportInProgress = true
            // Drops any earlier subscription, so only the new request can still deliver a
            // callback.
            DisposableUtils.dispose(reportDisposable)

            //report new sequence
            val reportSeq = buildReportBodies(SmartSortManager.groups, false)
            //report origin sequence
            val originSeq = SequenceReportStore.loadSavedSequence()

            val request = SmartSequenceReportReq(reportSeq, originSeq)
            Logger2.info(TAG, "doReportIfNeed: report body ${GsonUtils.toJson(request)}")

            reportDisposable = NetworkServices.getInstance()
                .deliveryService
                .reportSmartSequencing(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doFinally(::resetReportInProgress)
                .subscribe(::onReportResult) {
                    onReportError(it)
                }
        } else {
            Logger2.info(TAG, "doReportIfNeed: no need to report smart sequence")
        }
    }

    private fun resetReportInProgress() {
        reportInProgress = false
    }

    private fun onReportResult(it: Result<*>?) {
        // A null or unsuccessful Result leaves the report date unset, so the next doReportIfNeed
        // call retries.
        if (it?.isSuccess == true) {
            SequenceReportStore.markReportedToday()
        }
    }

    private fun onReportError(it: Throwable?) {
        Logger2.error(TAG, "doReportIfNeed: error", it)
    }

    @JvmStatic
    fun reportClick(pageType: String, section: String) {
        TmsTracker.trackUbtEvent("click", pageType, section, null, null)
    }

    /**
     * Turns each group into a Sequence. When isReportOriginSequence is true, it uses
     * originalSequence and originalIndex instead of the current sequence values.
     */
    private fun buildReportBodies(
        beans: List<SmartSequenceGroupBean>,
        isReportOriginSequence: Boolean
    ): MutableList<SmartSequenceReportReq.Sequence> {
        val requests = mutableListOf<SmartSequenceReportReq.Sequence>()
        beans.forEach { group ->
            val shouldReconfirm = mutableListOf<SmartSequenceReportReq.Card>()
            val cardList = group.cardInfoList

            cardList.forEach { cardInfo ->
                val sequence = if (isReportOriginSequence) {
                    cardInfo.originalSequence
                } else {
                    cardInfo.sequence
                }
                shouldReconfirm += SmartSequenceReportReq.Card(cardInfo.id, sequence,
                    listOf(cardInfo.todoId))
            }
            // Sorts cards by position, lowest first. sortedWith is stable, so equal positions keep
            // their order within the group; for example, positions 2,0,2 become 0,2,2.
            val orderSequence = shouldReconfirm.sortedWith(ReportOrderComparator())
            val groupSequence = if (isReportOriginSequence) {
                group.originalIndex
            } else {
                group.sequence
            }
            requests += SmartSequenceReportReq.Sequence(
                groupId = group.groupId,
                sequence = groupSequence,
                cards = orderSequence
            )
        }
        return requests
    }

    fun reportSortTypeClick(sortType: Int){
        // Only sort types 2 and 3 are tracked; any other value sends nothing.
        when (sortType) {
            2 -> reportClick("delivery_to_do_list", "recommend_sort")
            3 -> reportClick("delivery_to_do_list", "manual_sort")
            else -> return
        }
    }

    /**
     * Stores the original positions as the origin part of a later report; this does not mark the
     * sequence as saved.
     */
    fun reportBeans(beans: List<SmartSequenceGroupBean>) {
        val reqBodies = buildReportBodies(beans, true)
        SequenceReportStore.saveSequence(reqBodies)
    }
    private class ReportOrderComparator : Comparator<SmartSequenceReportReq.Card> {
        override fun compare(o1: SmartSequenceReportReq.Card, o2: SmartSequenceReportReq.Card):Int = when {
            o1.sequence == o2.sequence -> 0
            o1.sequence > o2.sequence -> 1
            else -> -1
        }



    }
}
