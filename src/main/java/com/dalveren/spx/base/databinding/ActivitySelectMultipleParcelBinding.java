/*
 * Binds the multiple-parcel selection layout. Besides its own sixteen required views, it holds a
 * nested SelectParcelsGuideShipFeeBinding, which is built from the view under
 * layout_ship_notification. inflate creates the tree from
 * LayoutIds.activity_select_multiple_parcel and passes it to bind. bind checks each child in a
 * fixed order and wraps the included layout as soon as it is found. It builds the instance only
 * after the last label is found and throws a NullPointerException naming the first absent ID.
 * getRoot returns the ConstraintLayout root.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.ui.widget.PdaTextView;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public final class ActivitySelectMultipleParcelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ActivitySelectMultipleParcelBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton btnScan, @NonNull CusCheckBox cbSelectAllShip,
      @NonNull ScCommonTitle commonTitle, @NonNull View divider, @NonNull Guideline guideline,
      @NonNull ConstraintLayout layoutSelectParcel,
      @NonNull SelectParcelsGuideShipFeeBinding shipNotification, @NonNull LinearLayout llBtn,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvHighValueHint,
      @NonNull TextView tvNegative, @NonNull PdaTextView tvPositive,
      @NonNull TextView tvTotalOrderCount, @NonNull TextView tvTotalShip,
      @NonNull TextView tvTotalShipFeePay, @NonNull TextView tvTotalShipFeePayUnit) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectMultipleParcelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the returned view the layout root that bind expects.
    View root = inflater.inflate(LayoutIds.activity_select_multiple_parcel, parent, false);
    // Only this branch touches parent, so a null parent requires attachToParent false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectMultipleParcelBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // btn_scan must be a Material FloatingActionButton; the assignment casts to that class.
      id = ViewIds.btn_scan;
      FloatingActionButton btnScan = rootView.findViewById(id);
      if (btnScan == null) {
        break missingId;
      }

      id = ViewIds.cb_select_all_ship;
      // CusCheckBox is a project widget, so the view under cb_select_all_ship must be that class
      // or a subclass.
      CusCheckBox cbSelectAllShip = rootView.findViewById(id);
      if (cbSelectAllShip == null) {
        break missingId;
      }

      id = ViewIds.common_title;
      ScCommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.guideline;
      // Guideline is a View subclass, so it is found by ID like any other child and must be
      // present.
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = ViewIds.layout_select_parcel;
      ConstraintLayout layoutSelectParcel = rootView.findViewById(id);
      if (layoutSelectParcel == null) {
        break missingId;
      }

      id = ViewIds.layout_ship_notification;
      // The included layout is first fetched as a plain View, so the null check covers only its
      // presence, not its contents.
      View shipNotification = rootView.findViewById(id);
      if (shipNotification == null) {
        break missingId;
      }
      // The nested binding is created before ll_btn is looked up, so anything this call raises
      // appears ahead of the later checks, and the constructor receives the nested binding, not
      // the raw view.
      SelectParcelsGuideShipFeeBinding binding_shipNotification = SelectParcelsGuideShipFeeBinding.bind(shipNotification);

      id = ViewIds.ll_btn;
      LinearLayout llBtn = rootView.findViewById(id);
      if (llBtn == null) {
        break missingId;
      }

      id = ViewIds.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.tv_high_value_hint;
      TextView tvHighValueHint = rootView.findViewById(id);
      if (tvHighValueHint == null) {
        break missingId;
      }

      id = ViewIds.tv_negative;
      TextView tvNegative = rootView.findViewById(id);
      if (tvNegative == null) {
        break missingId;
      }

      // tv_positive is cast to PdaTextView, while tv_negative above is an ordinary TextView.
      id = ViewIds.tv_positive;
      PdaTextView tvPositive = rootView.findViewById(id);
      if (tvPositive == null) {
        break missingId;
      }

      id = ViewIds.tv_total_order_count;
      TextView tvTotalOrderCount = rootView.findViewById(id);
      if (tvTotalOrderCount == null) {
        break missingId;
      }

      id = ViewIds.tv_total_ship;
      TextView tvTotalShip = rootView.findViewById(id);
      if (tvTotalShip == null) {
        break missingId;
      }

      id = ViewIds.tv_total_ship_fee_pay;
      TextView tvTotalShipFeePay = rootView.findViewById(id);
      if (tvTotalShipFeePay == null) {
        break missingId;
      }

      // This is the last lookup; passing it means all sixteen direct children and the included
      // layout were found.
      id = ViewIds.tv_total_ship_fee_pay_unit;
      TextView tvTotalShipFeePayUnit = rootView.findViewById(id);
      if (tvTotalShipFeePayUnit == null) {
        break missingId;
      }

      // The root cast runs last, so a root of the wrong type throws ClassCastException rather than
      // a missing-ID message.
      return new ActivitySelectMultipleParcelBinding((ConstraintLayout) rootView, btnScan,
          cbSelectAllShip, commonTitle, divider, guideline, layoutSelectParcel,
          binding_shipNotification, llBtn, recyclerView, tvHighValueHint, tvNegative,
          tvPositive, tvTotalOrderCount, tvTotalShip, tvTotalShipFeePay, tvTotalShipFeePayUnit);
    }
    // The message names only the first failing ID, for example ll_btn when both it and
    // recycler_view are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
