/*
 * Binds the item_lh_trip_to_detail row, whose ConstraintLayout root holds an exception-hint
 * container, a CusCheckBox, a divider, a FlowLabelLayout and three text views. inflate creates the
 * tree from the layout resource, adds it to the parent only on request, and calls bind. bind
 * requires all seven children in a fixed order and throws NullPointerException naming the first
 * missing id. The constructor exposes the check box and the order-id and remark text views as
 * public fields, alongside the root returned by getRoot.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.sc.common.widget.CusCheckBox;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.widget.FlowLabelLayout;

public final class ItemLhTripToDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This field is looked up under compound_button and assigned once in the constructor. When the
   * binding comes from bind, it holds the view found there.
   */
  @NonNull
  public final CusCheckBox compoundButton;

  /**
   * This field is found under tv_order_id and assigned once in the constructor.
   */
  @NonNull
  public final TextView tvOrderId;

  /**
   * This field is found under tv_remark and assigned once in the constructor.
   */
  @NonNull
  public final TextView tvRemark;

  public ItemLhTripToDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clUnLoadExceptionHint, @NonNull CusCheckBox compoundButton,
      @NonNull View divider, @NonNull FlowLabelLayout flowLabelLayoutUnLoadException,
      @NonNull TextView tvOrderId, @NonNull TextView tvRemark, @NonNull TextView tvSender) {
    this.rootView = rootView;
    this.compoundButton = compoundButton;
    this.tvOrderId = tvOrderId;
    this.tvRemark = tvRemark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLhTripToDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params for the inflated root, while attaching is left to the
    // explicit addView below.
    View root = inflater.inflate(LayoutIds.item_lh_trip_to_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLhTripToDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported.
    int id;
    // id is set before each search, so breaking out of this block reports the first absent view in
    // lookup order. If compound_button is missing, the error names it and divider onward are never
    // searched.
    missingId: {
      id = ViewIds.cl_unLoad_exception_hint;
      ConstraintLayout clUnLoadExceptionHint = rootView.findViewById(id);
      if (clUnLoadExceptionHint == null) {
        break missingId;
      }

      id = ViewIds.compound_button;
      CusCheckBox compoundButton = rootView.findViewById(id);
      if (compoundButton == null) {
        break missingId;
      }

      id = ViewIds.divider;
      // divider is typed as a plain View, so any widget under that id passes.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.flow_label_layout_unLoad_exception;
      FlowLabelLayout flowLabelLayoutUnLoadException = rootView.findViewById(id);
      if (flowLabelLayoutUnLoadException == null) {
        break missingId;
      }

      id = ViewIds.tv_order_id;
      TextView tvOrderId = rootView.findViewById(id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = ViewIds.tv_remark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      id = ViewIds.tv_sender;
      TextView tvSender = rootView.findViewById(id);
      if (tvSender == null) {
        break missingId;
      }

      // This line is reached only after all seven lookups succeed. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ItemLhTripToDetailBinding((ConstraintLayout) rootView, clUnLoadExceptionHint,
          compoundButton, divider, flowLabelLayoutUnLoadException, tvOrderId, tvRemark, tvSender);
    }
    // The failing id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
