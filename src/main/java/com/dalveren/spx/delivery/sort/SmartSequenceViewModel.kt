/*
 * Exposes the delivery order groups held by SmartSortManager to the UI and applies the user's
 * edits to them. Loading paths ask SmartSortManager to fetch groups or update cards, then post
 * SmartSortManager.groups to groupList, with loading set to true around each call. Edit methods
 * change the groups in memory by moving CardInfo entries between cardInfoList lists and calling
 * reindexCards, then call saveGroupWhenChanged to flush and repost. The edit-page and search
 * methods build flat header and item lists on Dispatchers.IO and pass them to a
 * GroupingResultListener on the main thread. The group data lives in SmartSortManager; this class
 * keeps only flags, LiveData and the search Job and Disposables.
 */
package com.dalveren.spx.delivery.sort

import android.annotation.SuppressLint
import androidx.annotation.WorkerThread
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalveren.sc.common.bean.CheckedItem
import com.dalveren.sc.common.util.AppContextHolder
import com.dalveren.sc.common.util.DisposableUtils
import com.dalveren.sc.logger.api.Logger2
import com.dalveren.spx.base.bean.delivery.DeliveryLockerGroupBean
import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean
import com.dalveren.spx.base.bean.delivery.DeliveryOrderGroupBean
import com.dalveren.spx.base.bean.delivery.ExpressDisplayBean
import com.dalveren.spx.base.bean.delivery.SearchFleetOrderBean
import com.dalveren.spx.base.manager.ConfigManager
import com.dalveren.spx.delivery.R
import com.dalveren.spx.delivery.bean.grouping.GroupingOrderDisplayEntity
import com.dalveren.spx.delivery.bean.grouping.GroupingOrderHeaderEntity
import com.dalveren.spx.delivery.bean.grouping.GroupingOrderItemEntity
import com.dalveren.spx.delivery.bean.grouping.TodoGroupingSequenceBean
import com.dalveren.spx.delivery.network.NetworkServices
import com.dalveren.spx.delivery.sort.bean.SmartSequenceGroupBean
import com.dalveren.spx.delivery.sort.group.CheckedChangeListener
import com.dalveren.spx.delivery.sort.group.GroupingResultListener
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import java.util.Collections
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@SuppressLint("StringFormatInvalid")
class SmartSequenceViewModel : ViewModel() {
    /**
     * Receives SmartSortManager.groups after each load or edit; it is written with postValue, so
     * background callbacks can update it.
     */
    private val groupList: MutableLiveData<List<SmartSequenceGroupBean>> =
        MutableLiveData<List<SmartSequenceGroupBean>>()
    /**
     * True while a fetch or card update through SmartSortManager is running; each path that posts
     * true posts false in that call's completion callback.
     */
    private val loading =
        MutableLiveData<Boolean>()

    /**
     * Set from outside through setNeedRefresh and read by syncGroupListFromCache to choose between
     * updating cards and reposting; loadGroupList and refreshCardByTodoList clear it first.
     */
    @Volatile
    private var needRefresh = false

    /**
     * Blocks a second server fetch in loadGroupList while one is running; a call made in that
     * window does nothing and posts nothing.
     */
    @Volatile
    private var loadingGroups = false
    /**
     * Posted only after a successful server fetch, with SmartSortManager.firstGroupSize.
     */
    private val pendingCount: MutableLiveData<Int> =
        MutableLiveData<Int>()
    /**
     * Disposed in onCleared alongside searchDisposable.
     */
    var subscription: Disposable? = null
    /**
     * Holds the current searchGroups request; fetchSearchOrders disposes the previous one before
     * subscribing again.
     */
    var searchDisposable: Disposable? = null
    /**
     * Latest debounced search; searchAndFilter cancels it before starting another, so only the
     * newest key reaches the callback.
     */
    var searchJob: Job? = null
    /**
     * Fetches from the server when forced or when SequenceReportStore reports no sequence saved
     * today; otherwise it only refreshes existing cards. If the fetch fails, the current groups
     * are still posted and loading is cleared, but pendingCount and the reported date stay as they
     * were.
     */
    fun loadGroupList(forceRefresh: Boolean = false) {
        needRefresh = false
        if (forceRefresh || !SequenceReportStore.isSequenceSavedToday()) {
            if (!loadingGroups) {
                loadingGroups = true
                loading.postValue(true)
                SmartSortManager.instance.fetchGroupFromServer { success ->
                    if (success) {
                        SequenceReportStore.resetReportedDate()
                        pendingCount.postValue(
                            SmartSortManager.firstGroupSize
                        )
                    }
                    groupList.postValue(SmartSortManager.groups)
                    loading.postValue(false)
                    loadingGroups = false
                }
            }
        } else {
            refreshCardByTodoList()
        }
    }

