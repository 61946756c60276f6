/*
 * Binds the views of RtsLayouts.activity_return_select_multiple_parcel. inflate builds the tree
 * and hands it to bind. bind walks a fixed list of child ids, casting each view it finds to its
 * widget type, several of them app-specific classes. At the first id it cannot find, it breaks to
 * a shared error path. The one included sub-layout is wrapped by its own binding class before the
 * constructor runs, and a successful bind yields an object whose getRoot returns the root
 * ConstraintLayout.
 */
package com.dalveren.spx.rts.databinding;

import com.dalveren.spx.rts.RtsLayouts;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dalveren.sc.common.widget.CusCheckBox;
import com.dalveren.spx.base.databinding.SelectParcelsGuideShipFeeBinding;
import com.dalveren.spx.ui.widget.PdaTextView;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public final class ActivityReturnSelectMultipleParcelBinding implements ViewBinding {
    /**
     * The view given to bind, cast to ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * bind calls this only after finding every child, so the argument list mirrors bind's lookup
     * order; it assigns rootView, which getRoot returns.
     */
    public ActivityReturnSelectMultipleParcelBinding(@NonNull ConstraintLayout rootView,
            @NonNull FloatingActionButton btnScan, @NonNull CusCheckBox cbSelectAll,
            @NonNull CusCheckBox cbSelectAllShip, @NonNull ScCommonTitle commonTitle, @NonNull View divider,
            @NonNull Guideline guideline, @NonNull ImageView ivNotificationShipFee,
            @NonNull ConstraintLayout layoutSelectParcel, @NonNull SelectParcelsGuideShipFeeBinding layoutShipNotification,
            @NonNull LinearLayout llBtn, @NonNull RecyclerView recyclerView, @NonNull TextView tvNegative,
            @NonNull PdaTextView tvPositive, @NonNull TextView tvTotal, @NonNull TextView tvTotalAmount,
            @NonNull TextView tvTotalHint, @NonNull TextView tvTotalOrderCount, @NonNull TextView tvTotalShip,
            @NonNull TextView tvTotalShipFeeLater, @NonNull TextView tvTotalShipFeePay,
            @NonNull TextView tvTotalShipFeePayUnit) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityReturnSelectMultipleParcelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root rather than parent;
        // attaching, when requested, is done by addView below.
        View root = inflater.inflate(RtsLayouts.activity_return_select_multiple_parcel, parent, false);
        // With attachToParent true, a null parent fails at addView, so callers passing true must
        // supply a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required child in declaration order, so when several are missing, the
     * exception names the earliest one in this sequence.
     */
    @NonNull
    public static ActivityReturnSelectMultipleParcelBinding bind(@NonNull View rootView) {
        // Tracks the id currently being looked up; the error path reads it after any break.
        int id;
        missingId: {
            id = com.dalveren.spx.rts.ViewIds.btn_scan;
            // If this id belongs to another widget type, the cast throws ClassCastException
            // instead of reporting a missing view.
            FloatingActionButton btnScan = (FloatingActionButton) rootView.findViewById(id);
            if (btnScan == null) {
                break missingId;
            }

            id = com.dalveren.spx.rts.ViewIds.cb_select_all;
            CusCheckBox cbSelectAll = (CusCheckBox) rootView.findViewById(id);
            if (cbSelectAll == null) {
                break missingId;
            }

            id = com.dalveren.spx.rts.ViewIds.cb_select_all_ship;
            CusCheckBox cbSelectAllShip = (CusCheckBox) rootView.findViewById(id);
            if (cbSelectAllShip == null) {
                break missingId;
            }

            id = com.dalveren.spx.rts.ViewIds.common_title;
            ScCommonTitle commonTitle = (ScCommonTitle) rootView.findViewById(id);
            if (commonTitle == null) {
                break missingId;
            }

            id = com.dalveren.spx.rts.ViewIds.divider;
            // No cast here, so a view of any type carrying this id satisfies the check.
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = com.dalveren.spx.rts.ViewIds.guideline;
            // Guideline is a ConstraintLayout helper view, but it still has to be present under
            // this id.
            Guideline guideline = (Guideline) rootView.findViewById(id);
            if (guideline == null) {
                break missingId;
            }

            id = com.dalveren.spx.rts.ViewIds.iv_notification_ship_fee;
            ImageView ivNotificationShipFee = (ImageView) rootView.findViewById(id);
            if (ivNotificationShipFee == null) {
                break missingId;
            }

            id = com.dalveren.spx.rts.ViewIds.layout_select_parcel;
            ConstraintLayout layoutSelectParcel = (ConstraintLayout) rootView.findViewById(id);
            if (layoutSelectParcel == null) {
                break missingId;
            }

            id = com.dalveren.spx.rts.ViewIds.layout_ship_notification;
            // The include's root is first found as a plain View, so the null check reports this id
            // before the nested binding sees the view.
            View layoutShipNotification = rootView.findViewById(id);
            if (layoutShipNotification == null) {
                break missingId;
            }
            // The nested bind receives the include's root view, and its result, not the raw view,
            // is what the constructor takes.
            SelectParcelsGuideShipFeeBinding binding_layoutShipNotification = SelectParcelsGuideShipFeeBinding.bind(layoutShipNotification);

            id = com.dalveren.spx.rts.ViewIds.ll_btn;
            LinearLayout llBtn = (LinearLayout) rootView.findViewById(id);
            if (llBtn == null) {
                break missingId;
            }

            id = com.dalveren.spx.rts.ViewIds.recycler_view;
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = com.dalveren.spx.rts.ViewIds.tv_negative;
            TextView tvNegative = (TextView) rootView.findViewById(id);
            if (tvNegative == null) {
                break missingId;
            }

            id = com.dalveren.spx.rts.ViewIds.tv_positive;
            // This layout expects a PdaTextView under tv_positive, while tv_negative above is a
            // plain TextView.
            PdaTextView tvPositive = (PdaTextView) rootView.findViewById(id);
            if (tvPositive == null) {
                break missingId;
            }

            id = com.dalveren.spx.rts.ViewIds.tv_total;
            TextView tvTotal = (TextView) rootView.findViewById(id);
            if (tvTotal == null) {
                break missingId;
            }

            id = com.dalveren.spx.rts.ViewIds.tv_total_amount;
            TextView tvTotalAmount = (TextView) rootView.findViewById(id);
            if (tvTotalAmount == null) {
                break missingId;
            }

            id = com.dalveren.spx.rts.ViewIds.tv_total_hint;
            TextView tvTotalHint = (TextView) rootView.findViewById(id);
            if (tvTotalHint == null) {
                break missingId;
            }

            id = com.dalveren.spx.rts.ViewIds.tv_total_order_count;
            TextView tvTotalOrderCount = (TextView) rootView.findViewById(id);
            if (tvTotalOrderCount == null) {
                break missingId;
            }

            id = com.dalveren.spx.rts.ViewIds.tv_total_ship;
            TextView tvTotalShip = (TextView) rootView.findViewById(id);
            if (tvTotalShip == null) {
                break missingId;
            }

            id = com.dalveren.spx.rts.ViewIds.tv_total_ship_fee_later;
            TextView tvTotalShipFeeLater = (TextView) rootView.findViewById(id);
            if (tvTotalShipFeeLater == null) {
                break missingId;
            }

            id = com.dalveren.spx.rts.ViewIds.tv_total_ship_fee_pay;
            TextView tvTotalShipFeePay = (TextView) rootView.findViewById(id);
            if (tvTotalShipFeePay == null) {
                break missingId;
            }

            id = com.dalveren.spx.rts.ViewIds.tv_total_ship_fee_pay_unit;
            TextView tvTotalShipFeePayUnit = (TextView) rootView.findViewById(id);
            if (tvTotalShipFeePayUnit == null) {
                break missingId;
            }

            // The root cast happens only after every child lookup succeeds, so a wrongly typed
            // root surfaces as ClassCastException, never as a missing-id error.
            return new ActivityReturnSelectMultipleParcelBinding((ConstraintLayout) rootView, btnScan, cbSelectAll,
                    cbSelectAllShip, commonTitle, divider, guideline, ivNotificationShipFee, layoutSelectParcel,
                    binding_layoutShipNotification, llBtn, recyclerView, tvNegative, tvPositive, tvTotal, tvTotalAmount,
                    tvTotalHint, tvTotalOrderCount, tvTotalShip, tvTotalShipFeeLater, tvTotalShipFeePay,
                    tvTotalShipFeePayUnit);
        }
        // Only the break path reaches here. For example, a layout lacking tv_total makes id equal
        // ViewIds.tv_total, and the NullPointerException message carries that id's full resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
