package com.dalveren.spx.pickup.diff;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dalveren.sc.cdiff_annotation.CountrySupport;
import com.dalveren.sc.common.bean.PagingResp;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.pickup.bean.PickupOrderBean;
import com.dalveren.spx.pickup.bean.PickupTaskBean;
import com.dalveren.spx.pickup.bean.PickupTaskDetailBean;
import com.dalveren.spx.pickup.bean.PickupUpdateTaskSummaryBean;
import com.dalveren.spx.pickup.bean.shop.PickupShopBean;
import com.dalveren.spx.pickup.network.NetworkManager;
import com.dalveren.spx.pickup.ui.activity.PickupPendingOrdersActivity;
import com.dalveren.spx.pickup.ui.activity.PupPendingOrdersActivity;
import com.dalveren.spx.pickup.ui.fragment.CheckablePickupOrderFragment;
import com.dalveren.spx.pickup.ui.fragment.CheckablePupOrderFragment;
import com.dalveren.spx.pickup.ui.fragment.GeneralPickupOrderFragment;
import com.dalveren.spx.pickup.ui.fragment.GeneralPupOrderFragment;
import com.dalveren.spx.pickup.ui.fragment.PrintPickupOrderFragment;
import com.dalveren.spx.pickup.ui.fragment.PrintPupOrderFragment;

import io.reactivex.Single;

import java.util.ArrayList;

/**
 * Default PUP variant. Each hook picks the PUP screen when the task is a PUP task (or isPup is
 * set) and the regular pickup screen otherwise.
 */
@CountrySupport
public class DefaultPupDiff implements IPupDiff {
    public DefaultPupDiff() {
    }

    @Override
    public String getNameCompat(@NonNull PickupTaskBean task) {
        // Uses the PUP name only for a PUP task whose name is non-empty. A PUP task with a null or
        // "" name falls back to the seller name, as do all other tasks.
        return (task.isPupTask() && !TextUtils.isEmpty(task.getPupName())) ? task.getPupName() : task.getSellerName();
    }

    @Override
    public String getAddressCompat(String pickupAddress, String sellerAddress) {
        // Returns the pickup address unchanged; sellerAddress has no effect on the result here.
        return pickupAddress;
    }

    @NonNull
    @Override
    public Single<Result<PagingResp<PickupTaskDetailBean>>> getPickupTaskListCompat(String fromSiteId, int pageNo, int pageSize, String trackingNumber, int status, @Nullable Long startPickupTimeUtc, @Nullable Long endPickupTimeUtc) {
        // The service takes status before trackingNumber, unlike this method's signature, so keep
        // the order when editing. Both nulls fill service parameters this method does not expose.
        // The map rebuilds the response as a Result carrying only data, retcode and message.
        return NetworkManager.getInstance().getShortTimeoutService().getPickupTaskDetails(fromSiteId, pageNo, pageSize, status, trackingNumber, null, null, startPickupTimeUtc, endPickupTimeUtc)
            .map(oldResult -> new Result<>(oldResult.data, oldResult.retcode, oldResult.message));
    }

    @NonNull
    @Override
    public Single<Result<PickupTaskDetailBean>> getPickupTaskDetailCompat(String fromSiteId, String trackingNumber) {
        return NetworkManager.getInstance().getShortTimeoutService().getPickupTaskDetails(fromSiteId, trackingNumber);
    }

    @NonNull
    @Override
    public Fragment getGeneralFragmentInPickupOrderListActivity(@NonNull PickupTaskBean pickupTaskBean, int tripNumber, int index) {
        // PUP tasks open the PUP order list; all others open the pickup order list. Both get the
        // same task id and trip number.
        if (pickupTaskBean.isPupTask()) {
            return GeneralPupOrderFragment.newInstance(pickupTaskBean.getTaskId(), tripNumber);
        }
        return GeneralPickupOrderFragment.newInstance(pickupTaskBean.getTaskId(), tripNumber);
    }

    @NonNull
    @Override
    public Fragment getHandoverFragmentInPickupOrderListActivity(@NonNull PickupTaskBean pickupTaskBean, int tripNumber, int index) {
        // Chooses the fragment by task type, the same way as the general variant.
        if (pickupTaskBean.isPupTask()) {
            return GeneralPupOrderFragment.newInstance(pickupTaskBean.getTaskId(), tripNumber);
        }
        return GeneralPickupOrderFragment.newInstance(pickupTaskBean.getTaskId(), tripNumber);
    }

    @NonNull
    @Override
    public Fragment getCheckableFragmentInPickupOrderListActivity(@NonNull PickupTaskBean pickupTaskBean, int tripNumber) {
        if (pickupTaskBean.isPupTask()) {
            // Passes the whole task bean, not just its id as the list fragments do.
            return CheckablePupOrderFragment.newInstance(pickupTaskBean);
        }
        return CheckablePickupOrderFragment.newInstance(pickupTaskBean);
    }

    @NonNull
    @Override
    public Fragment getFragmentInPickupTaskPrintAwbActivity(boolean isPup, String fromSiteId, int tripNumber) {
        if (isPup) {
            return PrintPupOrderFragment.newInstance(fromSiteId, tripNumber);
        }
        return PrintPickupOrderFragment.newInstance(fromSiteId, tripNumber);
    }

    @NonNull
    @Override
    public Fragment getGeneralFragmentInPickupOrderListActivity(@NonNull PickupTaskBean pickupTaskBean, @NonNull ArrayList<PickupOrderBean> scannedPickupOrderList) {
        // Builds the fragment from orders already scanned, not from a task id and trip number.
        if (pickupTaskBean.isPupTask()) {
            return GeneralPupOrderFragment.newInstanceWithOrders(scannedPickupOrderList);
        }
        return GeneralPickupOrderFragment.newInstanceWithOrders(scannedPickupOrderList);
    }

    @Override
    public void navigateNextPageInCheckablePendingTaskAdapter(Context context, boolean isPup, @NonNull PickupUpdateTaskSummaryBean dataSummary) {
        if (isPup) {
            PupPendingOrdersActivity.startWithTaskSummary(context, dataSummary);
        } else {
            PickupPendingOrdersActivity.startWithTaskSummary(context, dataSummary);
        }
    }

    @NonNull
    @Override
    public Intent newIntentInPickupPendingOrdersActivity(Context context, boolean isPup) {
        // Only builds the Intent; the caller decides when to start it.
        if (isPup) {
            return new Intent(context, PupPendingOrdersActivity.class);
        } else {
            return new Intent(context, PickupPendingOrdersActivity.class);
        }
    }

    @Override
    public void setPickupWeightAndVolume(@NonNull PickupShopBean shopBean, double pickupWeight, double pickupVolume, double separationWeight, double separationVolume) {
        shopBean.setPickupWeight(pickupWeight);
        shopBean.setPickupVolume(pickupVolume);
    }
}
