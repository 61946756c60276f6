/*
 * Binds the stub_express_time_selector_new layout, whose root is a LinearLayout. bind looks up
 * eight views under the root in a fixed order and uses the root itself as llSelectTimePanel. If a
 * view is absent, bind throws a NullPointerException naming the first one. inflate inflates the
 * layout, attaches it to parent on request and returns bind's result. Only the root is stored, and
 * getRoot returns it.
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
import com.dalveren.spx.ui.widget.PdaTextView;

public final class StubExpressTimeSelectorNewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public StubExpressTimeSelectorNewBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivNoNetwork, @NonNull ImageView ivRightArrow,
            @NonNull TextView ivSelector, @NonNull LinearLayout llSelectTimePanel,
            @NonNull RelativeLayout rlOrderUploading, @NonNull TextView tvOrderUploadingTip,
            @NonNull TextView tvRetry, @NonNull TextView tvTimeSelected,
            @NonNull PdaTextView tvUploading) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StubExpressTimeSelectorNewBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = ViewIds.iv_no_network;
            ImageView ivNoNetwork = rootView.findViewById(id);
            if (ivNoNetwork == null) {
                break missingId;
            }
            id = ViewIds.iv_right_arrow;
            ImageView ivRightArrow = rootView.findViewById(id);
            if (ivRightArrow == null) {
                break missingId;
            }
            // iv_selector is bound as a TextView; the assignment from findViewById throws
            // ClassCastException if the view found has another type.
            id = ViewIds.iv_selector;
            TextView ivSelector = rootView.findViewById(id);
            if (ivSelector == null) {
                break missingId;
            }
            // The root is cast here, after three lookups, so a missing iv_no_network raises the
            // NullPointerException before the root's type is ever checked.
            LinearLayout llSelectTimePanel = (LinearLayout) rootView;
            id = ViewIds.rl_order_uploading;
            RelativeLayout rlOrderUploading = rootView.findViewById(id);
            if (rlOrderUploading == null) {
                break missingId;
            }
            id = ViewIds.tv_order_uploading_tip;
            TextView tvOrderUploadingTip = rootView.findViewById(id);
            if (tvOrderUploadingTip == null) {
                break missingId;
            }
            id = ViewIds.tv_retry;
            TextView tvRetry = rootView.findViewById(id);
            if (tvRetry == null) {
                break missingId;
            }
            id = ViewIds.tv_time_selected;
            TextView tvTimeSelected = rootView.findViewById(id);
            if (tvTimeSelected == null) {
                break missingId;
            }
            id = ViewIds.tv_uploading;
            // tv_uploading must be a PdaTextView, the one custom widget type in this binding.
            PdaTextView tvUploading = rootView.findViewById(id);
            if (tvUploading == null) {
                break missingId;
            }
            // llSelectTimePanel is the root, so it fills both the rootView and the
            // llSelectTimePanel arguments.
            return new StubExpressTimeSelectorNewBinding(llSelectTimePanel, ivNoNetwork, ivRightArrow,
                                                         ivSelector, llSelectTimePanel, rlOrderUploading, tvOrderUploadingTip,
                                                         tvRetry, tvTimeSelected, tvUploading);
        }
        // id holds whichever of the eight IDs failed. For example, with every view present except
        // tv_retry, id equals ViewIds.tv_retry and the message gives its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static StubExpressTimeSelectorNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToRoot false. When attachToParent is true, parent must
        // be non-null for addView.
        View root = inflater.inflate(LayoutIds.stub_express_time_selector_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
