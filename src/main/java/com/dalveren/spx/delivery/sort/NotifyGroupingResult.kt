/*
 * Forwards a grouping outcome, meaning the sequence list and the checked display items, unchanged
 * to the listener's onGroupingResult, on whatever thread the caller is on.
 */
package com.dalveren.spx.delivery.sort

import com.dalveren.sc.common.bean.CheckedItem
import com.dalveren.spx.delivery.bean.grouping.GroupingOrderDisplayEntity
import com.dalveren.spx.delivery.bean.grouping.TodoGroupingSequenceBean
import com.dalveren.spx.delivery.sort.group.GroupingResultListener

fun notifyGroupingResult(
    callback: GroupingResultListener,
    sequenceList: List<TodoGroupingSequenceBean>,
    checkedItemList: List<CheckedItem<GroupingOrderDisplayEntity>>
) {
    callback.onGroupingResult(sequenceList, checkedItemList)
}
