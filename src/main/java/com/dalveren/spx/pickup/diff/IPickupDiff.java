/*
 * Declares variant-specific pickup choices on top of IDiffValues, with defaults for most of them:
 * a summary label, tab titles, date and time patterns, a scan constant and feature flags that
 * default to off. Exactly three methods have no default and must be implemented:
 * convertAdapterViewInPickupSignatureActivity, updateCollectionInfoInPickupSignatureActivity and
 * getBatchMaxScanCount.
 */
package com.dalveren.spx.pickup.diff;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalveren.spx.base.diff.IDiffValues;
import com.dalveren.spx.pickup.PickupStringIds;
import com.dalveren.spx.pickup.bean.PickupTaskBean;
import com.dalveren.spx.pickup.bean.PickupUpdateTaskSummaryBean;
import com.dalveren.spx.ui.widget.ScCommonTitle;
import com.dalveren.spx.ui.widget.tab.FixedTabLayout;

import kotlin.Triple;

public interface IPickupDiff extends IDiffValues {

    default String setExtraInfoViewInGeneralPickupTaskAdapter(@NonNull Context context, @NonNull PickupTaskBean pickupTaskBean) {
        // Produces "<inbounded label>: inbounded/handed over"; for example, 3 inbounded out of 5
        // handed over gives the label followed by ": 3/5".
        return context.getString(PickupStringIds.inbounded) + ": " + pickupTaskBean.getInboundedTotalOrderQuantity() + "/" + pickupTaskBean.getHandedOverOrderSum();
    }

    @NonNull
    default String[] initViewInPickupOrderListActivity(@NonNull Context context, @NonNull ScCommonTitle commonTitle, @NonNull FixedTabLayout fixedTabLayout) {
        // The two tab titles are returned in order, handed over first and then inbounded; the
        // default does not touch the title bar or the tab layout.
        return new String[]{
            context.getString(PickupStringIds.title_pickup_order_handed_over),
            context.getString(PickupStringIds.title_pickup_order_inbounded)
        };
    }

    void convertAdapterViewInPickupSignatureActivity(@NonNull PickupUpdateTaskSummaryBean updateTaskSummaryBean, @NonNull TextView prValueTv, @NonNull TextView pdValueTv);

    @NonNull
    Triple<Boolean, Double, Double> updateCollectionInfoInPickupSignatureActivity(int collectionMode, double totalReceivableAmount, double actualReceivedAmount);

    default boolean supportPickupSignatory() {
        return false;
    }

    default boolean supportHandoverSignatory() {
        return false;
    }

    default boolean supportTripGroup() {
        return false;
    }

    /**
     * The default does nothing, so a variant that needs a different search time format must
     * override it.
     */
    default void setQuickPickupSearchTimeFormat() {}

    @NonNull
    default String getQuickPickupTaskTimeFormatPattern() {
        // This task pattern puts the time before the date, which is the reverse of the item
        // pattern below.
        return "HH:mm:ss yyyy-MM-dd";
    }

    @NonNull
    default String getQuickPickupItemTimeFormatPattern() {
        return "yyyy-MM-dd HH:mm:ss";
    }

    @NonNull
    default String getDateFormatPattern() {
        return "yyyy-MM-dd";
    }

    default boolean isSupportScanErrorDialog() {
        return false;
    }

    default int getQuickPickupMixScanConstant(boolean isMix) {
        // Returns 2 for a mixed scan and 1 otherwise.
        return isMix ? 2 : 1;
    }

    default int get4plDesc() {
        // Returns a string resource id, not text, so the caller must resolve it through a Context.
        return PickupStringIds.format_4pl_tn;
    }

    default boolean isDisplay3PLTN() {
        return false;
    }

    default boolean isDisplaySLSTN() {
        return false;
    }

    int getBatchMaxScanCount();
}
