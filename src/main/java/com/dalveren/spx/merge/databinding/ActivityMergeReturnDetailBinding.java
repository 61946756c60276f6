/*
 * View binding for the merge return detail screen, with a RelativeLayout root. bind checks nine
 * required ids in a fixed order, from the title through the header include and the receiver list
 * to the two buttons, stops at the first missing one and throws with its resource name. The header
 * include is wrapped in its own ReturnDetailHeaderBinding. The single-shop scroll container and
 * the content container are checked and passed in but not kept as fields, so callers reach them
 * only through the root view.
 */
package com.dalveren.spx.merge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.merge.MergeLayouts;
import com.dalveren.spx.merge.ResourceIds;
import com.dalveren.spx.ui.widget.PdaTextView;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public final class ActivityMergeReturnDetailBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final ScCommonTitle commonTitle;

    @NonNull
    public final LinearLayout llBtn;

    /**
     * Holds the binding built from the included header view by bind.
     */
    @NonNull
    public final ReturnDetailHeaderBinding returnDetailHeader;

    @NonNull
    public final RecyclerView rvReceiverDetail;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final PdaTextView tvNegative;

    @NonNull
    public final PdaTextView tvPositive;

    public ActivityMergeReturnDetailBinding(@NonNull RelativeLayout rootView,
                                            @NonNull ScCommonTitle commonTitle,
                                            @NonNull NestedScrollView containerSingleShop,
                                            @NonNull LinearLayout contentContainer,
                                            @NonNull LinearLayout llBtn,
                                            @NonNull ReturnDetailHeaderBinding returnDetailHeader,
                                            @NonNull RecyclerView rvReceiverDetail,
                                            @NonNull SwipeRefreshLayout swipeRefreshLayout,
                                            @NonNull PdaTextView tvNegative,
                                            @NonNull PdaTextView tvPositive) {
        this.rootLayout = rootView;
        this.commonTitle = commonTitle;
        this.llBtn = llBtn;
        this.returnDetailHeader = returnDetailHeader;
        this.rvReceiverDetail = rvReceiverDetail;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tvNegative = tvNegative;
        this.tvPositive = tvPositive;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityMergeReturnDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached; when attachToParent is true it is added as the last
        // child of parent before binding.
        View root = inflater.inflate(MergeLayouts.activity_merge_return_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMergeReturnDetailBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; after a break it identifies the absent view for
        // the exception message.
        int id;
        // Leaving this block means the view with the current id is missing
        missingId:
        {
            id = ResourceIds.common_title;
            ScCommonTitle commonTitle = rootView.findViewById(id);
            if (commonTitle == null) {
                break missingId;
            }

            id = ResourceIds.container_single_shop;
            NestedScrollView containerSingleShop = rootView.findViewById(id);
            if (containerSingleShop == null) {
                break missingId;
            }

            id = ResourceIds.content_container;
            LinearLayout contentContainer = rootView.findViewById(id);
            if (contentContainer == null) {
                break missingId;
            }

            id = ResourceIds.ll_btn;
            LinearLayout llBtn = rootView.findViewById(id);
            if (llBtn == null) {
                break missingId;
            }

            id = ResourceIds.return_detail_header;
            // Looked up as a plain View because it is the root of an included layout, which is
            // then passed to ReturnDetailHeaderBinding.bind.
            View returnDetailHeaderView = rootView.findViewById(id);
            if (returnDetailHeaderView == null) {
                break missingId;
            }
            // Only the root of the include is null-checked in this method; whatever that bind call
            // does with the header's children happens inside it, outside this block's missing-id
            // handling.
            ReturnDetailHeaderBinding returnDetailHeader = ReturnDetailHeaderBinding.bind(returnDetailHeaderView);

            id = ResourceIds.rv_receiver_detail;
            RecyclerView rvReceiverDetail = rootView.findViewById(id);
            if (rvReceiverDetail == null) {
                break missingId;
            }

            id = ResourceIds.swipe_refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = ResourceIds.tv_negative;
            PdaTextView tvNegative = rootView.findViewById(id);
            if (tvNegative == null) {
                break missingId;
            }

            id = ResourceIds.tv_positive;
            PdaTextView tvPositive = rootView.findViewById(id);
            if (tvPositive == null) {
                break missingId;
            }

            // The cast comes after all lookups here, so a missing child is reported before a wrong
            // root type would be.
            RelativeLayout rootLayout = (RelativeLayout) rootView;
            return new ActivityMergeReturnDetailBinding(rootLayout, commonTitle, containerSingleShop,
                    contentContainer, llBtn, returnDetailHeader, rvReceiverDetail, swipeRefreshLayout, tvNegative,
                    tvPositive);
        }
        // Example: a layout without tv_positive passes eight checks, breaks with id equal to
        // ResourceIds.tv_positive, and the thrown message ends with that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
