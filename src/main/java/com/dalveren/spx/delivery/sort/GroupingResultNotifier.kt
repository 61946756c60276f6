package com.dalveren.spx.delivery.sort

import com.dalveren.sc.common.bean.CheckedItem
import com.dalveren.spx.delivery.bean.grouping.GroupingOrderDisplayEntity
import com.dalveren.spx.delivery.bean.grouping.TodoGroupingSequenceBean
import com.dalveren.spx.delivery.sort.group.GroupingResultListener
import kotlinx.coroutines.CoroutineScope

/**
 * Notifies grouping result to caller
 */
class GroupingResultNotifier(
    private val callback: GroupingResultListener,
    private val sequenceList: List<TodoGroupingSequenceBean>,
    private val checkedItemList: List<CheckedItem<GroupingOrderDisplayEntity>>
) {
    /**
     * Passes the sequence list and the checked items to the callback
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        // The callback gets the same list instances given to the constructor, so changes made to
        // them before invoking show up in the result.
        callback.onGroupingResult(sequenceList, checkedItemList)
    }
}