    fun setNeedRefresh(needRefresh: Boolean) {
        this.needRefresh = needRefresh
    }

    /**
     * Passes false to updateOrderInCard, while syncGroupListFromCache and the edit page pass true;
     * the groups are posted only after the update calls back.
     */
    fun refreshCardByTodoList() {
        needRefresh = false
        loading.postValue(true)
        SmartSortManager.instance.updateOrderInCard(
            false
        ) {
            loading.postValue(false)
            groupList.postValue(SmartSortManager.groups)
        }
    }

    /**
     * 将订单移动到默认组里
     */
    fun moveOrderToDefaultGroup(orderId: String?): Boolean {
        // Returns false when the order is in no group, so nothing is saved.
        val groupAndIndex: Pair<SmartSequenceGroupBean, Int> =
            SmartSortManager.instance.findOrderWithGroup(orderId)
                ?: return false
        val groupBean = groupAndIndex.first
        val index = groupAndIndex.second
        // Cards already in the default group stay where they are, and an index outside 0 until
        // getCardCount() is treated as bad lookup data.
        if (groupBean.defaultGroup || index < 0 || index >= groupBean.getCardCount()) {
            //默认组或错误数据
            return false
        }
        val cardInfo: SmartSequenceGroupBean.CardInfo = groupBean.cardInfoList.removeAt(index)
        groupBean.reindexCards()
        // The card goes to the head of whatever getActiveGroup returns, not back to any earlier
        // position.
        val groupBean1: SmartSequenceGroupBean = SmartSortManager.getActiveGroup()
        groupBean1.cardInfoList.add(0, cardInfo)
        groupBean1.reindexCards()
        saveGroupWhenChanged()
        return true
    }

    /**
     * 修改指定组的组名
     */
    fun renameGroup(group: SmartSequenceGroupBean, newName: String): Int {
        group.groupName = newName
        saveGroupWhenChanged()
        return SmartSortManager.groups.indexOf(group)
    }

    /**
     * 交换两个组的位置
     */
    fun swapGroups(index1: Int, index2: Int): Boolean {
        // Bounds handling is left to SmartSortManager, and the database is written only when it
        // reports a swap.
        val result = SmartSortManager.instance.swapGroups(index1, index2)
        if (result) {
            saveGroupWhenChanged()
        }
        return result
    }

    /**
     * 保存分组信息
     */
    fun saveGroupWhenChanged() {
        SmartSortManager.instance.flushGroupToDb {
            groupList.postValue(SmartSortManager.groups)
        }
    }

    /**
     * 在内存里模拟组之间移动订单
     */
    fun moveOrderAcrossGroup(
        group1Index: Int,
        order1Index: Int,
        group2Index: Int,
        order2Index: Int
    ): Boolean {
        // Groups are fetched with getOrNull, so a bad group index returns false rather than
        // throwing.
        val group1: SmartSequenceGroupBean =
            SmartSortManager.groups.getOrNull(group1Index) ?: return false
        val group2: SmartSequenceGroupBean =
            SmartSortManager.groups.getOrNull(group2Index) ?: return false

        if (group1.getCardCount() != group1.getCardCount() || group2.getCardCount() != group2.getCardCount()) return false
        if (order1Index < 0 || order1Index >= group1.getCardCount()) return false
        var order2Index = order2Index
        // The target is clamped into 0..getCardCount(). With 3 cards, -1 becomes 0 and 7 becomes 3,
        // which appends.
        order2Index = order2Index.coerceAtLeast(0)
        order2Index = order2Index.coerceAtMost(group2.getCardCount())

        // Removal comes before insertion, and the clamp bound was taken before removal. The catch
        // turns any list exception into a logged false, and in that case saveGroupWhenChanged is
        // not reached.
        return try {
            val cardInfo: SmartSequenceGroupBean.CardInfo =
                group1.cardInfoList.removeAt(order1Index)
            // Example: moving index 1 of group A (a,b,c) to index 0 of group B (x,y) leaves A =
            // a,c and B = b,x,y.
            group2.cardInfoList.add(order2Index, cardInfo)
            group1.reindexCards()
            group2.reindexCards()
            saveGroupWhenChanged()
            true
        } catch (e: Exception) {
            Logger2.error("SmartSequenceViewModel", "moveOrderAcrossGroup: ", e)
            false
        }
    }

