/*
 * Binds the stub_express_new_style_notification layout, whose root must be a RelativeLayout.
 * inflate inflates it with attachToRoot false, adds it to parent on request and calls bind. bind
 * casts the root, then looks up iv_close, ll_guide_tip and tv_guide_content, throwing a
 * NullPointerException that names the first missing one. The binding keeps only the root, which
 * getRoot returns.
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

public final class StubExpressNewStyleNotificationBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    public StubExpressNewStyleNotificationBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rootLayout, @NonNull ImageView ivClose, @NonNull LinearLayout llGuideTip, @NonNull TextView tvGuideContent) {
        this.rootView = rootView;
    }

    /**
     * Returns the root typed as RelativeLayout, narrowing the View return type of ViewBinding.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StubExpressNewStyleNotificationBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The cast comes first, so a root that is not a RelativeLayout throws
            // ClassCastException before any ID is checked.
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
            return new StubExpressNewStyleNotificationBinding(rootView_, rootView_, ivClose, llGuideTip_, tvGuideContent_);
        }
        // If tv_guide_content alone is absent, id still equals ViewIds.tv_guide_content here, and
        // its full resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static StubExpressNewStyleNotificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.stub_express_new_style_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
