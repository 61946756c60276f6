/*
 * Turns a list of trips into one flat list of rows for multi-choice selection on a map: each
 * non-empty trip becomes a header row followed by its stop rows. convert binds each row and tints
 * its checkbox with the trip's style from tripRouteStyles. Checking a header passes the change to
 * its stops through onItemCheckedChanged, and each header's tri-state is worked out again from its
 * stops on every bind. No more than ten stops can be checked: canChangeChecked, setAllChecked,
 * setStopChecked and onItemCheckedChanged each count the checked stops and call isMaxStopReached,
 * which shows a toast when the limit is reached.
 */
package com.dalveren.spx.pickup.map.stop.select;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveren.sc.common.bean.CheckedItem;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.common.widget.adapter.MultiItemMultiChoiceAdapter;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.widget.TriStateCheckBox;
import com.dalveren.spx.pickup.DrawableRes2;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.PickupStringIds;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.pickup.map.bean.MapItemBase;
import com.dalveren.spx.pickup.map.bean.stop.PickupStopPositionBean;
import com.dalveren.spx.pickup.map.bean.stop.TripStopPositionBean;
import com.dalveren.spx.pickup.map.config.RouteColorEnum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class PickupMapSelectStopAdapter extends MultiItemMultiChoiceAdapter<MapItemBase> {

    /**
     * Maps a trip id to a theme style resource id, used to tint both header and stop checkboxes; a
     * trip missing from the map falls back to the RouteColorEnum.FIRST style.
     */
    public final Map<Long, Integer> tripRouteStyles;
    /**
     * True when setTripData found exactly one non-empty trip and dropped its header row; stop rows
     * show the space view only in this mode.
     */
    public boolean singleTripMode;

    public PickupMapSelectStopAdapter(Map<Long, Integer> tripRouteStyles) {
        // Starts with no rows; setTripData supplies them later.
        super(null);
        this.tripRouteStyles = tripRouteStyles;
        // item type 0: trip header, 2: stop
        registerItemType(0, PickupLayoutRes.item_pickup_select_map_trip);
        // These type ids must match the models' getItemType values, since isTripHeader and
        // setAllChecked compare against 0 and 2.
        registerItemType(2, PickupLayoutRes.item_pickup_trip_map_select_task);
    }

    @Nullable
    @Override
    public CompoundButton getCheckBox(@NonNull BaseViewHolder baseViewHolder) {
        return baseViewHolder.getView(ViewIdResources.checkBox);
    }

    @Override
    public boolean canChangeChecked(int position, boolean targetChecked) {
        CheckedItem<MapItemBase> itemData = getItem(position);
        Logger2.debug("PickupMapSelectStopAda", "position:" + position + " targetChecked:" + targetChecked);

        // Only checking a stop is capped here. Checking a trip header is allowed, and its children
        // are capped in onItemCheckedChanged.
        if (itemData != null && !isTripHeader(itemData) && targetChecked) {
            // Refuses the change once ten stops are already checked, for example when the eleventh
            // stop is tapped, and isMaxStopReached shows the limit toast.
            return !isMaxStopReached(getCheckedStopList().size());
        } else {
            return true;
        }
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, CheckedItem<MapItemBase> item) {
        Context context = baseViewHolder.itemView.getContext();
        if (baseViewHolder.getItemViewType() == 0) {
            TripStopPositionBean model = (TripStopPositionBean) item.getModel();

            // CheckBox
            TriStateCheckBox trip_checkBox = (TriStateCheckBox) baseViewHolder.getView(ViewIdResources.checkBox);
            Integer styleId = tripRouteStyles.get(model.getTripId());
            // The style id is used as a theme overlay, so the same selector drawable resolves with
            // this trip's route colors.
            int tmpId = (styleId != null) ? styleId : RouteColorEnum.FIRST.getRouteStyleId();
            int state_checked_color = tmpId;
            ContextThemeWrapper checkBoxWrapper = new ContextThemeWrapper(mContext, state_checked_color);
            trip_checkBox.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(checkBoxWrapper, DrawableRes2.selector_radio_round), null, null, null);
            baseViewHolder.setChecked(ViewIdResources.checkBox, item.isCurrentChecked());

            // Title
            String title = String.format(context.getString(PickupStringIds.trip_title_and_amount), model.getTripId(), model.getStopPositions().size());
            baseViewHolder.setText(ViewIdResources.tv_trip_title, title);

            TriStateCheckBox checkBoxParent = (TriStateCheckBox) getCheckBox(baseViewHolder);
            if (checkBoxParent != null) {
                // The header's state is recomputed from its stop rows on every bind and then
                // written back to the item, so the item's flag follows whatever isChecked reports
                // after the tri-state update.
                updateParentState(checkBoxParent, getChildrenItems(item));
                item.changeCurrentChecked(checkBoxParent.isChecked());
            }
        } else if (baseViewHolder.getItemViewType() == 2) {
            PickupStopPositionBean model = (PickupStopPositionBean) item.getModel();

            //  Space
            baseViewHolder.setGone(ViewIdResources.space, !singleTripMode);

            // CheckBox
            CheckBox stopCheckBox = baseViewHolder.getView(ViewIdResources.checkBox);
            Integer styleIdChild = tripRouteStyles.get(model.getTripId());
            int tmpIdChild = (styleIdChild != null) ? styleIdChild : RouteColorEnum.FIRST.getRouteStyleId();
            int stateCheckedColor = tmpIdChild;
            ContextThemeWrapper checkBoxChildWrapper =
                    new ContextThemeWrapper(mContext, stateCheckedColor);
            stopCheckBox.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(checkBoxChildWrapper,
                            DrawableRes2.selector_radio_round), null, null, null);

            // title
            String taskTitle;
            // Only a sequential stop with a positive sequence shows its number; any other stop is
            // formatted with an empty string.
            if (model.isSequential() && model.getSequence() > 0) {
                taskTitle = AppContextHolder.formatString(
                        PickupStringIds.stop_x, model.getSequence());
            } else {
                taskTitle = AppContextHolder.formatString(
                        PickupStringIds.stop_x, "");
            }
            baseViewHolder.setText(ViewIdResources.tv_task_name, taskTitle);

            String orderAmount;
            // The plural string is used only for more than one task position; one or zero
            // positions both show the singular form with 1.
            if (model.getTaskPositions().size() > 1) {
                orderAmount = AppContextHolder.formatString(
                        PickupStringIds.x_pups, model.getTaskPositions().size());
            } else {
                orderAmount = AppContextHolder.formatString(
                        PickupStringIds.x_pup, 1);
            }
            baseViewHolder.setText(ViewIdResources.tv_order, orderAmount);

            CompoundButton checkBox = getCheckBox(baseViewHolder);
            if (checkBox != null) {
                Logger2.debug("PickupMapSelectStopAda", "convert child. item.isCurrentChecked():" + item.isCurrentChecked() + " taskId:" + model.getId());
                // The checkbox view is reset from the item state because rows are recycled between
                // bindings.
                checkBox.setChecked(item.isCurrentChecked());
            }
        }
    }

    public void setTripData(@NonNull List<TripStopPositionBean> data) {
        // An empty input clears every row.
        if (data.isEmpty()) {
            super.replaceData(Collections.emptyList());
        } else {
            List<CheckedItem<MapItemBase>> checkedItemList = new ArrayList<>();
            int tripCount = 0;
            for (TripStopPositionBean tripStopPositionBean : data) {
                // A trip with no stops gets no header row, so every header added here has at least
                // one stop row directly after it.
                if (tripStopPositionBean.getStopPositions().isEmpty()) {
                    continue;
                }
                checkedItemList.add(new CheckedItem<>(tripStopPositionBean, false));
                tripCount++;

                for (PickupStopPositionBean pickupStopPositionBean : tripStopPositionBean.getStopPositions()) {
                    checkedItemList.add(new CheckedItem<>(pickupStopPositionBean, false));
                }
            }

            // For example, trips A with 3 stops and B with 0 stops give tripCount 1, so A's header
            // at index 0 is removed and only the 3 stop rows remain.
            if (tripCount == 1 && !checkedItemList.isEmpty()) {
                singleTripMode = true;
                checkedItemList.remove(0);
            } else {
                singleTripMode = false;
            }

            replaceData(checkedItemList);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setAllChecked(boolean checked) {
        // When checking, the count starts from the stops already checked and grows with each stop
        // this pass checks, in list order. With 12 stops and none checked, the first 10 are checked
        // and the loop stops at the 11th, leaving it and any later rows, headers included,
        // unchanged. Unchecking always covers every row.
        int checkedStop = checked ? getCheckedStopList().size() : 0;
        for (CheckedItem<MapItemBase> itemData : this.getData()) {
            if (checked && !itemData.isCurrentChecked()) {
                if (isMaxStopReached(checkedStop)) {
                    break;
                }

                // A header row is checked in this pass without adding to the count, because only
                // stop rows count toward the limit.
                if (itemData.getModel().getItemType() == 2) {
                    checkedStop++;
                }
            }

            itemData.changeCurrentChecked(checked);
        }
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public boolean setStopChecked(PickupStopPositionBean after, boolean isChecked) {
        // false only when checking is refused because the stop limit is reached
        boolean hasChecked = true;
        // The count is taken once, before the loop, because at most one row changes in this call.
        int checkedStopBefore = getCheckedStopList().size();
        for (CheckedItem<MapItemBase> itemData : this.getData()) {
            if (itemData.getModel().getItemType() == 0) {
                continue;
            }

            // Rows are matched by stop id; the first match ends the loop, so a duplicate id later
            // in the list is left unchanged.
            if (TextUtils.equals(((PickupStopPositionBean) itemData.getModel()).getId(), after.getId())) {
                if (isChecked) {
                    if (isMaxStopReached(checkedStopBefore)) {
                        hasChecked = false;
                        break;
                    }

                    itemData.changeCurrentChecked(true);
                } else {
                    itemData.changeCurrentChecked(false);
                }
                break;
            }

        }
        // The list is refreshed even when checking is refused or no row matches the id.
        notifyDataSetChanged();
        return hasChecked;
    }

    @Override
    public void onItemCheckedChanged(@NonNull CheckedItem<MapItemBase> parent) {
        // Only a header change is passed down; a change to a single stop does not update its
        // header here, because convert works out the header state again on the next bind.
        if (isTripHeader(parent)) {
            int checkedStop = getCheckedStopList().size();
            for (CheckedItem<MapItemBase> child : getChildrenItems(parent)) {
                if (parent.isCurrentChecked() && !child.isCurrentChecked()) {
                    if (isMaxStopReached(checkedStop)) {
                        // Stops before the limit stay checked and the rest are left as they are.
                        // For example, with 8 stops checked and a header with 5 unchecked stops,
                        // the counter goes 8 to 9 to 10, so two stops get checked and the third
                        // triggers the return.
                        return;
                    }

                    ++checkedStop;
                }

                child.changeCurrentChecked(parent.isCurrentChecked());
            }
        }
    }

    /**
     * The loop stops at the first row that shows a mix of checked and unchecked stops. With no
     * children both flags stay true and the header is set checked.
     */
    public final void updateParentState(@NonNull TriStateCheckBox checkBoxParent, @NonNull List<CheckedItem<MapItemBase>> children) {
        boolean allChecked = true;
        boolean noneChecked = true;
        for (CheckedItem<MapItemBase> child : children) {
            if (!child.isCurrentChecked()) {
                allChecked = false;
            } else {
                noneChecked = false;
            }

            if (allChecked || noneChecked) {
                Logger2.debug("PickupMapSelectStopAda", "setParentState. allChecked:" + allChecked + " noneChecked:" + noneChecked);
            } else {
                break;
            }
        }

        if (allChecked) {
            checkBoxParent.setChecked(true);
        } else if (noneChecked) {
            checkBoxParent.setChecked(false);
        } else {
            // partially checked
            checkBoxParent.setCheckedState(2);
        }

        Logger2.debug("PickupMapSelectStopAda", "setParentState. checkBoxParent's state:" + checkBoxParent.getCheckedState());
    }

    @NonNull
    public List<PickupStopPositionBean> getCheckedStopList() {
        List<PickupStopPositionBean> checkStopList = new ArrayList<>();
        for (CheckedItem<MapItemBase> itemData : this.getData()) {
            if (itemData != null && !isTripHeader(itemData)) {
                if (itemData.isCurrentChecked()) {
                    checkStopList.add((PickupStopPositionBean) itemData.getModel());
                }
            }
        }

        Logger2.debug("PickupMapSelectStopAda", "getCheckedStopList. getCheckedStopList's size:" + checkStopList.size());
        return checkStopList;
    }

    public final List<CheckedItem<MapItemBase>> getChildrenItems(@NonNull CheckedItem<MapItemBase> tripItem) {
        List<CheckedItem<MapItemBase>> childrenItems = new ArrayList<>();
        // The header's position comes from indexOf on the adapter data.
        int index = indexOfItem(tripItem);
        if (tripItem.getModel() instanceof TripStopPositionBean) {
            List<PickupStopPositionBean> stopPositionBeans = ((TripStopPositionBean) tripItem.getModel()).getStopPositions();
            for (int i = 0; i < stopPositionBeans.size(); ++i) {
                // Assumes the header's stop rows sit directly after it, in the same order as
                // getStopPositions, as setTripData lays them out.
                CheckedItem<MapItemBase> item = getItem(index + i + 1);
                childrenItems.add(item);
            }
        }

        Logger2.debug("PickupMapSelectStopAda", "getChildrenItemList ->  size:" + childrenItems.size());
        return childrenItems;
    }

    public final int indexOfItem(CheckedItem<MapItemBase> item) {
        // Returns -1 for a null item or an empty list.
        return item != null && !getData().isEmpty()
                ? getData().indexOf(item)
                : -1;
    }

    /**
     * Returns every stop row in list order, checked or not; header rows are skipped.
     */
    public List<PickupStopPositionBean> getStopList() {
        List<PickupStopPositionBean> stopList = new ArrayList<>();
        for (CheckedItem<MapItemBase> itemData : this.getData()) {
            if (itemData != null && !isTripHeader(itemData)) {
                stopList.add((PickupStopPositionBean) itemData.getModel());
            }
        }
        return stopList;
    }

    public final boolean isTripHeader(@NonNull CheckedItem<MapItemBase> itemData) {
        // A row is a header only when its model reports item type 0; every other type counts as a
        // stop.
        return itemData.getModel().getItemType() == 0;
    }

    public final boolean isMaxStopReached(int checkedCount) {
        // The limit is ten checked stops, and each call that reaches it shows the toast as a side
        // effect, including calls made inside the loops above.
        if (checkedCount >= 10) {
            ToastUtils.showShortToast(PickupStringIds.maximum_stop_hint);
            return true;
        }

        return false;
    }

}