    /**
     * 模拟组内移动订单
     *
     * @param groupIndex 组index
     */
    fun swapOrderInGroup(
        groupIndex: Int,
        order1Index: Int,
        order2Index: Int
    ): Boolean {
        // Only order1Index is range-checked; an out-of-range order2Index makes Collections.swap
        // throw IndexOutOfBoundsException, which the catch logs and reports as false.
        val group: SmartSequenceGroupBean =
            SmartSortManager.groups.getOrNull(groupIndex) ?: return false
        val cardList = group.cardInfoList
        if (order1Index < 0 || order1Index >= cardList.size) return false
        return try {
            // Swaps rather than moves: with a,b,c,d, swapping 0 and 2 gives c,b,a,d, so b stays in
            // place.
            Collections.swap(cardList, order1Index, order2Index)
            group.reindexCards()
            saveGroupWhenChanged()
            true
        } catch (e: Exception) {
            Logger2.error("SmartSequenceViewModel", "swapOrderInGroup: ", e)
            false
        }
    }

    /**
     * 移动订单
     */
    fun moveOrder(fromOrderId: String, toOrderId: String): Boolean {
        // Looks up both orders by id. group.sequence is later passed where a position in
        // SmartSortManager.groups is expected, so the two must agree.
        val fromGroupAndIndex: Pair<SmartSequenceGroupBean, Int> =
            SmartSortManager.instance.findOrderWithGroup(fromOrderId)
                ?: return false
        val toGroupAndIndex: Pair<SmartSequenceGroupBean, Int> =
            SmartSortManager.instance.findOrderWithGroup(toOrderId)
                ?: return false
        val fromGroup = fromGroupAndIndex.first
        val fromIndex = fromGroupAndIndex.second
        val toGroup = toGroupAndIndex.first
        val toIndex = toGroupAndIndex.second
        if (fromIndex < 0 || fromIndex >= fromGroup.getCardCount()) return false
        if (toIndex < 0 || toIndex >= toGroup.getCardCount()) return false
        // Groups are compared by identity, so two distinct objects with equal content count as
        // different groups.
        return if (fromGroup === toGroup) {
            // 组内移动
            swapOrderInGroup(fromGroup.sequence, fromIndex, toIndex)
        } else {
            // 跨组移动
            moveOrderAcrossGroup(fromGroup.sequence, fromIndex, toGroup.sequence, toIndex)
        }
    }

    /**
     * With needRefresh set, cards are updated before the post and loading is toggled; otherwise
     * the cached groups are posted at once. needRefresh is not cleared here.
     */
    fun syncGroupListFromCache() {
        if (needRefresh) {
            loading.postValue(true)
            SmartSortManager.instance.updateOrderInCard(true) {
                loading.postValue(false)
                groupList.postValue(SmartSortManager.groups)
            }
        } else {
            groupList.postValue(SmartSortManager.groups)
        }
    }

    /**
     * 新建组
     *
     * @param groupId 展示在界面上的groupId
     */
    fun createGroup(newName: String, groupId: String): SmartSequenceGroupBean? {
        // A name clash is decided by matchesName, not plain equality; a clash returns null and
        // adds nothing.
        val group: SmartSequenceGroupBean? =
            SmartSortManager.groups.firstOrNull { it.matchesName(newName) }
        if (group != null) {
            return null // 已经存在的组名
        }
        val newGroup: SmartSequenceGroupBean =
            SmartSortManager.instance.addGroup(newName, groupId)
        saveGroupWhenChanged()
        return newGroup
    }

    /**
     * 删除组
     */
    fun deleteGroup(group: SmartSequenceGroupBean): Boolean {
        // If SmartSortManager removes the group, its cards are put at the front of the active
        // group in their existing order and the result is saved; if removal fails, nothing moves.
        val result: Boolean = SmartSortManager.instance.removeGroup(group)
        if (result) {
            SmartSortManager.getActiveGroup().cardInfoList.addAll(0, group.cardInfoList)
            SmartSortManager.getActiveGroup().reindexCards()
            saveGroupWhenChanged()
        }
        return result
    }

