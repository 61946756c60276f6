/*
 * Binds the activity_signin_success layout, whose root must be a RelativeLayout. The constructor
 * stores each of twelve child views in two public fields under different names, so both sets of
 * names refer to the same objects. bind requires thirteen ids in a fixed order and throws a
 * NullPointerException naming the first one that is missing. inflate builds the layout, optionally
 * attaches it, and then delegates to bind.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public final class ActivitySigninSuccessBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;
    /**
     * btn_first and btn_second are bound as TextView rather than Button.
     */
    @NonNull
    public final TextView btnFirst;
    @NonNull
    public final TextView btnSecond;
    @NonNull
    public final ScCommonTitle commonTitle;
    @NonNull
    public final LinearLayout containerSuccessOrder;
    @NonNull
    public final ImageView ivOrderState;
    @NonNull
    public final ConstraintLayout layoutAddRemark;
    @NonNull
    public final RecyclerView rvSuccessOrder;
    @NonNull
    public final TextView tvAddRemark;
    @NonNull
    public final TextView tvOrderState;
    @NonNull
    public final TextView tvOrderStateHint;
    @NonNull
    public final TextView tvPendingOrderAmount;
    @NonNull
    public final TextView tvSuccessOrderTip;
    // The names the sign-in result screen reads the same views by.
    @NonNull
    public final TextView btnSubmit;
    /**
     * Holds the same object as btnSecond.
     */
    @NonNull
    public final TextView btnSkip;
    /**
     * Typed ScCommonTitle because it is assigned the same common_title view as commonTitle.
     */
    @NonNull
    public final ScCommonTitle ibSelPaytype;
    /**
     * Holds the same LinearLayout as containerSuccessOrder.
     */
    @NonNull
    public final LinearLayout flRvParcel;
    @NonNull
    public final ImageView ivStatusIcon;
    /**
     * Holds the same ConstraintLayout as layoutAddRemark.
     */
    @NonNull
    public final ConstraintLayout llRemark;
    @NonNull
    public final RecyclerView rvParcel;
    /**
     * Holds the same TextView as tvAddRemark.
     */
    @NonNull
    public final TextView llRemarkBtn;
    @NonNull
    public final TextView tvStatus;
    /**
     * Holds the same TextView as tvOrderStateHint.
     */
    @NonNull
    public final TextView tvExceptionOnHoldReason;
    /**
     * Holds the same TextView as tvPendingOrderAmount.
     */
    @NonNull
    public final TextView onPendingAmount;
    /**
     * Holds the same TextView as tvSuccessOrderTip.
     */
    @NonNull
    public final TextView tvParcelTitle;

    /**
     * Receives the thirteen looked-up views in the order bind finds them, each already checked for
     * null.
     */
    public ActivitySigninSuccessBinding(
            @NonNull RelativeLayout root,
            @NonNull TextView btnFirst,
            @NonNull TextView btnSecond,
            @NonNull ScCommonTitle commonTitle,
            @NonNull LinearLayout containerSuccessOrder,
            @NonNull ImageView ivOrderState,
            @NonNull ConstraintLayout layoutAddRemark,
            @NonNull RecyclerView rvSuccessOrder,
            @NonNull TextView tvAddRemark,
            @NonNull TextView tvAddRemarkHint,
            @NonNull TextView tvOrderState,
            @NonNull TextView tvOrderStateHint,
            @NonNull TextView tvPendingOrderAmount,
            @NonNull TextView tvSuccessOrderTip) {
        this.root = root;
        this.btnFirst = btnFirst;
        this.btnSecond = btnSecond;
        this.commonTitle = commonTitle;
        this.containerSuccessOrder = containerSuccessOrder;
        this.ivOrderState = ivOrderState;
        this.layoutAddRemark = layoutAddRemark;
        this.rvSuccessOrder = rvSuccessOrder;
        this.tvAddRemark = tvAddRemark;
        this.tvOrderState = tvOrderState;
        this.tvOrderStateHint = tvOrderStateHint;
        this.tvPendingOrderAmount = tvPendingOrderAmount;
        this.tvSuccessOrderTip = tvSuccessOrderTip;
        // From here on, each second-name field is assigned the same reference as a field set
        // above. Text, visibility or listeners set through either name therefore act on one view.
        // Because each pair shares one constructor parameter, changing that parameter's type
        // requires both field types to change with it.
        this.btnSubmit = btnFirst;
        this.btnSkip = btnSecond;
        this.ibSelPaytype = commonTitle;
        this.flRvParcel = containerSuccessOrder;
        this.ivStatusIcon = ivOrderState;
        this.llRemark = layoutAddRemark;
        this.rvParcel = rvSuccessOrder;
        this.llRemarkBtn = tvAddRemark;
        this.tvStatus = tvOrderState;
        this.tvExceptionOnHoldReason = tvOrderStateHint;
        this.onPendingAmount = tvPendingOrderAmount;
        this.tvParcelTitle = tvSuccessOrderTip;
    }

    /**
     * Walks btn_first, btn_second, common_title, container_success_order, iv_order_state,
     * layout_add_remark, rv_success_order, tv_add_remark, tv_add_remark_hint, tv_order_state,
     * tv_order_state_hint, tv_pending_order_amount and tv_success_order_tip in that order. If
     * iv_order_state is absent, for example, id remains ViewIds.iv_order_state and none of the
     * later ids is searched.
     */
    @NonNull
    public static ActivitySigninSuccessBinding bind(@NonNull View view) {
        int id;
        missingId:
        {
            id = ViewIds.btn_first;
            TextView btnFirst = view.findViewById(id);
            if (btnFirst != null) {
                id = ViewIds.btn_second;
                TextView btnSecond = view.findViewById(id);
                if (btnSecond != null) {
                    id = ViewIds.common_title;
                    ScCommonTitle commonTitle = view.findViewById(id);
                    if (commonTitle != null) {
                        id = ViewIds.container_success_order;
                        LinearLayout containerSuccessOrder = view.findViewById(id);
                        if (containerSuccessOrder != null) {
                            id = ViewIds.iv_order_state;
                            ImageView ivOrderState = view.findViewById(id);
                            if (ivOrderState != null) {
                                id = ViewIds.layout_add_remark;
                                ConstraintLayout layoutAddRemark = view.findViewById(id);
                                if (layoutAddRemark != null) {
                                    id = ViewIds.rv_success_order;
                                    RecyclerView rvSuccessOrder = view.findViewById(id);
                                    if (rvSuccessOrder != null) {
                                        id = ViewIds.tv_add_remark;
                                        TextView tvAddRemark = view.findViewById(id);
                                        if (tvAddRemark != null) {
                                            // tv_add_remark_hint is required as well: bind throws
                                            // if the layout lacks it.
                                            id = ViewIds.tv_add_remark_hint;
                                            TextView tvAddRemarkHint = view.findViewById(id);
                                            if (tvAddRemarkHint != null) {
                                                id = ViewIds.tv_order_state;
                                                TextView tvOrderState = view.findViewById(id);
                                                if (tvOrderState != null) {
                                                    id = ViewIds.tv_order_state_hint;
                                                    TextView tvOrderStateHint = view.findViewById(id);
                                                    if (tvOrderStateHint != null) {
                                                        id = ViewIds.tv_pending_order_amount;
                                                        TextView tvPendingOrderAmount = view.findViewById(id);
                                                        if (tvPendingOrderAmount != null) {
                                                            id = ViewIds.tv_success_order_tip;
                                                            TextView tvSuccessOrderTip = view.findViewById(id);
                                                            if (tvSuccessOrderTip != null) {
                                                                // The view passed in must itself be a
                                                                // RelativeLayout, or this cast throws
                                                                // ClassCastException after all thirteen lookups have
                                                                // succeeded.
                                                                return new ActivitySigninSuccessBinding((RelativeLayout) view, btnFirst, btnSecond, commonTitle, containerSuccessOrder, ivOrderState, layoutAddRemark, rvSuccessOrder, tvAddRemark, tvAddRemarkHint, tvOrderState, tvOrderStateHint, tvPendingOrderAmount, tvSuccessOrderTip);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when one of the thirteen lookups returned null.
            break missingId;
        }
        // Turns the failed id into its resource name so the exception says which view is missing.
        String missingId =
                view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivitySigninSuccessBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that inflate returns the RelativeLayout root for bind, not the
        // parent.
        View root = inflater.inflate(LayoutIds.activity_signin_success, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the root that bind received and cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }
}
