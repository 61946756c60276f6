/*
 * Renders vehicle types as a single-choice radio list on SingleChoiceAdapter, starting with the
 * item at initSelectIndex checked. For each row, convert sets the checked state, colours the text
 * orange when checked and slate gray otherwise, and shows the type name. getCheckBox tells the
 * base class which view is the button.
 */
package com.dalveren.spx.transport.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveren.sc.common.bean.CheckedItem;
import com.dalveren.sc.common.widget.adapter.SingleChoiceAdapter;
import com.dalveren.spx.transport.ColorRes2;
import com.dalveren.spx.transport.LayoutRes2;
import com.dalveren.spx.transport.ViewIds;
import com.dalveren.spx.transport.bean.VehicleTypeBean;

import java.util.List;

public class SingleVehicleTypeAdapter extends SingleChoiceAdapter<VehicleTypeBean> {


    public SingleVehicleTypeAdapter(List<VehicleTypeBean> data, int initSelectIndex) {
        super(LayoutRes2.item_vehicle_type_radio, data, initSelectIndex);
    }


    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, CheckedItem<VehicleTypeBean> item) {
        CompoundButton checkBox = getCheckBox(baseViewHolder);
        Context context = baseViewHolder.itemView.getContext();

        checkBox.setChecked(item.isCurrentChecked());
        // The colour is set on every bind, because a recycled row may still carry the other
        // state's colour.
        checkBox.setTextColor(item.isCurrentChecked() ? ContextCompat.getColor(context, ColorRes2.orange_common) :
                ContextCompat.getColor(context, ColorRes2.slate_gray));
        // A null or empty name is shown as an empty string, so a recycled row never keeps the
        // previous type's label.
        checkBox.setText(TextUtils.isEmpty(item.getModel().getVehicleTypeName()) ? "" : item.getModel().getVehicleTypeName());
    }

    @Override
    public CompoundButton getCheckBox(BaseViewHolder holder) {
        return holder.getView(ViewIds.compound_button);
    }

    @Override
    public boolean isDeselectable() {
        return true;
    }

}