    /**
     * Joins the delivery count text and the retrieval flag with " & ". Both flags give "<count
     * text> & <flag>", retrieval alone gives just the flag, and neither gives an empty string.
     */
    private fun buildLockerSummary(bean: DeliveryLockerGroupBean): String {
        val builder = StringBuilder()
        if (bean.isNeedDelivery) {
            builder.append(
                AppContextHolder.getContext()
                    .getString(R.string.locker_to_delivery_orders, bean.todoDeliveryOrders)
            )
        }
        if (bean.isNeedRetrieval) {
            if (builder.isEmpty()) {
                builder.append(AppContextHolder.getContext().getString(R.string.locker_retrieval_flag))
            } else {
                builder.append(" & ")
                builder.append(AppContextHolder.getContext().getString(R.string.locker_retrieval_flag))
            }
        }
        return builder.toString()
    }

    private fun fetchDataListForEditPage(callback: GroupingResultListener) {
        viewModelScope.launch(context = Dispatchers.IO, block = {
            val groups: List<SmartSequenceGroupBean> =
                SmartSortManager.groups
            val dataList: MutableList<GroupingOrderDisplayEntity> = ArrayList()
            for (group in groups) {
                // Example: a group with 3 cards yields header(count 3), item, item, and
                // item(isLastItem true).
                group.cardInfoList.forEachIndexed { index, cardInfo ->
                    if (index == 0) {
                        dataList.add(
                            GroupingOrderHeaderEntity(
                                group.groupId,
                                group.getDisplayGroupName(),
                                group.getCardCount()
                            )
                        )
                    }
                    val expressDisplayBean = cardInfo.order
                    // Each row wraps a new SearchFleetOrderBean that carries only the order id; a
                    // null card order leaves the id and address null.
                    val entity = SearchFleetOrderBean()
                    entity.setDeliveryOrderId(expressDisplayBean?.orderId)
                    val itemEntity = GroupingOrderItemEntity(entity, group.groupId)
                    itemEntity.setIsLastItem(index == group.getCardCount() - 1)
                    itemEntity.setReceiverAddress(expressDisplayBean?.receiverAddress)
                    if (expressDisplayBean is DeliveryOrderBean) {
                        itemEntity.setReceiverName(expressDisplayBean.receiverName)
                        itemEntity.setReturnOrderFlag(expressDisplayBean.isReturnOrder)
                    } else if (expressDisplayBean is DeliveryOrderGroupBean) {
                        itemEntity.setReceiverName(
                            AppContextHolder.getContext()
                                .getString(R.string.unit_format_dos, expressDisplayBean.getTodoOrders())
                        )
                    } else if (expressDisplayBean is DeliveryLockerGroupBean) {
                        itemEntity.setDeliveryOrderId(buildLockerSummary(expressDisplayBean))
                    }
                    dataList.add(itemEntity)
                }
            }
            val todoGroupBeans = groups.map { it.toGroupingSequenceBean() }
            val checkedItems = dataList.map { CheckedItem(it, false) }
            withContext(Dispatchers.Main) {
                callback.onGroupingResult(todoGroupBeans, checkedItems)
            }
        })
    }

    /**
     * With refresh, the list is built inside the updateOrderInCard callback, so it reflects the
     * updated cards.
     */
    fun fetchDataListForEditPage(refresh: Boolean, callback: GroupingResultListener) {
        if (refresh) {
            SmartSortManager.instance.updateOrderInCard(true) { fetchDataListForEditPage(callback) }
        } else {
            fetchDataListForEditPage(callback)
        }
    }

