/*
 * Backs a map-screen picker list in which trip group rows are followed by their task rows, each
 * row with a checkbox, and caps checked tasks at ten. setTrips flattens the trips so that each
 * group row sits directly before its tasks, and getChildrenItems relies on that layout. Checking a
 * group passes its state down to its children in onItemCheckedChanged. convert recomputes the
 * group's tri-state box from its children and writes the result back to the group item.
 * canChangeChecked, onItemCheckedChanged, setAllChecked and setTaskChecked all go through
 * checkTaskLimit, which shows a toast when the cap is reached.
 */
package com.dalveren.spx.pickup.map.pup.select;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveren.sc.common.bean.CheckedItem;
import com.dalveren.sc.common.widget.adapter.MultiItemMultiChoiceAdapter;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.widget.TriStateCheckBox;
import com.dalveren.spx.pickup.ColorRes2;
import com.dalveren.spx.pickup.DrawableRes2;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.PickupStringIds;
import com.dalveren.spx.pickup.PickupStringResIds;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.pickup.map.bean.MapItemBase;
import com.dalveren.spx.pickup.map.bean.PickupPointPositionBean;
import com.dalveren.spx.pickup.map.bean.pup.TripPupPositionBean;
import com.dalveren.spx.pickup.map.config.RouteColorEnum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 地图下多选adapter
 */
public class PickupMapSelectTaskAdapter extends MultiItemMultiChoiceAdapter<MapItemBase> {
    /**
     * Set by setTrips: true when exactly one trip had tasks, in which case its group row was
     * dropped and the list holds only task rows.
     */
    public boolean singleTrip;
    /**
     * Maps a trip id to a style resource used to theme that trip's round selector; a trip missing
     * from the map falls back to RouteColorEnum.FIRST's style.
     */
    public final Map<Long, Integer> tripColorMap;

    public PickupMapSelectTaskAdapter(Map<Long, Integer> tripColorMap) {
        // Starts with no data; rows arrive through setTrips.
        super(null);
        this.tripColorMap = tripColorMap;

        // 0: trip分组, 1: task
        registerItemType(0, PickupLayoutRes.item_pickup_select_map_trip);
        // These view type codes are the same 0 and 1 that isTripItem and setAllChecked compare
        // against MapItemBase.getItemType().
        registerItemType(1, PickupLayoutRes.item_pickup_trip_map_select_task);
    }

