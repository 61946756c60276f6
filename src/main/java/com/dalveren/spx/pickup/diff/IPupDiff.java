/*
 * Declares the choices that differ between PUP and regular pickup flows. These cover the display
 * name and address, the task list and task detail requests, which fragment each order-list,
 * handover, checkable or print screen hosts, which pending-orders screen opens, and how weight and
 * volume are stored on a shop. DefaultPupDiff in this package implements it.
 */
package com.dalveren.spx.pickup.diff;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dalveren.sc.common.bean.PagingResp;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.pickup.bean.PickupOrderBean;
import com.dalveren.spx.pickup.bean.PickupTaskBean;
import com.dalveren.spx.pickup.bean.PickupTaskDetailBean;
import com.dalveren.spx.pickup.bean.PickupUpdateTaskSummaryBean;
import com.dalveren.spx.pickup.bean.shop.PickupShopBean;

import io.reactivex.Single;

import java.util.ArrayList;

public interface IPupDiff {

    String getNameCompat(@NonNull PickupTaskBean task);

    String getAddressCompat(String pickupAddress, String sellerAddress);

    /**
     * startPickupTimeUtc and endPickupTimeUtc may be null; DefaultPupDiff passes them to the
     * service unchanged.
     */
    @NonNull
    Single<Result<PagingResp<PickupTaskDetailBean>>> getPickupTaskListCompat(String fromSiteId, int pageNo, int pageSize, String trackingNumber, int status, @Nullable Long startPickupTimeUtc, @Nullable Long endPickupTimeUtc);

    @NonNull
    Single<Result<PickupTaskDetailBean>> getPickupTaskDetailCompat(String fromSiteId, String trackingNumber);

    @NonNull
    Fragment getGeneralFragmentInPickupOrderListActivity(@NonNull PickupTaskBean pickupTaskBean, int tripNumber, int index);

    @NonNull
    Fragment getHandoverFragmentInPickupOrderListActivity(@NonNull PickupTaskBean pickupTaskBean, int tripNumber, int index);

    @NonNull
    Fragment getCheckableFragmentInPickupOrderListActivity(@NonNull PickupTaskBean pickupTaskBean, int tripNumber);

    @NonNull
    Fragment getFragmentInPickupTaskPrintAwbActivity(boolean isPup, String fromSiteId, int tripNumber);

    /**
     * Overload keyed by a list of already-scanned orders instead of a trip number and index.
     */
    @NonNull
    Fragment getGeneralFragmentInPickupOrderListActivity(@NonNull PickupTaskBean pickupTaskBean, @NonNull ArrayList<PickupOrderBean> scannedPickupOrderList);

    void navigateNextPageInCheckablePendingTaskAdapter(Context context, boolean isPup, @NonNull PickupUpdateTaskSummaryBean dataSummary);

    @NonNull
    Intent newIntentInPickupPendingOrdersActivity(Context context, boolean isPup);

    /**
     * Receives both pickup and separation measures; DefaultPupDiff stores only the pickup pair.
     */
    void setPickupWeightAndVolume(@NonNull PickupShopBean pickupShopBean, double pickupWeight, double pickupVolume, double separationWeight, double separationVolume);
}
