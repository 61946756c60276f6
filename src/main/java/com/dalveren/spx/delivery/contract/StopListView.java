/*
 * Contract for listing map stops: a dialog for one stop and one for a list, each reporting
 * dismissal through a listener, drawing routes, moving the GoogleMap camera onto the stops,
 * updating one stop by position and reacting to a selected Material Chip.
 */
package com.dalveren.spx.delivery.contract;

import android.content.DialogInterface;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.material.chip.Chip;
import com.dalveren.spx.delivery.bean.map.BaseStopBean;
import com.dalveren.spx.delivery.bean.map.RouteBean;

import java.util.List;

public interface StopListView {
    void showStopDialog(BaseStopBean stopBean, int stopIndex,
                        DialogInterface.OnDismissListener onDismissListener);

    void showStopListDialog(List<BaseStopBean> baseStopBeanList, int stopIndex,
                            DialogInterface.OnDismissListener onDismissListener);

    void showRoutes(List<RouteBean<BaseStopBean>> routeBeanList);

    void moveCameraToStops(GoogleMap googleMap);

    /**
     * The flag tells the view whether only the selected-route button caused this update.
     */
    void updateStopState(int position, boolean onlySelectedRouteButtonClicked);

    void onChipSelected(Chip selectedChip);
}
