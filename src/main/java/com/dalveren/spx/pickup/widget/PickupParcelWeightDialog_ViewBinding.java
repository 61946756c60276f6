/*
 * Connects a PickupParcelWeightDialog to its inflated layout. The constructor looks up thirteen
 * views by id in source and stores each into a field of the dialog, and unbind later sets those
 * same fields back to null. The binding holds the dialog between the two calls, so unbind must
 * follow construction and works only once; a second call throws.
 */
package com.dalveren.spx.pickup.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.spx.pickup.ViewIdResources;

public class PickupParcelWeightDialog_ViewBinding implements Unbinder {
    /**
     * Static, so it is shared by every binding instance; unbind hands it to PatchProxy before
     * doing any of its own work.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by the constructor and cleared by unbind; a null value marks the bindings as already
     * released, which is how unbind rejects a repeat call.
     */
    public PickupParcelWeightDialog dialog;

    /**
     * Each required lookup fails at once with an exception naming the field if the id is missing
     * from source or has the wrong view type. A layout lacking any of these views therefore cannot
     * build the dialog.
     */
    @UiThread
    public PickupParcelWeightDialog_ViewBinding(final PickupParcelWeightDialog target, View source) {
        this.dialog = target;
        target.mTvTitle = Utils.findRequiredViewAsType(source, ViewIdResources.tv_title, "field 'mTvTitle'", TextView.class);
        target.mIvClose = Utils.findRequiredViewAsType(source, ViewIdResources.iv_close, "field 'mIvClose'", ImageView.class);
        // Looked up without a type, so this field receives the view as a plain View.
        target.mParcelSizeContainer = Utils.findRequiredView(source, ViewIdResources.container_parcel_size, "field 'mParcelSizeContainer'");
        target.mTabParcelSize = Utils.findRequiredViewAsType(source, ViewIdResources.tab_parcel_size, "field 'mTabParcelSize'", TabLayout.class);
        target.mIvSelectParcelSize = Utils.findRequiredViewAsType(source, ViewIdResources.iv_select_parcel_size, "field 'mIvSelectParcelSize'", ImageView.class);
        target.mEtWeight = Utils.findRequiredViewAsType(source, ViewIdResources.et_weight, "field 'mEtWeight'", EditText.class);
        target.mTvWeightInfo = Utils.findRequiredViewAsType(source, ViewIdResources.tv_weight_info, "field 'mTvWeightInfo'", TextView.class);
        target.mSwitchDimen = Utils.findRequiredViewAsType(source, ViewIdResources.switch_dimen, "field 'mSwitchDimen'", Switch.class);
        target.mDimenContainer = Utils.findRequiredViewAsType(source, ViewIdResources.container_dimen, "field 'mDimenContainer'", ViewGroup.class);
        target.mEtLength = Utils.findRequiredViewAsType(source, ViewIdResources.et_length, "field 'mEtLength'", EditText.class);
        target.mEtWidth = Utils.findRequiredViewAsType(source, ViewIdResources.et_width, "field 'mEtWidth'", EditText.class);
        target.mEtHeight = Utils.findRequiredViewAsType(source, ViewIdResources.et_height, "field 'mEtHeight'", EditText.class);
        target.mTvConfirm = Utils.findRequiredViewAsType(source, ViewIdResources.tv_confirm, "field 'mTvConfirm'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // If PatchProxy reports the call as supported through changeQuickRedirect, the method
        // returns here and none of the fields below are cleared.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25915, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        PickupParcelWeightDialog target = this.dialog;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Only the dialog's references to the views are dropped; the views themselves are not
        // detached from the layout.
        this.dialog = null;
        target.mTvTitle = null;
        target.mIvClose = null;
        target.mParcelSizeContainer = null;
        target.mTabParcelSize = null;
        target.mIvSelectParcelSize = null;
        target.mEtWeight = null;
        target.mTvWeightInfo = null;
        target.mSwitchDimen = null;
        target.mDimenContainer = null;
        target.mEtLength = null;
        target.mEtWidth = null;
        target.mEtHeight = null;
        target.mTvConfirm = null;
    }
}
