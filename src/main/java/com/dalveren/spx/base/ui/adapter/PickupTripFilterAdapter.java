/*
 * Shows pickup trips as a multiple-choice list of checkbox-style buttons, labelling each row
 * according to the app variant and the trip's data. getCheckBox finds the button in a row and
 * convert sets its checked state and label, with each method first deferring to PatchProxy as the
 * other adapters here do.
 */
package com.dalveren.spx.base.ui.adapter;

import android.widget.CompoundButton;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.bean.CheckedItem;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.common.widget.adapter.MultiChoiceAdapter;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.bean.pickup.PickupTripInfo;
import com.dalveren.spx.base.constant.AppEnvironment;

import java.util.List;

public class PickupTripFilterAdapter extends MultiChoiceAdapter<PickupTripInfo> {
    /**
     * Static redirect read by every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public PickupTripFilterAdapter(List<PickupTripInfo> data) {
        super(LayoutIds.item_new_checkbox, data, false);
    }

    @Override
    public CompoundButton getCheckBox(BaseViewHolder helper) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{helper}, this, changeQuickRedirect, false, 13467, new Class[]{BaseViewHolder.class}, CompoundButton.class);
        if (proxyResult.isSupported) {
            return (CompoundButton) proxyResult.result;
        }
        return helper.getView(ViewIds.compound_button);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper,
                        CheckedItem<PickupTripInfo> item) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 13468, new Class[]{BaseViewHolder.class, CheckedItem.class}, void.class);
        if (proxyResult.isSupported) {
            return;
        }
        // The checked state is reapplied on each bind because recycled rows keep whatever the
        // previous item set.
        CompoundButton compoundButton = getCheckBox(helper);
        compoundButton.setChecked(item.isCurrentChecked());
        PickupTripInfo tagConfigBean = item.getModel();
        // A null model gives empty text. Under variant A2, a non-null negative trip id such as -1
        // shows without_trip, and any other id, null included, is formatted into
        // to_pickup_trip_number. Otherwise the stop count chooses the wording: trip group 2 with 3
        // stops uses trip_x_y_stops with (2, 3), while 1, 0 or a null count uses trip_x_y_stop.
        compoundButton.setText(tagConfigBean != null ?
                (AppEnvironment.isVariantA2() ?
                        tagConfigBean.getTripId() != null && tagConfigBean.getTripId() < 0 ? AppContextHolder.getString(StringResourceIds.without_trip) :
                                AppContextHolder.formatString(StringResourceIds.to_pickup_trip_number, tagConfigBean.getTripId())
                        : tagConfigBean.getStopQuantity() != null && tagConfigBean.getStopQuantity() > 1 ?
                        AppContextHolder.formatString(StringResourceIds.trip_x_y_stops, tagConfigBean.getTripGroupNumber(), tagConfigBean.getStopQuantity()) : AppContextHolder.formatString(StringResourceIds.trip_x_y_stop, tagConfigBean.getTripGroupNumber(), tagConfigBean.getStopQuantity())) : "");
    }

}
