/*
 * Binds the stub_guide_delivery_contactless layout, whose root is a ConstraintLayout. bind casts
 * the root, then requires iv_close, tv_guide_content and view_bg under it. At the first absent
 * view it breaks out and throws a NullPointerException with that view's resource name. inflate
 * inflates the layout and delegates to bind. Only the root is kept on the binding.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class StubGuideDeliveryContactlessBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public StubGuideDeliveryContactlessBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout rootLayout,
            @NonNull ImageView ivClose, @NonNull TextView tvGuideContent, @NonNull View viewBg) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StubGuideDeliveryContactlessBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            ConstraintLayout rootView_ = (ConstraintLayout) rootView;
            id = ViewIds.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }
            id = ViewIds.tv_guide_content;
            TextView tvGuideContent = rootView.findViewById(id);
            if (tvGuideContent == null) {
                break missingId;
            }
            // view_bg is taken as a plain View, so any view type with that ID satisfies the
            // lookup.
            id = ViewIds.view_bg;
            View viewBg = rootView.findViewById(id);
            if (viewBg == null) {
                break missingId;
            }
            // The root goes in twice, as rootView and as rootLayout.
            return new StubGuideDeliveryContactlessBinding(rootView_, rootView_, ivClose, tvGuideContent, viewBg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static StubGuideDeliveryContactlessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. It receives the view through addView below when
        // attachToParent is true, and in that case parent must be non-null.
        View root = inflater.inflate(LayoutIds.stub_guide_delivery_contactless, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
