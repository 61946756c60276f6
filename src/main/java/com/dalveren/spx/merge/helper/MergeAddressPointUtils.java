/*
 * Orders address points and turns them into list rows with date headers. sortByPriorityLabel
 * groups points by the labels on their pickup brief info and moves the labelled groups to the
 * front. buildItemsWithDateHeaders then adds a header before each run of one date in an already
 * ordered list, unless isAllToday finds only today's points.
 */
package com.dalveren.spx.merge.helper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.spx.base.utils.CollectionUtils;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.merge.bean.MergeAddressPointInfo;
import com.dalveren.spx.merge.bean.MergeDateTimeItem;
import com.dalveren.spx.merge.bean.MergePickupTaskBriefInfo;
import com.dalveren.spx.merge.bean.MergeTaskItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 根据整合逻辑进行排序
 */
public class MergeAddressPointUtils {
    @NonNull
    public static List<MergeAddressPointInfo> sortByPriorityLabel(@Nullable List<MergeAddressPointInfo> sourceList) {
        if (CollectionUtils.isEmpty(sourceList)) {
            return new ArrayList<>();
        }
        List<MergeAddressPointInfo> resultList = new ArrayList<>();
        List<MergeAddressPointInfo> returnList = new ArrayList<>();
        List<MergeAddressPointInfo> returnHubList = new ArrayList<>();

        for (MergeAddressPointInfo entity : sourceList) {
            if (entity.getPickupTaskBriefInfo() == null) {
                resultList.add(entity);
                continue;
            }

            MergePickupTaskBriefInfo briefInfo = entity.getPickupTaskBriefInfo();
            // Label 64 is tested first, so a point carrying both labels goes to the label-64
            // group.
            if (briefInfo.hasLabel(64)) {
                returnList.add(entity);
            } else if (briefInfo.hasLabel(32)) {
                returnHubList.add(entity);
            } else {
                resultList.add(entity);
            }
        }

        // 标签 64 的放最前，其次是标签 32 的
        resultList.addAll(0, returnHubList);
        // Each insert at index 0 pushes earlier content back, so the label-32 group goes in first
        // and the label-64 group second, giving 64, then 32, then the rest, each in source order;
        // e.g. [a(none), b(32), c(64), d(64)] becomes [c, d, b, a].
        resultList.addAll(0, returnList);

        return resultList;
    }

    @NonNull
    public static List<MergeTaskItemEntity> buildItemsWithDateHeaders(@NonNull List<MergeAddressPointInfo> sourceList,
                                                                      @NonNull String currentDate) {
        if (CollectionUtils.isEmpty(sourceList)) {
            return new ArrayList<>();
        }
        // 只有今天的数据时，不显示日期
        if (isAllToday(sourceList)) {
            // A copy of the points comes back with no header rows, which works because
            // MergeAddressPointInfo is a MergeTaskItemEntity.
            return new ArrayList<>(sourceList);
        }

        List<MergeTaskItemEntity> itemList = new ArrayList<>();
        for (MergeAddressPointInfo entity : sourceList) {
            String taskDate = entity.getDateString();
            // A header goes in whenever the date differs from the previous row, starting from the
            // caller's currentDate, so dates A, A, B with currentDate A give A-row, A-row, header
            // B, B-row; only adjacent rows share a header.
            if (!currentDate.equals(taskDate)) {
                MergeDateTimeItem headerItem = new MergeDateTimeItem(taskDate);
                itemList.add(headerItem);
                currentDate = taskDate;
            }
            itemList.add(entity);
        }
        return itemList;
    }

    public static boolean isAllToday(@NonNull List<MergeAddressPointInfo> sourceList) {
        String today = FormatUtils.formatDateWithZone(System.currentTimeMillis(), "yyyy/MM/dd", true);
        for (MergeAddressPointInfo entity : sourceList) {
            if (!today.equals(entity.getDateString())) {
                return false;
            }
        }
        return true;
    }
}
