/*
 * Binds the stub_express_new_style_transfer layout, whose root is a LinearLayout. inflate produces
 * the view tree and passes it to bind, which looks up iv_close, ll_guide_tip and tv_guide_content
 * beneath the root. If one is missing, bind throws a NullPointerException naming the first one it
 * cannot find. Only the root is held, and getRoot hands it back.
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

public final class StubExpressNewStyleTransferBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public StubExpressNewStyleTransferBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootLayout, @NonNull ImageView ivClose, @NonNull LinearLayout llGuideTip, @NonNull TextView tvGuideContent) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StubExpressNewStyleTransferBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Casting before the lookups means a root of the wrong type fails with
            // ClassCastException, not with the missing-view message.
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
            return new StubExpressNewStyleTransferBinding(rootView_, rootView_, ivClose, llGuideTip_, tvGuideContent_);
        }
        // getResourceName turns the int in id into the view's full resource name, so the error
        // shows a readable ID rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static StubExpressNewStyleTransferBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the view joins parent only through the addView below.
        View root = inflater.inflate(LayoutIds.stub_express_new_style_transfer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
