/*
 * Binds the stub_express_new_style_performance_p2p layout, whose root is a RelativeLayout. bind
 * casts the root, then finds iv_close, ll_guide_tip and tv_guide_content in that order, stopping
 * at the first absent one and throwing a NullPointerException with its resource name. inflate
 * builds the tree from the layout and returns what bind returns. The resulting binding exposes
 * only the root.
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

public final class StubExpressNewStylePerformanceP2pBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    public StubExpressNewStylePerformanceP2pBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rootLayout, @NonNull ImageView ivClose, @NonNull LinearLayout llGuideTip, @NonNull TextView tvGuideContent) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StubExpressNewStylePerformanceP2pBinding bind(@NonNull View rootView) {
        // id is updated before every lookup, so when a lookup yields null it already names the
        // missing view. If iv_close and ll_guide_tip exist but tv_guide_content does not, the
        // message names tv_guide_content.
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
            return new StubExpressNewStylePerformanceP2pBinding(rootView_, rootView_, ivClose, llGuideTip_, tvGuideContent_);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static StubExpressNewStylePerformanceP2pBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach the view; attaching, when asked for, is done next with
        // addView.
        View root = inflater.inflate(LayoutIds.stub_express_new_style_performance_p2p, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