    @Nullable
    @Override
    public CompoundButton getCheckBox(@NonNull BaseViewHolder holder) {
        // Both layouts use the same checkbox id, so this yields the tri-state box on group rows
        // and the plain box on task rows.
        return holder.getView(ViewIdResources.checkBox);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CheckedItem<MapItemBase> item) {
        Context context = helper.itemView.getContext();
        if (helper.getItemViewType() == 0) {
            TripPupPositionBean tripPupPositionBean = (TripPupPositionBean) item.getModel();
            CheckBox view;
            view = (TriStateCheckBox) helper.getView(ViewIdResources.checkBox);

            Integer integer = tripColorMap.get(tripPupPositionBean.getTripId());
            int color = RouteColorEnum.FIRST.getRouteStyleId();
            if (integer != null) {
                color = integer;
            }
            // Wrapping the context in the trip's style lets the selector drawable resolve its
            // themed colors, so each trip's checkbox shows its route color.
            Drawable drawable = ContextCompat.getDrawable(new ContextThemeWrapper(mContext, color), DrawableRes2.selector_radio_round);
            view.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            helper.setChecked(ViewIdResources.checkBox, item.isCurrentChecked());
            helper.setText(ViewIdResources.tv_trip_title, String.format(context.getString(PickupStringIds.trip_title_and_amount),
                    tripPupPositionBean.getTripId(), tripPupPositionBean.getTaskPositions().size()));
            // This is the same view fetched above, cast again so the tri-state API is available.
            TriStateCheckBox checkBoxParent = (TriStateCheckBox) getCheckBox(helper);
            if (checkBoxParent != null) {
                // 更新父状态
                updateParentState(checkBoxParent, getChildrenItems(item));
                //parent的状态就是3种，根据计算可能不一定和使用者传的boolean值一样，默认使用parent的状态
                item.changeCurrentChecked(checkBoxParent.isChecked());
            }
        } else if (helper.getItemViewType() == 1) {

            PickupPointPositionBean mapTaskItemBean = (PickupPointPositionBean) item.getModel();
            // The spacer's visibility follows singleTrip, so task rows are laid out differently
            // when no group row is shown.
            helper.setGone(ViewIdResources.space, !singleTrip);
            CompoundButton checkBoxChild;
            CheckBox view;
            view = helper.getView(ViewIdResources.checkBox);
            Integer integer = tripColorMap.get(mapTaskItemBean.getTripId());
            int color = RouteColorEnum.FIRST.getRouteStyleId();
            if (integer != null) {
                color = integer;
            }
            Drawable drawable = ContextCompat.getDrawable(new ContextThemeWrapper(mContext, color), DrawableRes2.selector_radio_round);
            view.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

            helper.setText(ViewIdResources.tv_task_name, mapTaskItemBean.getPupName());

            // The merge count both picks the plural form and fills the placeholder.
            helper.setText(ViewIdResources.tv_order, context.getResources().getQuantityString(PickupStringResIds.order_count, mapTaskItemBean.getMergeCount(), mapTaskItemBean.getMergeCount()));
            // A merge count of zero or below is drawn in the error color, and any positive count
            // in the inactive tag color.
            int textColorRes = mapTaskItemBean.getMergeCount() > 0 ? ColorRes2.tag_inactive_color : ColorRes2.colorError;
            helper.setTextColor(ViewIdResources.tv_order, ContextCompat.getColor(mContext, textColorRes));
            checkBoxChild =
                    getCheckBox(helper);
            if (checkBoxChild != null) {
                Logger2.debug("PickupMapSelectTaskAdap", "convert child. item.isCurrentChecked():" + item.isCurrentChecked() + " taskId:" + mapTaskItemBean.getTaskID());
                // The task checkbox only mirrors the model state; the limit is enforced in
                // canChangeChecked.
                checkBoxChild.setChecked(item.isCurrentChecked());
            }
        }
    }

    @Override
    public boolean canChangeChecked(int position, final boolean targetChecked) {
        CheckedItem<MapItemBase> item = getItem(position);
        Logger2.debug("PickupMapSelectTaskAdap", "position:" + position + " targetChecked:" + targetChecked);

        // Only checking a task row is limited. Unchecking, and any change on a group row, always
        // passes; the group cascade applies the limit itself. Example: with 10 tasks checked,
        // checking an 11th returns false, while with 9 it returns true.
        if (item != null && !isTripItem(item) && targetChecked) {
            boolean isItemReachLimit = checkTaskLimit(getCheckedTaskList().size());
            return !isItemReachLimit;
        }
        return true;
    }

    /**
     * 父item选中状态变化时，同步更改子item的选中状态（受最大数量限制）
     */
    @Override
    public void onItemCheckedChanged(@NonNull CheckedItem<MapItemBase> checkedParent) {
        if (isTripItem(checkedParent)) {
            // Counts checked tasks across the whole list, not just this trip, then adds one per
            // newly checked child. Example: 8 checked elsewhere and 4 unchecked children gives
            // counts 8 and 9, which pass, then 10 stops the loop, leaving the last two unchecked.
            // Unchecking a group clears every child without any limit.
            int checkedTripNum = getCheckedTaskList().size();
            List<CheckedItem<MapItemBase>> children = getChildrenItems(checkedParent);
            for (CheckedItem<MapItemBase> pos : children) {
                if (checkedParent.isCurrentChecked() && !pos.isCurrentChecked()) {
                    boolean isItemReachLimit = checkTaskLimit(checkedTripNum);
                    if (isItemReachLimit) {
                        return;
                    }
                    checkedTripNum++;
                }
                pos.changeCurrentChecked(checkedParent.isCurrentChecked());
            }
        }
    }

