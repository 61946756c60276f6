/*
 * Picks the number shown for a shipment, preferring the shipment id over the tracking number. It
 * also supplies the tracking-number input hint and hides title-bar icons on the task detail and
 * quick pickup task screens. The class holds no state.
 */
package com.dalveren.spx.pickup.diff;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.dalveren.spx.pickup.bean.PickupTaskBean;
import com.dalveren.spx.ui.widget.ScCommonTitle;

import com.dalveren.sc.cdiff_annotation.CountrySupport;

import com.dalveren.spx.pickup.StringRes2;

/**
 * shipmentId
 */
@CountrySupport(supportCountries = 8)
public class CountryTrackingNumberDiff implements ITrackingNumberDiff {

    /**
     * incoming
     * 获取用于UI中展示以及跳转任务详情传参的number
     */
    @Override
    public String getShipmentIdOrTrackingNumber(String shipmentId, String trackingNumber) {
        //shipmentId 为空时使用 trackingNumber
        if (!TextUtils.isEmpty(shipmentId)) {
            // A non-empty shipmentId wins, and a null or empty one falls through to the tracking
            // number.
            return shipmentId;
        }
        // This can return null or empty when both inputs are absent. For example, (null, "TN1")
        // returns "TN1".
        return trackingNumber;
    }

    /**
     * quick pickup task
     * 输入框hint msg
     */
    @NonNull
    @Override
    public String getInputHint(@NonNull Context context) {
        return context.getString(StringRes2.hint_input_tracking_number);
    }

    /**
     * 揽收任务详情
     * 隐藏标题栏第一个右侧图标
     */
    @Override
    public void initViewInPickupTaskDetailActivity(@NonNull ScCommonTitle titleView, PickupTaskBean detailBean, String trackingNumberTitleMsg, String trackingNumberContent) {
        // Only the first right icon is hidden. The detail bean and the tracking number title and
        // content are not used.
        titleView.getFirstRightIcon().setVisibility(View.GONE);
    }

    /**
     * QuickPickupTaskActivity: 隐藏标题栏第二个右侧图标
     */
    @Override
    public void onCreateInQuickPickupTaskActivity(@NonNull ScCommonTitle titleView) {
        // The icon is reached through the secondRightIcon field directly rather than through a
        // getter.
        titleView.secondRightIcon.setVisibility(View.GONE);
    }
}
