/*
 * Inflates or wraps the scan-success item layout, looks up six child views in a fixed order, and
 * returns a binding that keeps just the ConstraintLayout root. inflate creates the view and hands
 * it to bind, so a fresh view and an existing one pass through one check. The first absent view
 * stops the check and becomes a NullPointerException naming it; later views are not searched.
 */
package com.dalveren.spx.transport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.widget.FlowLabelLayout;
import com.dalveren.spx.transport.LayoutRes2;
import com.dalveren.spx.transport.ViewIds;

public final class LhItemToScanSuccessBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LhItemToScanSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlowLabelLayout flowLabelLayoutUnLoadException, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llUnLoadExceptionHint, @NonNull TextView tvOrderId,
      @NonNull TextView tvStatus, @NonNull TextView tvStatusTip) {
    // Only the root is kept; the child views are just checked for presence in bind.
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LhItemToScanSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes2.lh_item_to_scan_success, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException; when it is false, the caller must add the returned root itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LhItemToScanSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID into id before searching, so a break out of this block leaves id on
    // the view that was absent, and the code after the block reads it.
    missingId: {
      id = ViewIds.flow_label_layout_unLoad_exception;
      // The typed local makes findViewById's generic result cast to FlowLabelLayout, so a view
      // with this ID but another type throws ClassCastException instead of breaking out.
      FlowLabelLayout flowLabelLayoutUnLoadException = rootView.findViewById(id);
      if (flowLabelLayoutUnLoadException == null) {
        break missingId;
      }

      id = ViewIds.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = ViewIds.ll_unLoad_exception_hint;
      LinearLayout llUnLoadExceptionHint = rootView.findViewById(id);
      if (llUnLoadExceptionHint == null) {
        break missingId;
      }

      id = ViewIds.tv_order_id;
      TextView tvOrderId = rootView.findViewById(id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = ViewIds.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = ViewIds.tv_status_tip;
      TextView tvStatusTip = rootView.findViewById(id);
      if (tvStatusTip == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException here,
      // and only after all six children have been found.
      return new LhItemToScanSuccessBinding((ConstraintLayout) rootView,
          flowLabelLayoutUnLoadException, ivIcon, llUnLoadExceptionHint, tvOrderId, tvStatus,
          tvStatusTip);
    }
    // For example, if only tv_status_tip is absent, id holds that ID and getResourceName turns it
    // into the name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
