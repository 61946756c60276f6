/*
 * Binds RtsLayouts.dialog_merge_return_order_detail, whose root is a ConstraintLayout. inflate
 * produces the tree, and bind checks twenty-four child ids in a fixed sequence. It casts each
 * found view to its expected type and leaves the dividers as plain Views. At the first missing id,
 * bind throws a NullPointerException naming that resource. Only when every id is found does it
 * cast the root and call the constructor; getRoot then returns that root.
 */
package com.dalveren.spx.rts.databinding;

import com.dalveren.spx.rts.RtsLayouts;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.widget.CustomItemView;
import com.dalveren.spx.ui.widget.PdaTextView;

public final class DialogMergeReturnOrderDetailBinding implements ViewBinding {
    /**
     * The view bind was given, cast to ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * bind calls this with every child already found; it sets rootView, the value getRoot returns.
     */
    public DialogMergeReturnOrderDetailBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerOrderId,
            @NonNull View dividerShip, @NonNull View dividerTaskId, @NonNull View dividerTitle, @NonNull ImageView ivClose,
            @NonNull ScrollView layoutOrderDetail, @NonNull CustomItemView layoutShipFee, @NonNull ScrollView layoutTaskDetail,
            @NonNull LinearLayout llBtn, @NonNull TextView tv3plTn, @NonNull TextView tvAddress,
            @NonNull TextView tvDistrictHint, @NonNull TextView tvDistrictResult, @NonNull TextView tvName,
            @NonNull PdaTextView tvNegative, @NonNull TextView tvOperatorHint, @NonNull TextView tvOperatorResult,
            @NonNull TextView tvOrderId, @NonNull TextView tvOrderNumberHint, @NonNull TextView tvOrderNumberResult,
            @NonNull PdaTextView tvPositive, @NonNull TextView tvSpTag, @NonNull TextView tvTaskId,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMergeReturnOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as the dialog layout's root, which bind
        // needs; attaching is left to the addView below.
        View root = inflater.inflate(RtsLayouts.dialog_merge_return_order_detail, parent, false);
        // A null parent with attachToParent true fails at addView; with false, a null parent is
        // accepted.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The result depends only on the given tree: each call repeats every lookup and returns a new
     * binding.
     */
    @NonNull
    public static DialogMergeReturnOrderDetailBinding bind(@NonNull View rootView) {
        // Keeps the id under test so the error path can name it after a break.
        int id;
        missingId: {
            id = com.dalveren.spx.rts.ViewIds.divider_order_id;
            // The four dividers are taken as plain View with no cast, so only their presence under
            // each id is checked.
            View dividerOrderId = rootView.findViewById(id);
            if (dividerOrderId == null) {
                break missingId;
            }

            id = com.dalveren.spx.rts.ViewIds.divider_ship;
            View dividerShip = rootView.findViewById(id);
            if (dividerShip == null) {
                break missingId;
            }

            id = com.dalveren.spx.rts.ViewIds.divider_task_id;
            View dividerTaskId = rootView.findViewById(id);
            if (dividerTaskId == null) {
                break missingId;
            }

            id = com.dalveren.spx.rts.ViewIds.divider_title;
            View dividerTitle = rootView.findViewById(id);
            if (dividerTitle == null) {
                break missingId;
            }

            id = com.dalveren.spx.rts.ViewIds.iv_close;
            ImageView ivClose = (ImageView) rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = com.dalveren.spx.rts.ViewIds.layout_order_detail;
            // layout_order_detail and layout_task_detail below must both be ScrollViews; a
            // different type under either id throws ClassCastException, not the missing-id error.
            ScrollView layoutOrderDetail = (ScrollView) rootView.findViewById(id);
            if (layoutOrderDetail == null) {
                break missingId;
            }

            id = com.dalveren.spx.rts.ViewIds.layout_ship_fee;
            // CustomItemView is an app-specific class; the view under layout_ship_fee has to be
            // that class or a subclass of it.
            CustomItemView layoutShipFee = (CustomItemView) rootView.findViewById(id);
            if (layoutShipFee == null) {
                break missingId;
            }

            id = com.dalveren.spx.rts.ViewIds.layout_task_detail;
            ScrollView layoutTaskDetail = (ScrollView) rootView.findViewById(id);
            if (layoutTaskDetail == null) {
                break missingId;
            }

            id = com.dalveren.spx.rts.ViewIds.ll_btn;
            // ll_btn is also looked up in the multiple-parcel binding; each binding checks it only
            // within its own tree.
            LinearLayout llBtn = (LinearLayout) rootView.findViewById(id);
            if (llBtn == null) {
                break missingId;
            }

            id = com.dalveren.spx.rts.ViewIds.tv_3pl_tn;
            TextView tv3plTn = (TextView) rootView.findViewById(id);
            if (tv3plTn == null) {
                break missingId;
            }

            id = com.dalveren.spx.rts.ViewIds.tv_address;
            TextView tvAddress = (TextView) rootView.findViewById(id);
            if (tvAddress == null) {
                break missingId;
            }

            id = com.dalveren.spx.rts.ViewIds.tv_district_hint;
            TextView tvDistrictHint = (TextView) rootView.findViewById(id);
            if (tvDistrictHint == null) {
                break missingId;
            }

            id = com.dalveren.spx.rts.ViewIds.tv_district_result;
            TextView tvDistrictResult = (TextView) rootView.findViewById(id);
            if (tvDistrictResult == null) {
                break missingId;
            }

            id = com.dalveren.spx.rts.ViewIds.tv_name;
            TextView tvName = (TextView) rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = com.dalveren.spx.rts.ViewIds.tv_negative;
            // Here tv_negative must be a PdaTextView, while the multiple-parcel layout needs only
            // a TextView under the same id; each cast follows its own layout.
            PdaTextView tvNegative = (PdaTextView) rootView.findViewById(id);
            if (tvNegative == null) {
                break missingId;
            }

            id = com.dalveren.spx.rts.ViewIds.tv_operator_hint;
            TextView tvOperatorHint = (TextView) rootView.findViewById(id);
            if (tvOperatorHint == null) {
                break missingId;
            }

            id = com.dalveren.spx.rts.ViewIds.tv_operator_result;
            TextView tvOperatorResult = (TextView) rootView.findViewById(id);
            if (tvOperatorResult == null) {
                break missingId;
            }

            id = com.dalveren.spx.rts.ViewIds.tv_order_id;
            TextView tvOrderId = (TextView) rootView.findViewById(id);
            if (tvOrderId == null) {
                break missingId;
            }

            id = com.dalveren.spx.rts.ViewIds.tv_order_number_hint;
            TextView tvOrderNumberHint = (TextView) rootView.findViewById(id);
            if (tvOrderNumberHint == null) {
                break missingId;
            }

            id = com.dalveren.spx.rts.ViewIds.tv_order_number_result;
            TextView tvOrderNumberResult = (TextView) rootView.findViewById(id);
            if (tvOrderNumberResult == null) {
                break missingId;
            }

            id = com.dalveren.spx.rts.ViewIds.tv_positive;
            // tv_positive is a PdaTextView here as well, matching the multiple-parcel layout.
            PdaTextView tvPositive = (PdaTextView) rootView.findViewById(id);
            if (tvPositive == null) {
                break missingId;
            }

            id = com.dalveren.spx.rts.ViewIds.tv_sp_tag;
            TextView tvSpTag = (TextView) rootView.findViewById(id);
            if (tvSpTag == null) {
                break missingId;
            }

            id = com.dalveren.spx.rts.ViewIds.tv_task_id;
            TextView tvTaskId = (TextView) rootView.findViewById(id);
            if (tvTaskId == null) {
                break missingId;
            }

            id = com.dalveren.spx.rts.ViewIds.tv_title;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only after all twenty-four lookups pass; the root cast then throws
            // ClassCastException if the root is not a ConstraintLayout.
            return new DialogMergeReturnOrderDetailBinding((ConstraintLayout) rootView, dividerOrderId, dividerShip,
                    dividerTaskId, dividerTitle, ivClose, layoutOrderDetail, layoutShipFee, layoutTaskDetail, llBtn,
                    tv3plTn, tvAddress, tvDistrictHint, tvDistrictResult, tvName, tvNegative, tvOperatorHint,
                    tvOperatorResult, tvOrderId, tvOrderNumberHint, tvOrderNumberResult, tvPositive, tvSpTag, tvTaskId,
                    tvTitle);
        }
        // For example, a layout without tv_name passes thirteen lookups and leaves id at
        // ViewIds.tv_name, so the exception reads the fixed prefix followed by that id's full
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
