/*
 * Binding helper that first lets the parent binding wire the inherited views onto the dialog, then
 * wires the two fee text views. On unbind it clears those two before delegating upward.
 */
package com.dalveren.spx.pickup.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dalveren.spx.pickup.ViewIdResources;

public class PickupParcelFeeDialog_ViewBinding extends PickupParcelWeightDialog_ViewBinding {

    public PickupParcelFeeDialog dialog;

    @UiThread
    public PickupParcelFeeDialog_ViewBinding(PickupParcelFeeDialog dialog, View source) {
        super(dialog, source);

        this.dialog = dialog;
        // findRequiredViewAsType puts the quoted field name in its error when the view is missing
        // or of another type.
        dialog.mTvAsf = Utils.findRequiredViewAsType(source, ViewIdResources.tv_asf, "field 'mTvAsf'", TextView.class);
        dialog.mTvChargeableWeight = Utils.findRequiredViewAsType(source,
                ViewIdResources.tv_chargeable_weight, "field 'mTvChargeableWeight'", TextView.class);
    }

    @Override
    public void unbind() {
        PickupParcelFeeDialog target = dialog;
        // A second unbind finds the dialog reference already nulled and throws instead of clearing
        // again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            dialog = null;
            target.mTvAsf = null;
            target.mTvChargeableWeight = null;
            // The parent runs last, so it clears the inherited views after this class has cleared
            // its own two fields.
            super.unbind();
        }
    }
}