    /**
     * 获取所有选中的item
     */
    @NonNull
    public List<PickupPointPositionBean> getCheckedTaskList() {
        // Walks every row in list order, so the result keeps display order and skips group rows.
        List<PickupPointPositionBean> list = new ArrayList<>();
        for (CheckedItem<MapItemBase> item : getData()) {
            if (item != null && !isTripItem(item)) {
                if (item.isCurrentChecked()) {
                    list.add((PickupPointPositionBean) item.getModel());
                }
            }
        }
        Logger2.debug("PickupMapSelectTaskAdap", "getCheckedTaskList. getCheckedTaskList's size:" + list.size());
        return list;
    }

    /**
     * 获取所有的item
     */
    public List<PickupPointPositionBean> getAllTaskList() {
        List<PickupPointPositionBean> list = new ArrayList<>();
        for (CheckedItem<MapItemBase> item : getData()) {
            if (item != null && !isTripItem(item)) {
                list.add((PickupPointPositionBean) item.getModel());
            }
        }
        return list;
    }

    /**
     * 根据父Item位置判断下子Item位置并获取
     */

    public final List<CheckedItem<MapItemBase>> getChildrenItems(@NonNull CheckedItem<MapItemBase> parentItem) {
        List<CheckedItem<MapItemBase>> list = new ArrayList<>();
        // Children are taken as the next taskList.size() rows after the group, which matches the
        // layout setTrips builds.
        int groupPosition = indexOfItem(parentItem);
        int length = 0;
        // A non-trip model yields an empty list.
        if (parentItem.getModel() instanceof TripPupPositionBean) {
            List<PickupPointPositionBean> taskList = ((TripPupPositionBean) parentItem.getModel()).getTaskPositions();
            length = taskList.size();
            for (int i = 0; i < length; i++) {
                list.add(getItem(groupPosition + i + 1));
            }
        }
        Logger2.debug("PickupMapSelectTaskAdap", "getChildrenItemList ->  size:" + list.size());
        return list;
    }

    /**
     * 是否是分组的item
     */
    public final boolean isTripItem(@NonNull CheckedItem<MapItemBase> item) {
        // Group rows are recognised by model item type 0; every other type counts as a task.
        return item.getModel().getItemType() == 0;
    }

    public final int indexOfItem(CheckedItem<MapItemBase> item) {
        if (item == null) {
            return -1;
        }
        // Returns -1 for an empty list; otherwise List.indexOf finds the position using
        // CheckedItem equality.
        if (getData().isEmpty()) {
            return -1;
        }
        return getData().indexOf(item);
    }

    /**
     * 选择的任务是否到达了最大值
     *
     * @param checkedTripNum 已选中的task数量
     * @return 到达了max number
     */
    public final boolean checkTaskLimit(int checkedTripNum) {
        // The argument is the number of tasks already checked, so a count of 10 blocks one more. A
        // toast is shown every time this returns true.
        if (checkedTripNum >= 10) {//最多选择十个
            ToastUtils.showShortToast(PickupStringIds.maximum_task_hint);
            return true;
        }
        return false;
    }

