/*
 * Binds the stub_express_new_style_menu layout, rooted in a LinearLayout. bind checks, in order,
 * that iv_close, ll_guide_tip and tv_guide_content exist beneath the root, and otherwise throws a
 * NullPointerException carrying the absent view's resource name. inflate inflates the layout and
 * ends in bind, so a layout lacking one of these views fails as soon as it is inflated. Only the
 * root is stored.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class StubExpressNewStyleMenuBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public StubExpressNewStyleMenuBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootLayout, @NonNull ImageView ivClose, @NonNull LinearLayout llGuideTip, @NonNull TextView tvGuideContent) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StubExpressNewStyleMenuBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block gives one exit for every failed lookup: break skips the return and
        // falls through to the throw.
        missingId:
        {
            LinearLayout rootView_ = (LinearLayout) rootView;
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
            // The root is passed twice, as rootView and as rootLayout.
            return new StubExpressNewStyleMenuBinding(rootView_, rootView_, ivClose, llGuideTip_, tvGuideContent_);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static StubExpressNewStyleMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // bind runs whether or not the view was attached, so the checks apply in both cases.
        View root = inflater.inflate(LayoutIds.stub_express_new_style_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
