/*
 * Supplies pickup behavior for the countries named by its CountrySupport codes. The feature flags
 * either return true or fall back to the IPickupDiff defaults. The signature screen uses two
 * hooks: one writes amounts into two TextViews, and the other returns a collection triple (show
 * flag, cash amount, total amount). That triple is built from the arguments or read from
 * PickupTaskManager's current orders. Nothing is stored between calls, so the methods can run in
 * any order.
 */
package com.dalveren.spx.pickup.diff;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalveren.sc.cdiff_annotation.CountrySupport;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.pickup.bean.PickupUpdateOrdersInfo;
import com.dalveren.spx.pickup.bean.PickupUpdateTaskSummaryBean;
import com.dalveren.spx.pickup.bean.take.PickupFeeSummaryBean;
import com.dalveren.spx.pickup.manager.PickupTaskManager;

import kotlin.Triple;

public class CountryPickupDiff implements IPickupDiff {

    /**
     * Batch scan cap returned by getBatchMaxScanCount, well above the 500 used by
     * DefaultPickupDiff.
     */
    public static final int SG_BATCH_MAX_COUNT = 3000;

    /**
     * Used as the supportCountries value on both signature-screen methods below.
     */
    public static final int SUPPORT_WEIGH_IN_PICKUP_COUNTRY_VN = 5;

    @Override
    public boolean supportPickupSignatory() {
        // Overrides only to delegate, so the interface default still decides.
        return IPickupDiff.super.supportPickupSignatory();
    }

    @CountrySupport(supportCountries = 9)
    @Override
    public boolean supportHandoverSignatory() {
        return true;
    }

    @CountrySupport(supportCountries = 9)
    @Override
    public boolean supportTripGroup() {
        return true;
    }

    @CountrySupport(supportCountries = SUPPORT_WEIGH_IN_PICKUP_COUNTRY_VN)
    @Override
    public void convertAdapterViewInPickupSignatureActivity(@NonNull PickupUpdateTaskSummaryBean bean,
                                                            @NonNull TextView amount,
                                                            @NonNull TextView originAmount) {
        amount.setVisibility(View.VISIBLE);
        // A zero or negative total shows "-" and hides the original amount; otherwise the cash
        // total is the main figure.
        if (bean.getTotalAmount() > 0d) {
            amount.setText(FormatUtils.formatDecimalAmount(bean.getTotalCash(), true));
            if (bean.hasSettlement()) {
                originAmount.setVisibility(View.VISIBLE);
                // OR-ing in the strike-through flag keeps the view's existing paint flags, so with
                // a settlement a total of 100 and cash of 80 shows 80 beside a struck-through 100.
                originAmount.setPaintFlags(
                        originAmount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                originAmount.setText(
                        FormatUtils.formatDecimalAmount(bean.getTotalAmount(), true));
            } else {
                originAmount.setVisibility(View.GONE);
            }
        } else {
            amount.setText("-");
            originAmount.setVisibility(View.GONE);
        }
    }

    @NonNull
    @CountrySupport(supportCountries = SUPPORT_WEIGH_IN_PICKUP_COUNTRY_VN)
    @Override
    public Triple<Boolean, Double, Double> updateCollectionInfoInPickupSignatureActivity(int adapterType,
                                                                                         double totalPrice,
                                                                                         double originPrice) {
        boolean showCollectionInfo = false;
        double cashAmount = 0;
        double totalAmount = 0;

        // adapter type 10 sums the given prices; other types read the fee summary of the current orders
        if (adapterType == 10) {
            // Example: totalPrice 20 and originPrice 30 give total 50, cash 20 and show true; with
            // both at 0 the total is 0 and the info stays hidden.
            totalAmount = originPrice + totalPrice;
            cashAmount = totalPrice;
            showCollectionInfo = totalAmount > 0;
        } else {
            // Missing orders info, a missing fee summary or a count of zero leaves the initial
            // (false, 0, 0).
            PickupUpdateOrdersInfo ordersInfo = PickupTaskManager.getInstance().getCurrentOrdersInfo();
            PickupFeeSummaryBean summaryBean = null;
            if (ordersInfo != null) {
                summaryBean = ordersInfo.getFeeSummaryFromList();
            }

            if (summaryBean != null && summaryBean.getNonShopeeCount() > 0) {
                cashAmount = summaryBean.getTotalSenderCashAmount();
                totalAmount = summaryBean.getTotalSenderAmount();
                showCollectionInfo = true;
            }
        }

        // Callers depend on the order: show flag first, then cash, then total.
        return new Triple<>(showCollectionInfo, cashAmount, totalAmount);
    }

    @CountrySupport(supportCountries = 6)
    @Override
    public int getBatchMaxScanCount() {
        return SG_BATCH_MAX_COUNT;
    }

}
