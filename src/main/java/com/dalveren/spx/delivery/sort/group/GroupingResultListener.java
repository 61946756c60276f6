/*
 * Callback that hands back grouping sequence results together with the full dataset of checked
 * grouping display entities.
 */
package com.dalveren.spx.delivery.sort.group;

import com.dalveren.sc.common.bean.CheckedItem;
import com.dalveren.spx.delivery.bean.grouping.GroupingOrderDisplayEntity;
import com.dalveren.spx.delivery.bean.grouping.TodoGroupingSequenceBean;

import java.util.List;

public interface GroupingResultListener {
    void onGroupingResult(
            List<TodoGroupingSequenceBean> resultList,
            List<CheckedItem<GroupingOrderDisplayEntity>> allDataset);
}