    /**
     * 按关键字搜索，并筛选出各组中命中的订单
     */
    fun searchAndFilter(
        searchKey: String?,
        callback: GroupingResultListener
    ) {
        // Cancelling first means a blank key still stops any pending search, but the method then
        // returns without calling back, so the caller keeps its previous results.
        searchJob?.cancel()
        if (searchKey.isNullOrBlank()) {
            return
        }
        searchJob = viewModelScope.launch(Dispatchers.IO) {
            // Debounce: the configured gap passes before the network call, and a newer call
            // cancels the job during this delay.
            delay(ConfigManager.getInstance().searchBarGapTime2.toLong())
            // Suspends until the searchGroups request resumes the coroutine with the matching
            // order ids.
            val searchResultOrderIds: List<String> = fetchSearchOrders(searchKey)
            val dataList: MutableList<GroupingOrderDisplayEntity> = ArrayList()
            val todoGroupBeans: MutableList<TodoGroupingSequenceBean> = ArrayList()
            SmartSortManager.groups.forEach { group ->
                val matchList = group.getOrders().filter { it != null && searchResultOrderIds.contains(it.orderId) }
                // Only groups with at least one hit are added to the group beans, unlike the
                // edit-page list.
                if (matchList.isNotEmpty()) {
                    todoGroupBeans.add(group.toGroupingSequenceBean())
                }
                matchList.forEachIndexed { index, expressDisplayBean ->
                    if (index == 0) {
                        // The header count is the number of hits in the group, not its card count;
                        // for example, 2 hits in a 10-card group shows 2.
                        val header = GroupingOrderHeaderEntity(
                            group.groupId,
                            group.getDisplayGroupName(),
                            matchList.size
                        )
                        dataList.add(header)
                    }
                    val entity = SearchFleetOrderBean()
                    entity.setDeliveryOrderId(expressDisplayBean?.orderId)
                    val itemEntity = GroupingOrderItemEntity(entity, group.groupId)
                    itemEntity.setIsLastItem(
                        index == matchList.size - 1
                    )
                    itemEntity.setReceiverAddress(expressDisplayBean?.receiverAddress)
                    // Only single orders get a receiver name and return flag; order-group and
                    // locker beans get just the id and address here.
                    if (expressDisplayBean is DeliveryOrderBean) {
                        itemEntity.setReceiverName((expressDisplayBean as DeliveryOrderBean).receiverName)
                        itemEntity.setReturnOrderFlag((expressDisplayBean as DeliveryOrderBean).isReturnOrder)
                    }
                    dataList.add(itemEntity)
                }
            }
            val checkedItems = dataList.map { CheckedItem(it, false) }
            withContext(Dispatchers.Main) {
                callback.onGroupingResult(todoGroupBeans, checkedItems)
            }
        }
    }

    /**
     * Rx subscriptions need explicit disposal. Coroutines in viewModelScope, including searchJob,
     * are cancelled by the framework when the ViewModel is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        DisposableUtils.dispose(subscription)
        DisposableUtils.dispose(searchDisposable)
    }

    /**
     * 将若干订单归属到指定分组，该方法不会对订单分配顺序（有些已分配过顺序），保持原有顺序即可
     * 将新订单插入到队列首部
     *
     * @param addressIds 需要分配的订单号/邮编
     * @param groupId    目标分组的id，找不到时使用默认组
     * @param refresh    为true时，已在其他组中的订单保持不动
     */
    @WorkerThread
    suspend fun moveOrdersToGroup(
        addressIds: List<String>,
        groupId: String?,
        refresh: Boolean
    ): Boolean {
        // An unknown or null groupId falls back to the active group.
        val group: SmartSequenceGroupBean =
            SmartSortManager.groups.firstOrNull { it.groupId == groupId }
                ?: SmartSortManager.getActiveGroup()
        // Cards are collected in the order of addressIds and then put at the front in one step, so
        // that order is kept at the head of the group.
        val newCards: MutableList<SmartSequenceGroupBean.CardInfo> = ArrayList()

        for (addressId in addressIds) {
            // The lookup is repeated for each id, so the index is current even after earlier
            // removals have shifted lists.
            val groupAndIndex: Pair<SmartSequenceGroupBean, Int>? =
                SmartSortManager.instance.findOrderWithGroup(addressId)
            if (groupAndIndex != null) {
                // 该订单已经分配到该组，无需操作
                if (groupAndIndex.first.groupId == group.groupId || refresh) {
                    continue
                }
                newCards.add(
                    groupAndIndex.first.cardInfoList
                        .removeAt(groupAndIndex.second)
                )
                continue
            }

            //未找到，查询订单
            var bean: ExpressDisplayBean = SmartSortManager.instance.queryOrder(2, addressId) ?: continue
            // An SP order is replaced by the bean queryOrder returns for its groupId, so the card
            // is made for that bean, and several ids that share one groupId add it only once.
            if ((bean as? DeliveryOrderBean)?.isSpOrder == true) {
                // 进一步找到订单的包裹类型组
                bean = SmartSortManager.instance.queryOrder(1, (bean as DeliveryOrderBean).groupId)
                    ?: continue

                // 列表中已经存在该订单，进行下一个订单的判断与检测
                if (newCards.any { info -> info.todoId == bean.orderId }) {
                    continue
                }

                val lastSPResult: Pair<SmartSequenceGroupBean, Int>? =
                    SmartSortManager.instance.findOrderWithGroup(bean.orderId)
                if (lastSPResult != null) {
                    // 该订单已经分配到该组，无需操作
                    if (lastSPResult.first.groupId == group.groupId || refresh) {
                        continue
                    }
                    newCards.add(
                        lastSPResult.first.cardInfoList
                            .removeAt(lastSPResult.second)
                    )
                    continue
                }
                newCards.add(SmartSequenceGroupBean.CardInfo.Factory.fromOrder(bean))
                continue
            }

            // 普通订单
            // 该订单找过了
            if (newCards.none { cardInfo -> bean.orderId == cardInfo.todoId }) {
                newCards.add(SmartSequenceGroupBean.CardInfo.Factory.fromOrder(bean))
            }
        }

        // 默认插入到首部
        group.cardInfoList.addAll(0, newCards)
        // Reindexing and saving happen even when newCards is empty.
        group.reindexCards()
        saveGroupWhenChanged()
        return true
    }

