/*
 * Binds the four views that PersonalShareApkActivity uses from the shared layout into its public
 * fields and clears them again on unbind. Each lookup fails if its id is missing or the view has
 * the wrong type. The layout's name, id and barcode image views, which PersonalBarcodeActivity
 * binds, are left unbound for this activity.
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

public class PersonalShareApkActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind, which nulls it first so that a second unbind throws.
     */
    public PersonalShareApkActivity target;

    @UiThread
    public PersonalShareApkActivity_ViewBinding(PersonalShareApkActivity target, View source) {
        this.target = target;

        target.mTvHint = Utils.findRequiredViewAsType(source, HomeViewIds.tv_hint, "field 'mTvHint'", TextView.class);
        target.mCommonTitle = Utils.findRequiredViewAsType(source, HomeViewIds.common_title, "field 'mCommonTitle'", ScCommonTitle.class);
        // A plain View lookup, as only its visibility is changed.
        target.mBarcodeContainer = Utils.findRequiredView(source, HomeViewIds.container_barcode, "field 'mBarcodeContainer'");
        target.mIvQrcode = Utils.findRequiredViewAsType(source, HomeViewIds.iv_qrcode, "field 'mIvQrcode'", ImageView.class);
    }

    @Override
    @CallSuper public void unbind() {
        PersonalShareApkActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any repeated call fail at the null check above.
        this.target = null;

        target.mTvHint = null;
        target.mCommonTitle = null;
        target.mBarcodeContainer = null;
        target.mIvQrcode = null;
    }
}
