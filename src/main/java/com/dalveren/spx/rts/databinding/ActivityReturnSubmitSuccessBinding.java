/*
 * Binds RtsLayouts.activity_return_submit_success. inflate builds the tree, and bind checks
 * fourteen child ids in a fixed order, casting each to its widget type. At the first missing id,
 * bind throws with that id's resource name. Otherwise it casts the root and builds a binding whose
 * getRoot returns that RelativeLayout.
 */
package com.dalveren.spx.rts.databinding;

import com.dalveren.spx.rts.RtsLayouts;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.widget.CommonTitle;

public final class ActivityReturnSubmitSuccessBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to RelativeLayout.
     */
    @NonNull
    public final RelativeLayout rootView;

    /**
     * bind calls this with each child already found non-null; it assigns rootView for getRoot.
     */
    public ActivityReturnSubmitSuccessBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnReturnList,
            @NonNull CommonTitle commonTitle, @NonNull NestedScrollView containerResultMulti,
            @NonNull LinearLayout containerResultSingle, @NonNull LinearLayout containerSuccessOrder,
            @NonNull ImageView ivOrderState, @NonNull ImageView ivOrderStateSingle,
            @NonNull RecyclerView rvSuccessOrder, @NonNull TextView tvOrderDetail, @NonNull TextView tvOrderDetailSingle,
            @NonNull TextView tvOrderState, @NonNull TextView tvOrderStateSingle, @NonNull TextView tvReturnListSingle,
            @NonNull TextView tvSuccessOrderTip) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Static factory used in place of the constructor; every instance it returns has passed bind's
     * checks.
     */
    @NonNull
    public static ActivityReturnSubmitSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the call returns the layout root, which is the view bind must
        // search; attaching happens afterwards.
        View root = inflater.inflate(RtsLayouts.activity_return_submit_success, parent, false);
        // addView requires a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns a binding or throws NullPointerException naming the first absent id; it never
     * returns a partial result.
     */
    @NonNull
    public static ActivityReturnSubmitSuccessBinding bind(@NonNull View rootView) {
        int id;
        // Every break in this block jumps straight to the lines after it, where id still holds the
        // failed lookup.
        missingId: {
            id = com.dalveren.spx.rts.ViewIds.btn_return_list;
            // Only TextView is required here, so any TextView subclass under this id passes the
            // cast.
            TextView btnReturnList = (TextView) rootView.findViewById(id);
            if (btnReturnList == null) {
                break missingId;
            }

            id = com.dalveren.spx.rts.ViewIds.common_title;
            // Here common_title must be a CommonTitle; the cast throws ClassCastException if the
            // view under that id has another type.
            CommonTitle commonTitle = (CommonTitle) rootView.findViewById(id);
            if (commonTitle == null) {
                break missingId;
            }

            id = com.dalveren.spx.rts.ViewIds.container_result_multi;
            // Both result containers, this NestedScrollView and the LinearLayout checked next,
            // must be present for bind to succeed.
            NestedScrollView containerResultMulti = (NestedScrollView) rootView.findViewById(id);
            if (containerResultMulti == null) {
                break missingId;
            }

            id = com.dalveren.spx.rts.ViewIds.container_result_single;
            LinearLayout containerResultSingle = (LinearLayout) rootView.findViewById(id);
            if (containerResultSingle == null) {
                break missingId;
            }

            id = com.dalveren.spx.rts.ViewIds.container_success_order;
            LinearLayout containerSuccessOrder = (LinearLayout) rootView.findViewById(id);
            if (containerSuccessOrder == null) {
                break missingId;
            }

            id = com.dalveren.spx.rts.ViewIds.iv_order_state;
            ImageView ivOrderState = (ImageView) rootView.findViewById(id);
            if (ivOrderState == null) {
                break missingId;
            }

            id = com.dalveren.spx.rts.ViewIds.iv_order_state_single;
            ImageView ivOrderStateSingle = (ImageView) rootView.findViewById(id);
            if (ivOrderStateSingle == null) {
                break missingId;
            }

            id = com.dalveren.spx.rts.ViewIds.rv_success_order;
            RecyclerView rvSuccessOrder = (RecyclerView) rootView.findViewById(id);
            if (rvSuccessOrder == null) {
                break missingId;
            }

            id = com.dalveren.spx.rts.ViewIds.tv_order_detail;
            TextView tvOrderDetail = (TextView) rootView.findViewById(id);
            if (tvOrderDetail == null) {
                break missingId;
            }

            id = com.dalveren.spx.rts.ViewIds.tv_order_detail_single;
            TextView tvOrderDetailSingle = (TextView) rootView.findViewById(id);
            if (tvOrderDetailSingle == null) {
                break missingId;
            }

            id = com.dalveren.spx.rts.ViewIds.tv_order_state;
            TextView tvOrderState = (TextView) rootView.findViewById(id);
            if (tvOrderState == null) {
                break missingId;
            }

            id = com.dalveren.spx.rts.ViewIds.tv_order_state_single;
            TextView tvOrderStateSingle = (TextView) rootView.findViewById(id);
            if (tvOrderStateSingle == null) {
                break missingId;
            }

            id = com.dalveren.spx.rts.ViewIds.tv_return_list_single;
            TextView tvReturnListSingle = (TextView) rootView.findViewById(id);
            if (tvReturnListSingle == null) {
                break missingId;
            }

            id = com.dalveren.spx.rts.ViewIds.tv_success_order_tip;
            TextView tvSuccessOrderTip = (TextView) rootView.findViewById(id);
            if (tvSuccessOrderTip == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only after all fourteen children are found, so a
            // wrong root type throws ClassCastException.
            return new ActivityReturnSubmitSuccessBinding((RelativeLayout) rootView, btnReturnList, commonTitle,
                    containerResultMulti, containerResultSingle, containerSuccessOrder, ivOrderState,
                    ivOrderStateSingle, rvSuccessOrder, tvOrderDetail, tvOrderDetailSingle, tvOrderState,
                    tvOrderStateSingle, tvReturnListSingle, tvSuccessOrderTip);
        }
        // For example, if rv_success_order is missing, seven lookups pass, id equals
        // ViewIds.rv_success_order, and that name goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