    public void setTrips(@NonNull List<TripPupPositionBean> trips) {
        // An empty input clears the list and leaves singleTrip unchanged.
        if (trips.isEmpty()) {
            super.replaceData(Collections.emptyList());
            return;
        }
        List<CheckedItem<MapItemBase>> tripRawList = new ArrayList<>();
        int tripCount = 0;
        for (TripPupPositionBean trip : trips) {
            // Trips without tasks add no rows and do not count toward tripCount.
            if (trip.getTaskPositions().isEmpty()) {
                continue;
            }
            // Every row starts unchecked, with the group row placed directly before its tasks.
            tripRawList.add(new CheckedItem<>(trip, false));
            tripCount++;
            for (PickupPointPositionBean taskPositionBean : trip.getTaskPositions()) {
                tripRawList.add(new CheckedItem<>(taskPositionBean, false));
            }
        }
        // Example: trips with 0 and 3 tasks give tripCount 1 and rows [group, t1, t2, t3]. The
        // group at index 0 is removed, leaving three task rows. With two non-empty trips, both
        // group rows stay.
        if (tripCount == 1 && !tripRawList.isEmpty()) {
            tripRawList.remove(0);
            singleTrip = true;
        } else {
            singleTrip = false;
        }
        replaceData(tripRawList);
    }


    @SuppressLint("NotifyDataSetChanged")
    public void setAllChecked(boolean targetChecked) {
        // Only task rows count toward the cap. Example: one group with 12 tasks. The group and
        // tasks 1 to 10 are checked; at task 11 the total is 10, so a toast is shown and the loop
        // stops, leaving the remaining rows as they were. Unchecking clears every row without any
        // limit.
        int selectTotal = 0;
        for (CheckedItem<MapItemBase> item : getData()) {
            //最多只能选中10个任务
            if (targetChecked) {
                if (checkTaskLimit(selectTotal)) {
                    break;
                }
                if (item.getModel().getItemType() == 1) {
                    selectTotal++;
                }
            }
            item.changeCurrentChecked(targetChecked);
        }
        // The whole list is refreshed so group tri-states are recomputed in convert.
        notifyDataSetChanged();
    }

    /**
     * 设置taskChecked
     */
    @SuppressLint("NotifyDataSetChanged")
    public boolean setTaskChecked(PickupPointPositionBean data, boolean checked) {
        boolean selectSuccess = true;
        // The count is taken once, before the loop, since at most one row changes.
        int checkedCount = getCheckedTaskList().size();
        for (CheckedItem<MapItemBase> item : getData()) {
            if (item.getModel().getItemType() != 0) {
                // Rows are matched by task id; TextUtils.equals treats two null ids as equal.
                if (TextUtils.equals(((PickupPointPositionBean) item.getModel()).getTaskID(), data.getTaskID())) {
                    if (checked) {
                        if (checkTaskLimit(checkedCount)) {
                            selectSuccess = false;
                            break;
                        }
                        item.changeCurrentChecked(true);
                    } else {
                        item.changeCurrentChecked(false);
                    }
                    // 只处理第一个匹配的task
                    break;
                }
            }
        }
        // Refreshes even when no row matched or the cap was reached; the return value tells the
        // caller whether a requested check was applied.
        notifyDataSetChanged();
        return selectSuccess;
    }

    /**
     * 刷新父item状态
     */
    public final void updateParentState(@NonNull TriStateCheckBox checkBoxParent,
                                        @NonNull List<CheckedItem<MapItemBase>> checkedItems) {
        // Both flags start true, so an empty child list leaves the parent checked.
        boolean allSelected = true;
        boolean allUnselected = true;
        for (CheckedItem<MapItemBase> item : checkedItems) {
            if (item.isCurrentChecked()) {
                allUnselected = false;
            } else {
                allSelected = false;
            }
            // Once both flags are false the children are mixed, so scanning stops early.
            if (allUnselected || allSelected) {
                //  do nothing
            } else {
                //部分选中
                break;
            }
            Logger2.debug("PickupMapSelectTaskAdap", "setParentState. allChecked:" + allSelected + " noneChecked:" + allUnselected);
        }

        if (allSelected) {
            checkBoxParent.setChecked(true);
        } else if (allUnselected) {
            checkBoxParent.setChecked(false);
        } else {
            // 部分选中状态
            checkBoxParent.setCheckedState(2);
        }

        Logger2.debug("PickupMapSelectTaskAdap", "setParentState. checkBoxParent's state:" + checkBoxParent.getCheckedState());
    }
}
