/*
 * Declares the input hint, the choice between shipment id and tracking number, and the title-bar
 * print-icon wiring for the pickup task detail and quick pickup task screens.
 * DefaultTrackingNumberDiff implements it.
 */
package com.dalveren.spx.pickup.diff;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dalveren.spx.pickup.bean.PickupTaskBean;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public interface ITrackingNumberDiff {
    @NonNull
    String getInputHint(@NonNull Context ctx);

    String getShipmentIdOrTrackingNumber(String shipmentID, String trackingNumber);

    void initViewInPickupTaskDetailActivity(@NonNull ScCommonTitle commonTitle, PickupTaskBean pickupTaskBean, String currentPage, String refer);

    void onCreateInQuickPickupTaskActivity(@NonNull ScCommonTitle commonTitle);
}
