package com.dalveren.spx.delivery.sort

import android.annotation.SuppressLint
import androidx.annotation.WorkerThread
import com.dalveren.sc.logger.api.Logger2
import com.dalveren.sc.store.db.api.IOrmDatabase
import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean
import com.dalveren.spx.base.bean.delivery.DeliveryPersistentEntity
import com.dalveren.spx.base.bean.delivery.ExpressDisplayBean
import com.dalveren.spx.base.bean.delivery.ExpressDisplayEntity
import com.dalveren.spx.base.bean.sequence.DeliveryTodoSequenceBean
import com.dalveren.spx.base.manager.AccountManager
import com.dalveren.spx.base.utils.LocationUtils
import com.dalveren.spx.delivery.bean.grouping.TodoGroupingSequenceBean
import com.dalveren.spx.delivery.network.NetworkServices
import com.dalveren.spx.delivery.network.service.DeliveryOrderApi
import com.dalveren.spx.delivery.offline.DeliveryDownloadJob
import com.dalveren.spx.delivery.offline.DeliveryDownloadParams
import com.dalveren.spx.delivery.repo.LastMileRepository
import com.dalveren.spx.delivery.sort.bean.SmartSequenceGroupBean
import com.dalveren.spx.delivery.sort.bean.SmartSequenceResp
import com.dalveren.spx.delivery.sort.bean.SmartSequenceSearchBean
import com.dalveren.spx.delivery.sort.group.SmartSequenceSearchListener
import io.reactivex.disposables.Disposable
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SmartSortManager {
    /**
     * All state lives in the companion so every caller shares one set of groups; declaration order
     * matters, because instance and scope must already be set when the init block launches the
     * database load.
     */
    companion object {
        @JvmField
        val instance = SmartSortManager()
        /**
         * A var so resetScope can swap in a fresh scope; SupervisorJob keeps one failing launch
         * from cancelling the other jobs on the same scope.
         */
        var scope = instance.createScope()
        /**
         * Copy-on-write lets readers iterate while IO coroutines clear and refill the list; each
         * add, remove or swap copies the backing array.
         */
        val groups = CopyOnWriteArrayList<SmartSequenceGroupBean>()
        internal val db by lazy(deliveryDbInitializer)
        /**
         * Sum of card counts over all groups, refreshed only by recalculateTotalCount, so
         * addGroup, removeGroup and swapGroups leave it unchanged.
         */
        var totalOrderCount = 0
        private var offlineModeEnabled = false
        private var sequenceDisposable: Disposable? = null
        private var flushJob: Job? = null
        /**
         * Set only by handleGroupResponse to the card count of the response's default group, or 0
         * when the response has none.
         */
        var firstGroupSize = 0

        init {
            instance.initGroupsFromDb()
        }

        @JvmStatic
        fun isOrderInDb(orderId: String): Boolean {
            return LastMileRepository.getInstance().isOrderStatusUploading(orderId)
        }

        @JvmStatic
        fun isOfflineModeEnabled(): Boolean {
            return offlineModeEnabled
        }

        @JvmStatic
        fun applyOfflineMode(offlineMode: Int) {
            // Mode 2 enables offline sorting; switching from it to mode 0 flushes the cached sequence.
            val wasEnabled = offlineModeEnabled
            val toDefault = offlineMode == 0
            offlineModeEnabled = offlineMode == 2
            // The flush runs only for a direct switch from mode 2 to mode 0 with groups present;
            // going from 2 to 1 just turns offline mode off, and the report below is sent on every
            // call.
            if (groups.isNotEmpty() && wasEnabled && toDefault) {
                instance.flushSequenceToDb()
            }
            SmartSequenceReporter.reportSortTypeClick(offlineMode)
        }

        @JvmStatic
        fun searchOrderAsync(searchKey: String?, callback: SmartSequenceSearchListener) {
            // Any exception from the search becomes a null result, so the listener is called on
            // the main thread with either a bean or null.
            scope.launch {
                val searchBean = try {
                    instance.searchOrder(searchKey)
                } catch (e: Exception) {
                    Logger2.debug("SmartSortManager", "searchOrderAsync: $e")
                    null
                }
                withContext(Dispatchers.Main) { callback.onSearchResult(searchBean) }
            }
        }

        @JvmStatic
        fun findOrderIndex(searchKey: String?): Int {
            if (searchKey.isNullOrBlank()) return -1
            for (group in groups) {
                for ((index, cardInfo) in group.cardInfoList.withIndex()) {
                    if (cardInfo.todoId == searchKey) return index
                }
            }
            return -1
        }

        @JvmStatic
        fun getTodoGroupings(): List<TodoGroupingSequenceBean> {
            val list = ArrayList<TodoGroupingSequenceBean>()
            for (group in groups) {
                list.add(group.toGroupingSequenceBean())
            }
            return list
        }

        @JvmStatic
        fun resetScope() {
            scope.cancel()
            scope = instance.createScope()
        }

        @JvmStatic
        fun getActiveGroup(): SmartSequenceGroupBean {
            return groups.firstOrNull { it.defaultGroup }
                ?: instance.createDefaultGroup().also { instance.flushGroupToDb {} }
        }

        fun getSequenceDisposable(): Disposable? = sequenceDisposable

        fun setSequenceDisposable(disposable: Disposable?) {
            sequenceDisposable = disposable
        }
    }

    /**
     * REMOTE and LOCAL go through the repository; CACHE_ALL takes every cached card and
     * CACHE_OBSOLETE only cards flagged obsolete.
     */
    enum class SequenceSource {
        REMOTE,
        LOCAL,
        CACHE_ALL,
        CACHE_OBSOLETE
    }

    private fun createScope(): CoroutineScope {
        return CoroutineScope(SupervisorJob() + Dispatchers.IO)
    }

    private fun initGroupsFromDb() {
        Logger2.debug("SmartSortManager", "initGroupFromDB: ")
        scope.launch { initGroupFromDbTask() }
    }

    private fun initGroupFromDbTask() {
        // The loaded groups pass through replaceGroups, which adds a default group if needed and
        // writes the result straight back to the table.
        val cachedGroups = getOrmDatabase().query(SmartSequenceGroupBean::class.java)
        replaceGroups(cachedGroups.toMutableList())
    }

    private fun createDefaultGroup(): SmartSequenceGroupBean {
        return addGroup(
            "defaultGroup",
            "defaultGroup",
            isDefaultGroup = true
        )
    }

    /**
     * Inserts at index 0 and renumbers, so groups A(0), B(1) become New(0), A(1), B(2); the -1
     * sequence is overwritten at once. Nothing is persisted or recounted here.
     */
    fun addGroup(
        name: String,
        id: String,
        isDefaultGroup: Boolean = false
    ): SmartSequenceGroupBean {
        val group = SmartSequenceGroupBean()
        group.groupName = name
        group.groupId = id
        group.defaultGroup = isDefaultGroup
        group.localGroup = true
        group.driverId = getUserId()
        group.sequence = -1
        group.originalIndex = -1
        groups.add(0, group)
        updateGroupIndexes()
        return group
    }

    @WorkerThread
    fun handleGroupResponse(rsp: SmartSequenceResp): Boolean {
        // False only when the response has no group list; an empty list still replaces the current
        // groups.
        val rspGroups = rsp.groupList ?: return false
        val orderList = ArrayList<ExpressDisplayBean>()
        val mergedGroups: MutableList<SmartSequenceGroupBean> = rspGroups.mapIndexed { index, group ->
            val newGroup = SmartSequenceGroupBean.create(index, group)
            val cardInfoList = mutableListOf<SmartSequenceGroupBean.CardInfo>()
            // Cards without a display bean or still uploading are skipped, but the original
            // cardIndex is kept, so dropping card 1 leaves kept cards with indexes 0 and 2.
            group.cardList?.forEachIndexed cardList@{ cardIndex, cardInfo ->
                val express = cardInfo.getExpressDisplay() ?: return@cardList
                // Orders whose status is still uploading are left out.
                if (isOrderInDb(express.orderId)) {
                    return@cardList
                }
                // Collects kept orders across all groups so one cache update covers the whole
                // response.
                orderList.add(express)
                cardInfoList.add(SmartSequenceGroupBean.CardInfo.fromResponse(cardIndex, cardInfo, express))
            }
            newGroup.cardInfoList.addAll(cardInfoList)
            newGroup
        }.toMutableList()
        // Measured before replaceGroups, so a fallback default group added there is not counted.
        firstGroupSize = mergedGroups.firstOrNull { it.defaultGroup }?.cardInfoList?.size ?: 0
        replaceGroups(mergedGroups)
        DeliveryDownloadJob.updateOrderCache(orderList, 0)
        SmartSequenceReporter.reportBeans(mergedGroups)
        return true
    }

    fun removeGroup(entity: SmartSequenceGroupBean): Boolean {
        // Can remove the default group; the change is neither persisted nor counted until a later
        // replace or flush.
        val removed = groups.remove(entity)
        updateGroupIndexes()
        return removed
    }

    fun replaceGroups(newGroups: MutableList<SmartSequenceGroupBean>) {
        // When the incoming list has no default group, one is added at its front, which also
        // changes the caller's list.
        val defaultGroup = newGroups.firstOrNull { it.defaultGroup }
        if (defaultGroup == null) {
            newGroups.add(0, buildDefaultGroup())
        }
        groups.clear()
        groups.addAll(newGroups)
        updateGroupIndexes()
        recalculateTotalCount()
        // The rewrite runs asynchronously, so the table catches up after this method returns.
        flushGroupToDb {}
    }

    private fun updateGroupIndexes() {
        // Keeps each group's sequence equal to its position; every structural change calls this.
        groups.forEachIndexed { index, group ->
            group.sequence = index
        }
    }

    fun getSequenceScope(): CoroutineScope {
        return scope
    }

    fun getGroupList(): List<SmartSequenceGroupBean> = groups

    fun getTotalOrderCount(): Int = totalOrderCount

    fun getFirstGroupSize(): Int = firstGroupSize

    /**
     * Same search as findOrderIndex, but also returns the group that holds the card.
     */
    fun findOrderWithGroup(searchKey: String?): Pair<SmartSequenceGroupBean, Int>? {
        if (searchKey.isNullOrBlank()) return null
        for (group in groups) {
            for ((index, cardInfo) in group.cardInfoList.withIndex()) {
                if (cardInfo.todoId == searchKey) return group to index
            }
        }
        return null
    }

    fun swapGroups(from: Int, to: Int): Boolean {
        // Out-of-range indexes leave the list untouched and return false; a valid swap is not
        // persisted here.
        if (from !in groups.indices || to !in groups.indices) return false
        Collections.swap(groups, from, to)
        updateGroupIndexes()
        return true
    }

    fun updateOrderInCard(isUploading: Boolean, result: () -> Unit) {
        scope.launch {
            try {
                updateOrderInCardTask(isUploading, result)
            } catch (e: Exception) {
                Logger2.debug("SmartSortManager", "updateOrderInCard: $e")
                // The callback runs on failure as well, so callers are always notified.
                withContext(Dispatchers.Main) { result() }
            }
        }
    }

    private suspend fun updateOrderInCardTask(isUploading: Boolean, result: () -> Unit) {
        // While uploading, sequences come from the local database; otherwise from the remote
        // repository.
        val source = if (isUploading) SequenceSource.LOCAL else SequenceSource.REMOTE
        val todoOrderIds = loadSequences(source).map { it.orderId }.toSet()
        groups.forEach { group ->
            group.cardInfoList.removeAll { cardInfo -> cardInfo.todoId !in todoOrderIds }
        }
        recalculateTotalCount()
        withContext(Dispatchers.Main) { result() }
    }

    private fun recalculateTotalCount() {
        totalOrderCount = groups.sumOf { it.getCardCount() }
    }

    fun getExpressDisplayList(): List<ExpressDisplayEntity> {
        val list = ArrayList<ExpressDisplayEntity>()
        for (group in groups) {
            // Flattens orders in group order, dropping null entries.
            list.addAll(group.getOrders().filterNotNull())
        }
        return list
    }

    /**
     * Same fields as createDefaultGroup but not inserted into groups, so replaceGroups can place
     * it itself.
     */
    private fun buildDefaultGroup(): SmartSequenceGroupBean {
        val group = SmartSequenceGroupBean()
        group.groupName = "defaultGroup"
        group.groupId = "defaultGroup"
        group.defaultGroup = true
        group.localGroup = true
        group.driverId = getUserId()
        group.sequence = -1
        group.originalIndex = -1
        return group
    }

    fun fetchGroupFromServer(fetchResult: (Boolean) -> Unit) {
        scope.launch { fetchGroupFromServerTask(fetchResult) }
    }

    private suspend fun fetchGroupFromServerTask(fetchResult: (Boolean) -> Unit) {
        val success = try {
            val locateMode = LocationUtils.getLocateMode()
            // blockingGet holds the IO thread until the route response arrives; coordinates follow
            // the current locate mode.
            val rsp = getDeliveryService().getSmartSequencingRoute(
                LocationUtils.getLatitudeByType(locateMode), LocationUtils.getLongitudeByType(locateMode)).blockingGet()
            // Success needs both a strict-success response and handleGroupResponse returning true;
            // any exception counts as false.
            rsp.isStrictSuccess && handleGroupResponse(rsp.data)
        } catch (e: Exception) {
            false
        }
        withContext(Dispatchers.Main) { fetchResult(success) }
    }

    fun flushGroupToDb(result: () -> Unit) {
        scope.launch { flushGroupToDbTask(result) }
    }

    private suspend fun flushGroupToDbTask(result: () -> Unit) {
        // Clears the whole table and saves a snapshot of groups taken when the task runs, not when
        // it was scheduled.
        getOrmDatabase().delete(SmartSequenceGroupBean::class.java)
        getOrmDatabase().save(groups.toList())
        withContext(Dispatchers.Main) { result() }
    }

    fun flushSequenceToDb() {
        // Cancels the previous flush before starting the next.
        flushJob?.cancel()
        flushJob = scope.launch {
            try {
                flushSequenceToDbTask()
            } catch (e: Exception) {
                Logger2.debug("SmartSortManager", "flushSequenceToDb: $e")
            }
        }
    }

    private suspend fun flushSequenceToDbTask() {
        // Only obsolete cached cards are resolved to display beans and written to the order cache.
        val displayList = getDisplayBeanList(fromDatabase = false, isObsolete = true)
        DeliveryDownloadJob.updateOrderCache(displayList, 0)
    }

    @SuppressLint("CheckResult")
    suspend fun fetchOrderFromServer(sequenceType: Int, orderId: String): ExpressDisplayBean? =
        suspendCoroutine { cont ->
            val orderIds = listOf(orderId)
            val builder = DeliveryDownloadParams.Builder()
            builder.setSceneId("smart_sequence")
            // Type 1 asks by order-group ids, 3 by locker-group ids, any other value by plain
            // order ids; the first result is handed on by ExpressFirstConsumer.
            when (sequenceType) {
                1 -> builder.setOrderGroupIds(orderIds)
                3 -> builder.setLockerGroupIds(orderIds)
                else -> builder.setOrderIds(orderIds)
            }
            DeliveryDownloadJob.downloadExpressList(builder.build()).subscribe(
                ExpressFirstConsumer(cont, sequenceType),
                { e -> cont.resumeWithException(e) }
            )
        }

    @SuppressLint("CheckResult")
    @WorkerThread
    suspend fun queryOrder(sequenceType: Int, orderId: String): ExpressDisplayBean? {
        val order = when (sequenceType) {
            1 -> DeliveryDownloadJob.queryOrderGroupById(orderId)
            3 -> DeliveryDownloadJob.queryLockerGroupById(orderId)
            else -> DeliveryDownloadJob.queryOrderById(orderId)
        }
        // The network download runs only when the local lookup returns null.
        return if (order == null) {
            fetchOrderFromServer(sequenceType, orderId)
        } else {
            order
        }
    }

    @SuppressLint("CheckResult")
    suspend fun getDisplayBeanList(
        fromDatabase: Boolean,
        isObsolete: Boolean
    ): List<ExpressDisplayBean> {
        // With fromDatabase set, isObsolete is ignored and the database beans are returned
        // directly.
        if (fromDatabase) {
            return DeliveryDownloadJob.queryExpressDisplayBeans(null, 0)
        }
        val source = if (isObsolete) SequenceSource.CACHE_OBSOLETE else SequenceSource.REMOTE
        val sequences = loadSequences(source)
        // An empty sequence list returns an empty result without starting a download.
        return if (sequences.isEmpty()) {
            ArrayList()
        } else {
            suspendCoroutine<MutableList<ExpressDisplayBean>> { cont ->
                DeliveryDownloadJob.downloadExpressList(
                    DeliveryDownloadParams.fromSequenceBeans(sequences)
                )
                    .map { it.data }
                    .subscribe(
                        DisplayListCollector(cont),
                        { e -> cont.resumeWithException(e) }
                    )
            }
        }
    }

    @SuppressLint("CheckResult")
    suspend fun loadSequences(sequenceSource: SequenceSource): List<DeliveryTodoSequenceBean> {
        return when (sequenceSource) {
            SequenceSource.REMOTE -> suspendCoroutine { cont ->
                LastMileRepository.getInstance()
                    .getTodoSequenceIdList(instance.getUserId(), null, null, null)
                    .map(SequenceListExtractor.instance)
                    .subscribe(
                        { list -> cont.resume(list) },
                        { e -> cont.resumeWithException(e) }
                    )
            }
            SequenceSource.LOCAL -> suspendCoroutine { cont ->
                LastMileRepository.getInstance()
                    .getTodoListPagedFromDb(instance.getUserId())
                    .map { it.data.finalList }
                    .subscribe({ data -> cont.resume(data) }, { e -> cont.resumeWithException(e) })
            }
            // Cached sources read cards straight from groups without any I/O.
            SequenceSource.CACHE_ALL, SequenceSource.CACHE_OBSOLETE -> {
                val sequences = ArrayList<DeliveryTodoSequenceBean>()
                var index = 0
                groups.forEach { group ->
                    group.cardInfoList.forEach { cardInfo ->
                        if (sequenceSource == SequenceSource.CACHE_ALL || cardInfo.obsolete) {
                            // The index counts only added cards and continues across groups, so
                            // two groups with 2 and 3 matching cards yield 0 through 4 in group
                            // order.
                            sequences.add(cardInfo.toTodoSequenceBean(index++))
                        }
                    }
                }
                sequences
            }
        }
    }

    @WorkerThread
    suspend fun searchOrder(searchKey: String?): SmartSequenceSearchBean? {
        if (searchKey.isNullOrBlank()) return null
        val searchBean = searchInCache(searchKey)
        if (searchBean != null) return searchBean

        // Type 2 falls into queryOrder's else branch, so the key is looked up as a plain order id;
        // an SP order with a group id is searched again by that group id.
        val doInfo = queryOrder(2, searchKey) as? DeliveryOrderBean
        if (doInfo != null && doInfo.isSpOrder && doInfo.groupId != null) {
            return searchInCache(doInfo.groupId)
        }
        return null
    }

    /**
     * Only cards with a non-null order match, and the first matching group in list order wins; the
     * bean carries the group's sequence and display name plus the card's sequence and order.
     */
    fun searchInCache(searchKey: String?): SmartSequenceSearchBean? {
        for (group in groups) {
            val cardInfo = group.cardInfoList
                ?.firstOrNull { searchKey == it.todoId && it.order != null }
                ?: continue
            val request = cardInfo.order
            if (request != null) {
                return SmartSequenceSearchBean(
                    group.sequence,
                    group.getDisplayGroupName(),
                    cardInfo.sequence,
                    request
                )
            }
        }
        return null
    }

    private fun getDeliveryService(): DeliveryOrderApi {
        return NetworkServices.getInstance().getDeliveryService()
    }

    fun getUserId(): Long = AccountManager.getInstance().uid2

    private fun getOrmDatabase(): IOrmDatabase<DeliveryPersistentEntity> = db
}
