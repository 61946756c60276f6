/*
 * Fills in the scan guide bubble once its view has been created. The message text is the
 * order-count tip string formatted with the activity's filterValue, and the close icon is hidden.
 */
package com.dalveren.spx.delivery.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.dalveren.spx.delivery.ViewIds;
import com.dalveren.spx.delivery.DeliveryStringIds;
import com.dalveren.userguide.core.GuideBubble;
import com.dalveren.userguide.listener.BubbleViewListener;

public class ScanGuideViewListener implements BubbleViewListener {

    public final ScanActivity activity;

    public ScanGuideViewListener(ScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onViewCreated(View view, GuideBubble guideBubble) {
        ((TextView) view.findViewById(ViewIds.tv_msg)).setText(
                String.format(activity.getString(DeliveryStringIds.delivery_group_detail_scan_sp_order_count_tips), activity.filterValue)
        );
        View closeIcon = view.findViewById(ViewIds.iv_close);
        closeIcon.setVisibility(View.GONE);

        // Storing the bubble on the activity lets the activity reach it after this callback
        // returns.
        activity.guideBubble = guideBubble;
    }
}
