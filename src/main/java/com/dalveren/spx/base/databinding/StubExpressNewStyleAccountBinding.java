/*
 * Binds the views of the stub_express_new_style_account layout, whose root is a LinearLayout.
 * inflate builds the tree from that layout, optionally adds it to a parent, then passes it to
 * bind. bind looks up iv_close, ll_guide_tip and tv_guide_content in that order and throws a
 * NullPointerException naming the first one it cannot find. Only the root is kept on the binding.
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

public final class StubExpressNewStyleAccountBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public StubExpressNewStyleAccountBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootLayout, @NonNull ImageView ivClose, @NonNull LinearLayout llGuideTip, @NonNull TextView tvGuideContent) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StubExpressNewStyleAccountBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The cast comes before any lookup, so a root of another type fails with
            // ClassCastException instead of the missing-view message.
            LinearLayout rootView_ = (LinearLayout) rootView;
            // id is set before each lookup, so after a break it names the view that was absent:
            // for example ViewIds.ll_guide_tip when only iv_close was found.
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
            return new StubExpressNewStyleAccountBinding(rootView_, rootView_, ivClose, llGuideTip_, tvGuideContent_);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static StubExpressNewStyleAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.stub_express_new_style_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
