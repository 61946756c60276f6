/*
 * Binds the stub_guide_menu_driver_profile layout, whose root is a LinearLayout. inflate builds
 * the tree and calls bind, which casts the root and then checks for iv_close, ll_guide_tip and
 * tv_guide_content in that order. The first one missing ends the search and is named, by resource
 * name, in a NullPointerException. Only the root is retained, and getRoot returns it.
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

public final class StubGuideMenuDriverProfileBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public StubGuideMenuDriverProfileBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootLayout,
            @NonNull ImageView ivClose, @NonNull LinearLayout llGuideTip,
            @NonNull TextView tvGuideContent) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StubGuideMenuDriverProfileBinding bind(@NonNull View rootView) {
        int id;
        // All three failed lookups break to the same throw, with id left on the ID just tried. A
        // layout lacking only iv_close reports iv_close, and the later IDs are never checked.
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
            return new StubGuideMenuDriverProfileBinding(rootView_, rootView_, ivClose, llGuideTip_,
                                                         tvGuideContent_);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static StubGuideMenuDriverProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is not attached during inflation; bind runs on it whether or not it is added to
        // parent below.
        View root = inflater.inflate(LayoutIds.stub_guide_menu_driver_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
