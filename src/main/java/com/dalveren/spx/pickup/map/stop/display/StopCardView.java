/*
 * Declares the view that a StopMapPresenter drives after attachView. The view shows hub and trip
 * lists, opens a dialog for one stop or for a list of stops with a listener for dismissal, updates
 * tab state, binds a filter chip, and reports or ends its own visibility.
 */
package com.dalveren.spx.pickup.map.stop.display;

import android.content.DialogInterface;

import androidx.annotation.NonNull;

import com.google.android.material.chip.Chip;
import com.dalveren.spx.pickup.map.bean.HubPositionBean;
import com.dalveren.spx.pickup.map.bean.stop.PickupStopPositionBean;
import com.dalveren.spx.pickup.map.bean.stop.TripStopPositionBean;

import java.util.List;

public interface StopCardView {
    void bindFilterChip(Chip chip);

    void showData(@NonNull List<HubPositionBean> hubs,
        @NonNull List<TripStopPositionBean> trips);

    void showStopDialog(PickupStopPositionBean stop, DialogInterface.OnDismissListener listener);

    void showStopListDialog(List<PickupStopPositionBean> stops, DialogInterface.OnDismissListener listener);

    void updateTabState(int index, boolean show);

    boolean isShowing();

    void dismissView();
}
