/*
 * Wires PersonalBarcodeActivity's view fields to views in the inflated layout and later clears
 * them. The constructor looks up each of the seven views by id in the given source view and stores
 * them straight into the activity's public fields. The required-view lookups fail when a view is
 * missing or has the wrong type. unbind releases those references once, and a second call throws.
 */
package com.dalveren.spx.home.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public class PersonalBarcodeActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; null afterwards marks the binding as
     * cleared.
     */
    public PersonalBarcodeActivity target;

    @UiThread
    public PersonalBarcodeActivity_ViewBinding(PersonalBarcodeActivity target, View source) {
        this.target = target;

        // The quoted field name only appears in the error raised when the view cannot be found or
        // cast.
        target.mTvHint = Utils.findRequiredViewAsType(source, HomeViewIds.tv_hint, "field 'mTvHint'", TextView.class);
        target.mCommonTitle = Utils.findRequiredViewAsType(source, HomeViewIds.common_title, "field 'mCommonTitle'", ScCommonTitle.class);
        // Looked up as a plain View because the activity only toggles its visibility.
        target.mBarcodeContainer = Utils.findRequiredView(source, HomeViewIds.container_barcode, "field 'mBarcodeContainer'");
        target.mIvQrcode = Utils.findRequiredViewAsType(source, HomeViewIds.iv_qrcode, "field 'mIvQrcode'", ImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, HomeViewIds.tv_personal_name, "field 'mTvName'", TextView.class);
        target.mIvBarcode = Utils.findRequiredViewAsType(source, HomeViewIds.iv_barcode, "field 'mIvBarcode'", ImageView.class);
        target.mTvDriverId = Utils.findRequiredViewAsType(source, HomeViewIds.tv_driver_id, "field 'mTvDriverId'", TextView.class);
    }

    @Override
    @CallSuper public void unbind() {
        PersonalBarcodeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any repeated call fail at the null check above.
        this.target = null;

        target.mTvHint = null;
        target.mCommonTitle = null;
        target.mBarcodeContainer = null;
        target.mIvQrcode = null;
        target.mTvName = null;
        target.mIvBarcode = null;
        target.mTvDriverId = null;
    }
}