    /**
     * 领单扫码
     */
    fun handleScanTakeOrder(
        orderBean: DeliveryOrderBean,
        groupId: String?, callback: (success: Boolean, message: String?) -> Unit
    ) {
        // Passes refresh as true, so an order already in some group stays there. The main-thread
        // callback then reports whether searchOrder finds it and gives that result's group name.
        viewModelScope.launch(context = Dispatchers.IO, block = {
            moveOrdersToGroup(listOf(orderBean.orderId), groupId, true)
            val result = SmartSortManager.instance.searchOrder(orderBean.orderId)
            withContext(Dispatchers.Main) {
                callback(result != null, result?.groupName)
            }
        })
    }

    /**
     * 交付扫码
     */
    fun handleScanDeliveringOrder(
        orderBean: DeliveryOrderBean,
        groupId: String?, callback: CheckedChangeListener
    ) {
        // The callback gets only whether searchOrder finds the order, and it runs on the main
        // thread.
        viewModelScope.launch(context = Dispatchers.IO, block = {
            val result = SmartSortManager.instance.searchOrder(orderBean.orderId)
            withContext(Dispatchers.Main) {
                callback.onCheckedChanged(result != null)
            }
        })
    }

    /**
     * Bridges the Rx request into the search coroutine. The previous request is disposed first,
     * and both consumers receive the continuation; the coroutine stays suspended until one of them
     * resumes it.
     */
    private suspend fun fetchSearchOrders(searchKey: String?): List<String> =
        suspendCoroutine { continuation ->
            DisposableUtils.dispose(this.searchDisposable)
            searchDisposable =
                NetworkServices.getInstance().deliveryService.searchGroups(searchKey, 2)
                    .subscribe(PagedListConsumer<String>(continuation), ErrorConsumer<String>(continuation))
        }

    /**
     * Unknown ids fall back to the active group, so a bean is always returned.
     */
    fun getTodoGroupingBean(groupId: String?): TodoGroupingSequenceBean {
        val group = SmartSortManager.groups.firstOrNull { it.groupId == groupId }
        return (group ?: SmartSortManager.getActiveGroup()).toGroupingSequenceBean()
    }

    @WorkerThread
    fun getOrdersInGroup(
        groupId: String?,
        refresh: Boolean
    ): Single<List<ExpressDisplayBean?>> {
        // With refresh, every card in the group is marked obsolete before updateOrderInCard(true),
        // and the emission waits for its callback; without refresh, the current orders are emitted
        // at once.
        return Single.create<List<ExpressDisplayBean?>> { emitter ->
            SmartSortManager.groups.firstOrNull { it.groupId == groupId }?.let { group ->
                if (refresh) {
                    for (card in group.cardInfoList) {
                        card.obsolete = true
                    }
                    SmartSortManager.instance.updateOrderInCard(true) {
                        emitter.onSuccess(getGroupOrders(groupId))
                    }
                } else {
                    emitter.onSuccess(getGroupOrders(groupId))
                }
                // The lambda yields Unit, which is non-null, so the run branch runs only when no
                // group has the id.
                Unit
            } ?: run {
                emitter.onSuccess(emptyList())
            }
        }
    }

    /**
     * Looks the group up again at call time, so after a refresh it sees the updated lists; a
     * missing group gives an empty list.
     */
    internal fun getGroupOrders(groupId: String?): List<ExpressDisplayBean?> {
        val group = SmartSortManager.groups.firstOrNull { it.groupId == groupId }
        return group?.getOrders() ?: emptyList()
    }

    fun getGroupList(): MutableLiveData<List<SmartSequenceGroupBean>> {
        return groupList
    }

    fun getLoading(): MutableLiveData<Boolean> {
        return loading
    }

    fun getPendingCount(): MutableLiveData<Int> {
        return pendingCount
    }
}
