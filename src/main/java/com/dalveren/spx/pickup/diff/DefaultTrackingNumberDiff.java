/*
 * Provides the default tracking-number behaviour. It shows the tracking-number input hint and
 * always prefers the tracking number over a shipment id. It also attaches click handlers to
 * title-bar icons that log a tracking event and open a print screen; those handlers run only when
 * the icon is tapped.
 */
package com.dalveren.spx.pickup.diff;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dalveren.sc.cdiff_annotation.CountrySupport;
import com.dalveren.spx.base.utils.TrackingUtils;
import com.dalveren.spx.pickup.PickupStringIds;
import com.dalveren.spx.pickup.bean.PickupTaskBean;
import com.dalveren.spx.pickup.ui.activity.print.PickupTaskPrintAwbActivity;
import com.dalveren.spx.pickup.ui.activity.print.SearchCheckablePrintOrderActivity;
import com.dalveren.spx.ui.widget.ScCommonTitle;

@CountrySupport
public class DefaultTrackingNumberDiff implements ITrackingNumberDiff {
    @NonNull
    @Override
    public String getInputHint(@NonNull Context ctx) {
        return ctx.getString(PickupStringIds.hint_input_spx_tn);
    }

    @Override
    public String getShipmentIdOrTrackingNumber(String shipmentID, String trackingNumber) {
        // shipmentID plays no part here; the tracking number is returned even when it is null.
        return trackingNumber;
    }

    @Override
    public void initViewInPickupTaskDetailActivity(@NonNull ScCommonTitle commonTitle, PickupTaskBean pickupTaskBean, String currentPage, String refer) {
        commonTitle.setFirstRightIconListener(view -> {
            // The event "currentPage_refer" is logged only when both parts are non-empty; for
            // example, currentPage "a" with an empty refer logs nothing. The print screen opens in
            // either case.
            if (!TextUtils.isEmpty(refer) && !TextUtils.isEmpty(currentPage)) {
                TrackingUtils.logEvent(currentPage + "_" + refer);
            }
            PickupTaskPrintAwbActivity.launch(view.getContext(), pickupTaskBean);
        });
    }

    @Override
    public void onCreateInQuickPickupTaskActivity(@NonNull ScCommonTitle commonTitle) {
        // The second right icon is reached through the title's public field rather than through a
        // listener setter like the first icon.
        commonTitle.secondRightIcon.setOnClickListener(view -> {
            TrackingUtils.logEvent("icon_fm_qpt_list_print");

            SearchCheckablePrintOrderActivity.start(view.getContext());
        });
    }
}
