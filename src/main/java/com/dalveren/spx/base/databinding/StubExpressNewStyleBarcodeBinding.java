/*
 * Binds the stub_express_new_style_barcode layout, whose root is a RelativeLayout. inflate creates
 * the tree and calls bind, which requires iv_close, ll_guide_tip and tv_guide_content to be
 * present under the root. The first one missing stops the lookups and is reported by resource name
 * in a NullPointerException. The binding holds just the root view.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class StubExpressNewStyleBarcodeBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    public StubExpressNewStyleBarcodeBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rootLayout, @NonNull ImageView ivClose, @NonNull LinearLayout llGuideTip, @NonNull TextView tvGuideContent) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StubExpressNewStyleBarcodeBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            RelativeLayout rootView_ = (RelativeLayout) rootView;
            id = ViewIds.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }
            id = ViewIds.ll_guide_tip;
            LinearLayout llGuideTip_ = rootView.findViewById(id);
            if (llGuideTip_ == null) {
                break missingId;
            }
            id = ViewIds.tv_guide_content;
            TextView tvGuideContent_ = rootView.findViewById(id);
            if (tvGuideContent_ == null) {
                break missingId;
            }
            return new StubExpressNewStyleBarcodeBinding(rootView_, rootView_, ivClose, llGuideTip_, tvGuideContent_);
        }
        // Only reached by a break, with id holding the ID whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static StubExpressNewStyleBarcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets parent supply layout params without adding the
        // view, which is added below only on request. With attachToParent true, parent must not be
        // null or addView throws.
        View root = inflater.inflate(LayoutIds.stub_express_new_style_barcode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
