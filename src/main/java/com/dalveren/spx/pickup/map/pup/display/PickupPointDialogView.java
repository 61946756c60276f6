/*
 * Declares the dialog operations handed to the map presenter through setDialogView: binding a
 * filter chip, selecting tabs, showing a task list or a single task's detail, dismissing, checking
 * visibility, and refreshing hub and trip data.
 */
package com.dalveren.spx.pickup.map.pup.display;

import android.content.DialogInterface;

import androidx.annotation.NonNull;

import com.google.android.material.chip.Chip;
import com.dalveren.spx.pickup.map.bean.HubPositionBean;
import com.dalveren.spx.pickup.map.bean.PickupPointPositionBean;
import com.dalveren.spx.pickup.map.bean.pup.TripPupPositionBean;

import java.util.List;

public interface PickupPointDialogView {
    void bindFilterChip(Chip chip);

    void dismissDialog();

    boolean isShowing();

    void setTabSelected(int index, boolean selected);

    /**
     * Both show methods take an index and a listener that is told when the shown dialog is
     * dismissed.
     */
    void showTaskDetail(PickupPointPositionBean positionBean, int index, DialogInterface.OnDismissListener onDismissListener);

    void showTaskListDialog(List<PickupPointPositionBean> positionBeans, int index, DialogInterface.OnDismissListener onDismissListener);

    void updateData(@NonNull List<HubPositionBean> hubPositions, @NonNull List<TripPupPositionBean> tripPositions);
}
