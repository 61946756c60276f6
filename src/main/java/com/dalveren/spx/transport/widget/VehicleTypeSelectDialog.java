/*
 * Builds a single-choice dialog over a list of VehicleTypeBean models, with a nested adapter that
 * binds each item to a compound button labelled with the vehicle type name. The dialog constructor
 * creates the adapter from the list and the initially checked index and passes it to
 * SingleChoiceDialog. Apart from that, the dialog only contributes its layout resource. The
 * adapter's lookup and bind methods go through the Robust patch proxy first.
 */
package com.dalveren.spx.transport.widget;

import android.content.Context;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.bean.CheckedItem;
import com.dalveren.sc.common.widget.adapter.SingleChoiceAdapter;
import com.dalveren.spx.base.widget.dialog.SingleChoiceDialog;
import com.dalveren.spx.transport.LayoutIds;
import com.dalveren.spx.transport.ViewIds;
import com.dalveren.spx.transport.bean.VehicleTypeBean;

import java.util.List;

public class VehicleTypeSelectDialog extends SingleChoiceDialog<VehicleTypeBean> {

    public VehicleTypeSelectDialog(@NonNull Context context, List<VehicleTypeBean> models,
                                   int checkedIndex) {
        // The adapter is built inside the super call, so the list and the checked index pass
        // straight through and the dialog keeps no reference of its own.
        super(context, new VehicleTypeAdapter(models, checkedIndex));
    }

    @Override
    public int getLayoutResId() {
        return LayoutIds.lh_dialog_select_vehicle_type;
    }

    public static class VehicleTypeAdapter extends SingleChoiceAdapter<VehicleTypeBean> {
        // Set by the Robust patch loader when a hotfix is applied.
        public static ChangeQuickRedirect changeQuickRedirect;

        public VehicleTypeAdapter(List<VehicleTypeBean> data, int checkedIndex) {
            // The item layout is expected to contain the view with id compound_button that
            // getCheckBox looks up.
            super(LayoutIds.lh_item_single_config_orange, data, checkedIndex);
        }

        @Override
        public CompoundButton getCheckBox(BaseViewHolder viewHolder) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{viewHolder}, this, changeQuickRedirect, false,
                    3358, new Class[]{BaseViewHolder.class}, CompoundButton.class);
            if (result.isSupported) {
                return (CompoundButton) result.result;
            }
            // Looks the button up by id on each call, and convert calls it for every bind.
            return viewHolder.getView(ViewIds.compound_button);
        }

        @Override
        public boolean isDeselectable() {
            // Returns a constant true to the base adapter and, unlike the other overrides, has no
            // Robust redirect check.
            return true;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, CheckedItem<VehicleTypeBean> item) {
            if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 3359,
                    new Class[]{BaseViewHolder.class, CheckedItem.class}, void.class).isSupported) {
                return;
            }
            // Goes through getCheckBox rather than reading the view directly, so a patched or
            // overridden lookup also applies here.
            final CompoundButton button = getCheckBox(helper);
            VehicleTypeBean model = item.getModel();
            button.setText(model.getVehicleTypeName());
            // Text and checked state are both rewritten on every bind because holders are
            // recycled, and skipping either would leave another row's value showing. The item must
            // carry a non-null model for the name lookup above.
            button.setChecked(item.isCurrentChecked());
        }
    }
}
