/*
 * Binds the locker detail layout, a ConstraintLayout tree, to a holder of typed view references.
 * inflate builds the tree from its layout resource, optionally adds it to a parent, and passes it
 * to bind. bind looks up thirty-seven children by ID in a fixed order, stops at the first one
 * missing, and throws with that ID's resource name. On success the constructor keeps the root and
 * thirteen children as public final fields for screen code to read. getRoot returns the root.
 */
package com.dalveren.spx.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;
import com.dalveren.spx.ui.widget.PdaTextView;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public final class ActivityLockerDetailPageNewBinding implements ViewBinding {

    /**
     * Set from the view handed to bind, cast to ConstraintLayout. A layout with another top-level
     * class fails at that cast with ClassCastException, not with the missing-ID message.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Declared as a plain View, so bind accepts any view class under bg_order_status.
     */
    @NonNull
    public final View bgOrderStatus;

    /**
     * bind's lookup is cast to PdaTextView. A view of an unrelated class under
     * btn_locker_start_task makes bind throw ClassCastException instead of returning.
     */
    @NonNull
    public final PdaTextView btnLockerStartTask;

    /**
     * Looked up by iv_map and cast to ImageView. An ImageView subclass in the layout is accepted
     * as well.
     */
    @NonNull
    public final ImageView ivMap;

    @NonNull
    public final NestedScrollView scrollView;

    /**
     * Both this and scrollView must exist under their IDs for bind to succeed. Callers can rely on
     * these fields never being null after a successful bind.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * This field and the text fields below all share the TextView type. The compiler therefore
     * cannot catch two of them being passed in each other's places.
     */
    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvDeliveredCount;

    @NonNull
    public final TextView tvLockerName;

    @NonNull
    public final TextView tvLoginGuide;

    @NonNull
    public final TextView tvOnHoldCount;

    @NonNull
    public final TextView tvPendingDeliveryCount;

    @NonNull
    public final TextView tvPendingRetrievalCount;

    @NonNull
    public final TextView tvRetrievalCount;

    /**
     * Takes every view bind found, in the same order bind passes them, but keeps only the root and
     * thirteen children. Views that are not kept are still required: removing, for example,
     * dash_line from the layout makes bind throw even though no field refers to it.
     */
    public ActivityLockerDetailPageNewBinding(@NonNull ConstraintLayout rootView,
            @NonNull View bgOrderStatus, @NonNull PdaTextView btnLockerStartTask,
            @NonNull ScCommonTitle commonTitle, @NonNull ConstraintLayout cslLockerDeliveryModule,
            @NonNull ConstraintLayout cslLockerInfoModule,
            @NonNull ConstraintLayout cslLockerRetrievalModule, @NonNull View dashLine,
            @NonNull Guideline deliveryGuideLineEnd,
            @NonNull Guideline deliveryGuideLineMiddle, @NonNull Guideline deliveryGuideLineStart,
            @NonNull View dividerDelivery, @NonNull View dividerRetrieval, @NonNull ImageView ivMap,
            @NonNull RelativeLayout llAddressMap, @NonNull LinearLayout llLoginGuide,
            @NonNull LinearLayout llTagArea, @NonNull Guideline retrievalGuideLineEnd,
            @NonNull Guideline retrievalGuideLineMiddle,
            @NonNull Guideline retrievalGuideLineStart, @NonNull NestedScrollView scrollView,
            @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvAddress,
            @NonNull TextView tvDeliveredCount, @NonNull TextView tvDeliveredDesc,
            @NonNull TextView tvDeliveryTitle, @NonNull TextView tvLockerName,
            @NonNull TextView tvLockerTag, @NonNull TextView tvLoginGuide,
            @NonNull TextView tvOnHoldCount, @NonNull TextView tvOnHoldDesc,
            @NonNull TextView tvPendingDeliveryCount, @NonNull TextView tvPendingDeliveryDesc,
            @NonNull TextView tvPendingRetrievalCount, @NonNull TextView tvPendingRetrievalDesc,
            @NonNull TextView tvRetrievalCount, @NonNull TextView tvRetrievalDesc,
            @NonNull TextView tvRetrievalTitle) {
        this.rootView = rootView;
        this.bgOrderStatus = bgOrderStatus;
        this.btnLockerStartTask = btnLockerStartTask;
        this.ivMap = ivMap;
        this.scrollView = scrollView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tvAddress = tvAddress;
        this.tvDeliveredCount = tvDeliveredCount;
        this.tvLockerName = tvLockerName;
        this.tvLoginGuide = tvLoginGuide;
        this.tvOnHoldCount = tvOnHoldCount;
        this.tvPendingDeliveryCount = tvPendingDeliveryCount;
        this.tvPendingRetrievalCount = tvPendingRetrievalCount;
        this.tvRetrievalCount = tvRetrievalCount;
    }

    /**
     * Required by ViewBinding. It returns the same object as the rootView field, so attaching
     * either one has the same effect.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLockerDetailPageNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here, so the inflater only borrows the parent's layout params. The
        // addView below then attaches the tree when asked, which requires a non-null parent.
        View root = inflater.inflate(LayoutIds.activity_locker_detail_page_new, parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs whether or not the tree was attached. A missing child therefore throws only
        // after the tree may already have been added to parent.
        return bind(root);
    }

    @NonNull
    public static ActivityLockerDetailPageNewBinding bind(@NonNull View rootView) {
        // id is assigned before each lookup. When any lookup returns null, the break leaves the
        // block with id naming that view, and the code after the block turns it into the exception
        // message.
        int id;
        missingId:
        {
            id = ViewIds.bg_order_status;
            View bgOrderStatus = rootView.findViewById(id);
            if (bgOrderStatus == null) {
                break missingId;
            }

            id = ViewIds.btn_locker_start_task;
            PdaTextView btnLockerStartTask = rootView.findViewById(id);
            if (btnLockerStartTask == null) {
                break missingId;
            }

            // findViewById searches only this tree, so the common_title ID here must resolve to a
            // ScCommonTitle. A view of another class under that name would throw
            // ClassCastException.
            id = ViewIds.common_title;
            ScCommonTitle commonTitle = rootView.findViewById(id);
            if (commonTitle == null) {
                break missingId;
            }

            id = ViewIds.csl_locker_delivery_module;
            ConstraintLayout cslLockerDeliveryModule = rootView.findViewById(id);
            if (cslLockerDeliveryModule == null) {
                break missingId;
            }

            id = ViewIds.csl_locker_info_module;
            ConstraintLayout cslLockerInfoModule = rootView.findViewById(id);
            if (cslLockerInfoModule == null) {
                break missingId;
            }

            id = ViewIds.csl_locker_retrieval_module;
            ConstraintLayout cslLockerRetrievalModule = rootView.findViewById(id);
            if (cslLockerRetrievalModule == null) {
                break missingId;
            }

            id = ViewIds.dash_line;
            View dashLine = rootView.findViewById(id);
            if (dashLine == null) {
                break missingId;
            }

            // Guidelines are ConstraintLayout helper views. bind still requires each of the six
            // guideline IDs, even though none is kept on the holder.
            id = ViewIds.delivery_guide_line_end;
            Guideline deliveryGuideLineEnd = rootView.findViewById(id);
            if (deliveryGuideLineEnd == null) {
                break missingId;
            }

            id = ViewIds.delivery_guide_line_middle;
            Guideline deliveryGuideLineMiddle = rootView.findViewById(id);
            if (deliveryGuideLineMiddle == null) {
                break missingId;
            }

            id = ViewIds.delivery_guide_line_start;
            Guideline deliveryGuideLineStart = rootView.findViewById(id);
            if (deliveryGuideLineStart == null) {
                break missingId;
            }

            id = ViewIds.divider_delivery;
            View dividerDelivery = rootView.findViewById(id);
            if (dividerDelivery == null) {
                break missingId;
            }

            id = ViewIds.divider_retrieval;
            View dividerRetrieval = rootView.findViewById(id);
            if (dividerRetrieval == null) {
                break missingId;
            }

            id = ViewIds.iv_map;
            ImageView ivMap = rootView.findViewById(id);
            if (ivMap == null) {
                break missingId;
            }

            // Cast to RelativeLayout. If the layout gives ll_address_map another container class,
            // bind throws ClassCastException at this line.
            id = ViewIds.ll_address_map;
            RelativeLayout llAddressMap = rootView.findViewById(id);
            if (llAddressMap == null) {
                break missingId;
            }

            id = ViewIds.ll_login_guide;
            LinearLayout llLoginGuide = rootView.findViewById(id);
            if (llLoginGuide == null) {
                break missingId;
            }

            id = ViewIds.ll_tag_area;
            LinearLayout llTagArea = rootView.findViewById(id);
            if (llTagArea == null) {
                break missingId;
            }

            id = ViewIds.retrieval_guide_line_end;
            Guideline retrievalGuideLineEnd = rootView.findViewById(id);
            if (retrievalGuideLineEnd == null) {
                break missingId;
            }

            id = ViewIds.retrieval_guide_line_middle;
            Guideline retrievalGuideLineMiddle = rootView.findViewById(id);
            if (retrievalGuideLineMiddle == null) {
                break missingId;
            }

            id = ViewIds.retrieval_guide_line_start;
            Guideline retrievalGuideLineStart = rootView.findViewById(id);
            if (retrievalGuideLineStart == null) {
                break missingId;
            }

            // Lookups after this point run only if every earlier one succeeded. When several views
            // are absent, only the first in this order is reported.
            id = ViewIds.scroll_view;
            NestedScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            id = ViewIds.swipe_refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = ViewIds.tv_address;
            TextView tvAddress = rootView.findViewById(id);
            if (tvAddress == null) {
                break missingId;
            }

            id = ViewIds.tv_delivered_count;
            TextView tvDeliveredCount = rootView.findViewById(id);
            if (tvDeliveredCount == null) {
                break missingId;
            }

            id = ViewIds.tv_delivered_desc;
            TextView tvDeliveredDesc = rootView.findViewById(id);
            if (tvDeliveredDesc == null) {
                break missingId;
            }

            id = ViewIds.tv_delivery_title;
            TextView tvDeliveryTitle = rootView.findViewById(id);
            if (tvDeliveryTitle == null) {
                break missingId;
            }

            id = ViewIds.tv_locker_name;
            TextView tvLockerName = rootView.findViewById(id);
            if (tvLockerName == null) {
                break missingId;
            }

            id = ViewIds.tv_locker_tag;
            TextView tvLockerTag = rootView.findViewById(id);
            if (tvLockerTag == null) {
                break missingId;
            }

            id = ViewIds.tv_login_guide;
            TextView tvLoginGuide = rootView.findViewById(id);
            if (tvLoginGuide == null) {
                break missingId;
            }

            id = ViewIds.tv_on_hold_count;
            TextView tvOnHoldCount = rootView.findViewById(id);
            if (tvOnHoldCount == null) {
                break missingId;
            }

            // The ID is used exactly as named in ViewIds, and the result goes to the constructor's
            // tvOnHoldDesc parameter.
            id = ViewIds.tv_on_hold__desc;
            TextView tvOnHoldDesc = rootView.findViewById(id);
            if (tvOnHoldDesc == null) {
                break missingId;
            }

            id = ViewIds.tv_pending_delivery_count;
            TextView tvPendingDeliveryCount = rootView.findViewById(id);
            if (tvPendingDeliveryCount == null) {
                break missingId;
            }

            id = ViewIds.tv_pending_delivery_desc;
            TextView tvPendingDeliveryDesc = rootView.findViewById(id);
            if (tvPendingDeliveryDesc == null) {
                break missingId;
            }

            id = ViewIds.tv_pending_retrieval_count;
            TextView tvPendingRetrievalCount = rootView.findViewById(id);
            if (tvPendingRetrievalCount == null) {
                break missingId;
            }

            id = ViewIds.tv_pending_retrieval_desc;
            TextView tvPendingRetrievalDesc = rootView.findViewById(id);
            if (tvPendingRetrievalDesc == null) {
                break missingId;
            }

            id = ViewIds.tv_retrieval_count;
            TextView tvRetrievalCount = rootView.findViewById(id);
            if (tvRetrievalCount == null) {
                break missingId;
            }

            id = ViewIds.tv_retrieval_desc;
            TextView tvRetrievalDesc = rootView.findViewById(id);
            if (tvRetrievalDesc == null) {
                break missingId;
            }

            id = ViewIds.tv_retrieval_title;
            TextView tvRetrievalTitle = rootView.findViewById(id);
            if (tvRetrievalTitle == null) {
                break missingId;
            }

            // All thirty-seven lookups succeeded at this point. The positional arguments must
            // track the constructor's parameter list one for one, because many neighbouring
            // parameters share a type and a misplaced one would still compile.
            return new ActivityLockerDetailPageNewBinding((ConstraintLayout) rootView, bgOrderStatus,
                    btnLockerStartTask, commonTitle, cslLockerDeliveryModule, cslLockerInfoModule,
                    cslLockerRetrievalModule, dashLine, deliveryGuideLineEnd, deliveryGuideLineMiddle,
                    deliveryGuideLineStart, dividerDelivery, dividerRetrieval, ivMap, llAddressMap,
                    llLoginGuide, llTagArea, retrievalGuideLineEnd, retrievalGuideLineMiddle,
                    retrievalGuideLineStart, scrollView, swipeRefreshLayout, tvAddress,
                    tvDeliveredCount, tvDeliveredDesc, tvDeliveryTitle, tvLockerName, tvLockerTag,
                    tvLoginGuide, tvOnHoldCount, tvOnHoldDesc, tvPendingDeliveryCount,
                    tvPendingDeliveryDesc, tvPendingRetrievalCount, tvPendingRetrievalDesc,
                    tvRetrievalCount, tvRetrievalDesc, tvRetrievalTitle);
        }
        // Only a break reaches here. getResourceName returns the package:type/entry form, so a
        // missing tv_retrieval_title is reported with a name ending in id/tv_retrieval_title. An
        // id unknown to the resources would instead make getResourceName throw
        // Resources.NotFoundException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
