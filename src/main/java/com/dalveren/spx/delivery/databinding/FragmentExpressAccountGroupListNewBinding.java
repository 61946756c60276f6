/*
 * Binds a LinearLayout-rooted account group list screen that embeds a nested base-view section, an
 * upload-status area and two ViewStubs. bind first finds the nested section and hands it to
 * FragmentBaseViewBinding.bind, then looks up the remaining views one at a time, throwing with the
 * name of the first absent id. Each resolved view ends up in a public final field; the ViewStubs
 * are kept uninflated, so callers choose when to inflate them.
 */
package com.dalveren.spx.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;
import com.dalveren.spx.ui.widget.PdaTextView;

/**
 * A view binding class for fragment_express_account_group_list_new.xml
 */
public final class FragmentExpressAccountGroupListNewBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    /**
     * Binding for the subtree under fragment_base_view, produced by that class's own bind rather
     * than by lookups in this class.
     */
    @NonNull
    public final FragmentBaseViewBinding baseBinding;

    @NonNull
    public final ImageView ivNoNetwork;

    @NonNull
    public final ImageView ivRightArrow;

    /**
     * Found through the rl_order_uploading id, so the field name and the layout id differ.
     */
    @NonNull
    public final RelativeLayout orderUploadingLayout;

    @NonNull
    public final TextView tvOrderUploadingTip;

    @NonNull
    public final TextView tvRetry;

    /**
     * Typed as PdaTextView, so the layout must place that class at tv_uploading or the assignment
     * in bind throws ClassCastException.
     */
    @NonNull
    public final PdaTextView tvUploading;

    /**
     * Usable only until inflated: ViewStub.inflate replaces the stub in its parent, after which
     * this field points at a detached stub.
     */
    @NonNull
    public final ViewStub viewStubCommonDbn;

    @NonNull
    public final ViewStub viewStubCommonDbv;

    public FragmentExpressAccountGroupListNewBinding(@NonNull LinearLayout rootView,
                                                     @NonNull FragmentBaseViewBinding baseBinding,
                                                     @NonNull ImageView ivNoNetwork,
                                                     @NonNull ImageView ivRightArrow,
                                                     @NonNull RelativeLayout orderUploadingLayout,
                                                     @NonNull TextView tvOrderUploadingTip,
                                                     @NonNull TextView tvRetry,
                                                     @NonNull PdaTextView tvUploading,
                                                     @NonNull ViewStub viewStubCommonDbn,
                                                     @NonNull ViewStub viewStubCommonDbv) {
        this.rootView = rootView;
        this.baseBinding = baseBinding;
        this.ivNoNetwork = ivNoNetwork;
        this.ivRightArrow = ivRightArrow;
        this.orderUploadingLayout = orderUploadingLayout;
        this.tvOrderUploadingTip = tvOrderUploadingTip;
        this.tvRetry = tvRetry;
        this.tvUploading = tvUploading;
        this.viewStubCommonDbn = viewStubCommonDbn;
        this.viewStubCommonDbv = viewStubCommonDbv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentExpressAccountGroupListNewBinding inflate(@NonNull LayoutInflater inflater,
                                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the parent only supplies layout params; with
        // attachToParent true the view is added afterwards, which needs a non-null parent.
        View root = inflater.inflate(LayoutIds.fragment_express_account_group_list_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentExpressAccountGroupListNewBinding bind(@NonNull View rootView) {
        // After a break this still holds the id of the failed lookup, which the exception message
        // reports.
        int id;
        // Every break jumps past this labeled block to the throw; the block is otherwise left only
        // through its return.
        missingId:
        {
            // Checked first, so a missing base view is reported before any other missing id.
            id = ViewIds.fragment_base_view;
            View fragmentBaseView = rootView.findViewById(id);
            if (fragmentBaseView == null) {
                break missingId;
            }
            // Runs only after the null check; any exception raised by the nested bind leaves this
            // method directly, skipping the later lookups and the message built below.
            FragmentBaseViewBinding baseBinding = FragmentBaseViewBinding.bind(fragmentBaseView);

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

            id = ViewIds.rl_order_uploading;
            RelativeLayout orderUploadingLayout = rootView.findViewById(id);
            if (orderUploadingLayout == null) {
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

            id = ViewIds.tv_uploading;
            PdaTextView tvUploading = rootView.findViewById(id);
            if (tvUploading == null) {
                break missingId;
            }

            // Both stubs can be found only while uninflated, since inflating one removes it from
            // the tree, so bind has to run before either is inflated.
            id = ViewIds.view_stub_common_dbn;
            ViewStub viewStubCommonDbn = rootView.findViewById(id);
            if (viewStubCommonDbn == null) {
                break missingId;
            }

            id = ViewIds.view_stub_common_dbv;
            ViewStub viewStubCommonDbv = rootView.findViewById(id);
            if (viewStubCommonDbv == null) {
                break missingId;
            }

            // Casting throws ClassCastException if the layout's root is not a LinearLayout.
            return new FragmentExpressAccountGroupListNewBinding((LinearLayout) rootView, baseBinding, ivNoNetwork,
                    ivRightArrow, orderUploadingLayout, tvOrderUploadingTip, tvRetry, tvUploading, viewStubCommonDbn,
                    viewStubCommonDbv);
        }
        // Converts the numeric id to its resource name so the message identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
