/*
 * Binds the stub_express_new_style_performance layout, rooted in a RelativeLayout. Callers either
 * pass an existing view to bind or let inflate create one, and both paths end in bind. bind
 * requires iv_close, ll_guide_tip and tv_guide_content under the root and reports the first
 * missing one, by resource name, in a NullPointerException. Only the root is kept in the binding.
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

public final class StubExpressNewStylePerformanceBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    public StubExpressNewStylePerformanceBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rootLayout, @NonNull ImageView ivClose, @NonNull LinearLayout llGuideTip, @NonNull TextView tvGuideContent) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StubExpressNewStylePerformanceBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block to the throw below; a full set of views
        // reaches the return instead.
        missingId:
        {
            // The root is not searched for: it is cast here and later passed as both rootView and
            // rootLayout.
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
            return new StubExpressNewStylePerformanceBinding(rootView_, rootView_, ivClose, llGuideTip_, tvGuideContent_);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * parent may be null only when attachToParent is false; when it is true, the addView call
     * needs a real parent.
     */
    @NonNull
    public static StubExpressNewStylePerformanceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.stub_express_new_style_performance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
