/*
 * Fallback pickup behavior for countries with no specific implementation. The feature flags defer
 * to the IPickupDiff defaults, the signature-screen amount views are hidden and the collection
 * triple is all off. Batch scans are capped at 500, and fixed pattern strings are returned for
 * dates and for quick-pickup item and task times.
 */
package com.dalveren.spx.pickup.diff;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalveren.sc.cdiff_annotation.CountrySupport;
import com.dalveren.spx.pickup.bean.PickupUpdateTaskSummaryBean;

import kotlin.Triple;

@CountrySupport
public class DefaultPickupDiff implements IPickupDiff {

    public static final int DEFAULT_BATCH_MAX_COUNT = 500;

    @Override
    public boolean supportPickupSignatory() {
        return IPickupDiff.super.supportPickupSignatory();
    }

    @Override
    public boolean supportHandoverSignatory() {
        return IPickupDiff.super.supportHandoverSignatory();
    }

    @Override
    public boolean supportTripGroup() {
        return IPickupDiff.super.supportTripGroup();
    }

    @Override
    public void convertAdapterViewInPickupSignatureActivity(@NonNull PickupUpdateTaskSummaryBean bean,
                                                            @NonNull TextView amount,
                                                            @NonNull TextView originAmount) {
        // Both views are hidden on every call, so the amount fields never appear on the signature
        // screen.
        amount.setVisibility(View.GONE);
        originAmount.setVisibility(View.GONE);
    }

    @NonNull
    @Override
    public Triple<Boolean, Double, Double> updateCollectionInfoInPickupSignatureActivity(int adapterType,
                                                                                         double totalPrice,
                                                                                         double originPrice) {
        // The arguments are ignored, giving the same (flag, cash, total) shape as
        // CountryPickupDiff with collection info hidden.
        return new Triple<>(false, 0d, 0d);
    }

    @Override
    public int getBatchMaxScanCount() {
        return DEFAULT_BATCH_MAX_COUNT;
    }

    @NonNull
    @Override
    public String getDateFormatPattern() {
        // Date only, with hyphenated year, month and day.
        return "yyyy-MM-dd";
    }

    @NonNull
    @Override
    public String getQuickPickupItemTimeFormatPattern() {
        return "yyyy-MM-dd HH:mm:ss";
    }

    @NonNull
    @Override
    public String getQuickPickupTaskTimeFormatPattern() {
        // Time comes before the date here, unlike the item pattern above.
        return "HH:mm:ss yyyy-MM-dd";
    }
}
