/*
 * Binds the delivery scan result list layout. inflate creates the tree, and bind checks eight
 * children by id in a fixed order before building the binding. The constructor stores each found
 * view under its layout name and again under a second name. These aliases are the same objects,
 * not copies, so text or listeners set through one name are seen through the other.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.ui.widget.PdaTextView;

public final class FragmentDeliveryScanResultListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PdaTextView btnConfirm;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RecyclerView rvOrder;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvScanOrder;

  @NonNull
  public final TextView tvTaskId;

  @NonNull
  public final TextView tvTotalOrder;

  // The names the scan screen reads the same views by.
  @NonNull
  public final TextView tvTitle;
  @NonNull
  public final TextView tvCount;
  @NonNull
  public final TextView tvTotal;
  @NonNull
  public final RecyclerView rvResult;
  /**
   * Holds the tvDetail view, so despite its name it is a TextView and offers only TextView
   * methods.
   */
  @NonNull
  public final TextView containerGroupScanResult;
  /**
   * Both btnHold and actionButton point at btnConfirm. A View keeps only one OnClickListener, so a
   * listener set through either name replaces one set through the other.
   */
  @NonNull
  public final PdaTextView btnHold;
  @NonNull
  public final PdaTextView actionButton;
  @NonNull
  public final ImageView btnDelete;

  public FragmentDeliveryScanResultListBinding(@NonNull ConstraintLayout rootView,
      @NonNull PdaTextView btnConfirm, @NonNull View divider, @NonNull ImageView ivDelete,
      @NonNull RecyclerView rvOrder, @NonNull TextView tvDetail, @NonNull TextView tvScanOrder,
      @NonNull TextView tvTaskId, @NonNull TextView tvTotalOrder) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivDelete = ivDelete;
    this.rvOrder = rvOrder;
    this.tvDetail = tvDetail;
    this.tvScanOrder = tvScanOrder;
    this.tvTaskId = tvTaskId;
    this.tvTotalOrder = tvTotalOrder;
    // The aliases are assigned from the constructor parameters, not looked up again. Each alias is
    // therefore the identical object as its paired field, and a binding built directly with this
    // constructor keeps the same pairing.
    this.tvTitle = tvTaskId;
    this.tvCount = tvScanOrder;
    this.tvTotal = tvTotalOrder;
    this.rvResult = rvOrder;
    this.containerGroupScanResult = tvDetail;
    this.btnHold = btnConfirm;
    this.actionButton = btnConfirm;
    this.btnDelete = ivDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeliveryScanResultListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragment_delivery_scan_result_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeliveryScanResultListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The check order decides which id the exception names: with btnConfirm and tvTaskId both
      // missing, btnConfirm is reported.
      id = ViewIds.btnConfirm;
      PdaTextView btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.ivDelete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = ViewIds.rvOrder;
      RecyclerView rvOrder = rootView.findViewById(id);
      if (rvOrder == null) {
        break missingId;
      }

      id = ViewIds.tvDetail;
      TextView tvDetail = rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      id = ViewIds.tvScanOrder;
      TextView tvScanOrder = rootView.findViewById(id);
      if (tvScanOrder == null) {
        break missingId;
      }

      id = ViewIds.tvTaskId;
      TextView tvTaskId = rootView.findViewById(id);
      if (tvTaskId == null) {
        break missingId;
      }

      id = ViewIds.tvTotalOrder;
      TextView tvTotalOrder = rootView.findViewById(id);
      if (tvTotalOrder == null) {
        break missingId;
      }

      // The unchecked cast means a root that is not a ConstraintLayout throws ClassCastException
      // here even though all eight children were found.
      return new FragmentDeliveryScanResultListBinding((ConstraintLayout) rootView, btnConfirm,
          divider, ivDelete, rvOrder, tvDetail, tvScanOrder, tvTaskId, tvTotalOrder);
    }
    // Reached only via a break, with id still holding the view that was not found; its resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
