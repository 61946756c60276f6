/*
 * Shows vehicles as single-choice rows, each a compound button labelled with the vehicle's plate
 * number and checked according to its CheckedItem.
 */
package com.dalveren.spx.home.ui.adapter.drivereport;

import android.widget.CompoundButton;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.bean.CheckedItem;
import com.dalveren.sc.common.widget.adapter.SingleChoiceAdapter;
import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.bean.drivereport.DriveReportVehicleListBean;

public class DriveReportPlateNumberAdapter extends SingleChoiceAdapter<DriveReportVehicleListBean.DriveReportVehicleBriefBean> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void convert(@NonNull BaseViewHolder helper, CheckedItem<DriveReportVehicleListBean.DriveReportVehicleBriefBean> item) {
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 20665,
                new Class[]{BaseViewHolder.class, CheckedItem.class}, void.class).isSupported) {
            return;
        }
        // The plate number is written straight onto the button as its text, so no separate text
        // view is bound.
        CompoundButton compoundButton = getCheckBox(helper);
        compoundButton.setChecked(item.isCurrentChecked());

        compoundButton.setText(item.getModel().getPlateNumber());
    }

    @Override
    public CompoundButton getCheckBox(BaseViewHolder helper) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{helper}, this, changeQuickRedirect, false, 20664,
                new Class[]{BaseViewHolder.class}, CompoundButton.class);
        if (result.isSupported) {
            return (CompoundButton) result.result;
        }

        // Returns the row's compound button, which both carries the label and shows the selection.
        return helper.getView(HomeViewIds.compound_button);
    }

    /**
     * Being protected, it can be called only from subclasses or from this package. It passes
     * layout id 0, no data and an initial selection of 0 to the base constructor.
     */
    protected DriveReportPlateNumberAdapter() {
        super(0, null, 0);
    }
}
