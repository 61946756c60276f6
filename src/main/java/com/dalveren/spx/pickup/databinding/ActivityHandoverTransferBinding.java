/*
 * Binds the handover transfer layout: a title widget, barcode and scan images, and text views for
 * the receiver, transferor, status, and order and task counts. inflate builds the tree from the
 * layout and hands it to bind, and bind can also be called on a tree that already exists. bind
 * looks up each id in turn and stops at the first one missing, throwing an exception that names
 * it, so any object it returns holds non-null views. The root must be a ConstraintLayout, and it
 * is also passed as the clOption argument.
 */
package com.dalveren.spx.pickup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.widget.CommonTitle;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.ViewIdResources;

public final class ActivityHandoverTransferBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot.
   */
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final CommonTitle commonTitle;

  @NonNull public final ImageView ivBarcode;

  @NonNull public final ImageView ivScanned;

  @NonNull public final TextView tvBarcodeHint;

  @NonNull public final TextView tvReceiverInfo;

  @NonNull public final TextView tvStatusInfo;

  @NonNull public final TextView tvTaskCount;

  @NonNull public final TextView tvTotalOrder;

  @NonNull public final TextView tvTotalOrderCount;

  @NonNull public final TextView tvTransferorInfo;

  /**
   * Of the seventeen arguments, eleven are kept as fields; the container, the option layout and
   * label views such as tvReceiver and tvStatus only have to exist for bind to succeed.
   */
  public ActivityHandoverTransferBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonTitle commonTitle, @NonNull ConstraintLayout container,
      @NonNull ImageView ivBarcode, @NonNull ImageView ivScanned,
      @NonNull ConstraintLayout clOption, @NonNull TextView tvBarcodeHint,
      @NonNull TextView tvReceiver, @NonNull TextView tvReceiverInfo, @NonNull TextView tvStatus,
      @NonNull TextView tvStatusInfo, @NonNull TextView tvTaskCount,
      @NonNull TextView tvTotalOrder, @NonNull TextView tvTotalOrderCount,
      @NonNull TextView tvTotalTask, @NonNull TextView tvTransferor,
      @NonNull TextView tvTransferorInfo) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.ivBarcode = ivBarcode;
    this.ivScanned = ivScanned;
    this.tvBarcodeHint = tvBarcodeHint;
    this.tvReceiverInfo = tvReceiverInfo;
    this.tvStatusInfo = tvStatusInfo;
    this.tvTaskCount = tvTaskCount;
    this.tvTotalOrder = tvTotalOrder;
    this.tvTotalOrderCount = tvTotalOrderCount;
    this.tvTransferorInfo = tvTransferorInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHandoverTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from parent without being attached; it is added by hand only
    // when attachToParent is true, and then bound.
    View root = inflater.inflate(PickupLayoutRes.activity_handover_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHandoverTransferBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // A break from any lookup below lands after this block with id naming the view not found; the
    // lookups after it are skipped.
    missingId: {
      id = ViewIdResources.common_title;
      CommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      // findViewById casts its result to the declared type, so a view with this id that is not a
      // ConstraintLayout fails here with a ClassCastException rather than with the missing-view
      // error.
      id = ViewIdResources.container;
      ConstraintLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = ViewIdResources.iv_barcode;
      ImageView ivBarcode = rootView.findViewById(id);
      if (ivBarcode == null) {
        break missingId;
      }

      id = ViewIdResources.iv_scanned;
      ImageView ivScanned = rootView.findViewById(id);
      if (ivScanned == null) {
        break missingId;
      }

      // The root is cast here, after four lookups, so a root of the wrong type surfaces as a
      // ClassCastException only once common_title, container, iv_barcode and iv_scanned have all
      // been found; if one of them is missing, the missing-view error comes first.
      ConstraintLayout clOption = (ConstraintLayout) rootView;

      id = ViewIdResources.tv_barcode_hint;
      TextView tvBarcodeHint = rootView.findViewById(id);
      if (tvBarcodeHint == null) {
        break missingId;
      }

      id = ViewIdResources.tv_receiver;
      TextView tvReceiver = rootView.findViewById(id);
      if (tvReceiver == null) {
        break missingId;
      }

      id = ViewIdResources.tv_receiver_info;
      TextView tvReceiverInfo = rootView.findViewById(id);
      if (tvReceiverInfo == null) {
        break missingId;
      }

      id = ViewIdResources.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = ViewIdResources.tv_status_info;
      TextView tvStatusInfo = rootView.findViewById(id);
      if (tvStatusInfo == null) {
        break missingId;
      }

      id = ViewIdResources.tv_task_count;
      TextView tvTaskCount = rootView.findViewById(id);
      if (tvTaskCount == null) {
        break missingId;
      }

      id = ViewIdResources.tv_total_order;
      TextView tvTotalOrder = rootView.findViewById(id);
      if (tvTotalOrder == null) {
        break missingId;
      }

      id = ViewIdResources.tv_total_order_count;
      TextView tvTotalOrderCount = rootView.findViewById(id);
      if (tvTotalOrderCount == null) {
        break missingId;
      }

      id = ViewIdResources.tv_total_task;
      TextView tvTotalTask = rootView.findViewById(id);
      if (tvTotalTask == null) {
        break missingId;
      }

      id = ViewIdResources.tv_transferor;
      TextView tvTransferor = rootView.findViewById(id);
      if (tvTransferor == null) {
        break missingId;
      }

      id = ViewIdResources.tv_transferor_info;
      TextView tvTransferorInfo = rootView.findViewById(id);
      if (tvTransferorInfo == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, so rootView and clOption refer to the
      // same object.
      return new ActivityHandoverTransferBinding((ConstraintLayout) rootView, commonTitle, container,
          ivBarcode, ivScanned, clOption, tvBarcodeHint, tvReceiver, tvReceiverInfo, tvStatus,
          tvStatusInfo, tvTaskCount, tvTotalOrder, tvTotalOrderCount, tvTotalTask, tvTransferor,
          tvTransferorInfo);
    }
    // The message carries the resource name of the first id not found, for example one ending in
    // id/tv_status when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
