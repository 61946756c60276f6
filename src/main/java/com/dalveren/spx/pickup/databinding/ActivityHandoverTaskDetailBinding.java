/*
 * Gives typed access to the views of the handover task detail layout: title, barcode image with
 * its hint, and the driver, receiver, status and order-count texts. inflate turns the layout
 * resource into a view tree and passes the root to bind. bind looks up thirteen views in a fixed
 * order, stops at the first missing one and throws with its resource name. Otherwise it builds the
 * binding on that root, which getRoot returns. The fields are set once and no lookup is repeated
 * afterwards.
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

public final class ActivityHandoverTaskDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CommonTitle commonTitle;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivBarcode;

  @NonNull
  public final TextView tvBarcodeHint;

  @NonNull
  public final TextView tvDriverDesc;

  @NonNull
  public final TextView tvReciverDesc;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTotalOrderCount;

  /**
   * Called by bind with all resolved views in lookup order. It assigns fields without checks, so
   * the views must share the root passed in.
   */
  public ActivityHandoverTaskDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonTitle commonTitle, @NonNull ConstraintLayout container,
      @NonNull ImageView ivBarcode, @NonNull ConstraintLayout root, @NonNull TextView tvBarcodeHint,
      @NonNull TextView tvDriverDesc, @NonNull TextView tvDriverTitle,
      @NonNull TextView tvReceiverTitle, @NonNull TextView tvReciverDesc,
      @NonNull TextView tvStatus, @NonNull TextView tvStatusTitle,
      @NonNull TextView tvTotalOrder, @NonNull TextView tvTotalOrderCount) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.container = container;
    this.ivBarcode = ivBarcode;
    this.tvBarcodeHint = tvBarcodeHint;
    this.tvDriverDesc = tvDriverDesc;
    this.tvReciverDesc = tvReciverDesc;
    this.tvStatus = tvStatus;
    this.tvTotalOrderCount = tvTotalOrderCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHandoverTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root rather than parent while using parent for
    // layout params. addView attaches it only when asked.
    View root = inflater.inflate(PickupLayoutRes.activity_handover_task_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Because bind runs after attaching, a missing id throws with the view already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityHandoverTaskDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The label carries each lookup failure to the error code below with id unchanged. Only the
    // return leaves the block normally.
    missingId: {
      id = ViewIdResources.common_title;
      CommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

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

      // The root needs no id because it is cast directly. A root that is not a ConstraintLayout
      // throws ClassCastException here, before tv_barcode_hint and the later ids are checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = ViewIdResources.tv_barcode_hint;
      TextView tvBarcodeHint = rootView.findViewById(id);
      if (tvBarcodeHint == null) {
        break missingId;
      }

      id = ViewIdResources.tv_driver_desc;
      TextView tvDriverDesc = rootView.findViewById(id);
      if (tvDriverDesc == null) {
        break missingId;
      }

      id = ViewIdResources.tv_driver_title;
      TextView tvDriverTitle = rootView.findViewById(id);
      if (tvDriverTitle == null) {
        break missingId;
      }

      id = ViewIdResources.tv_receiver_title;
      TextView tvReceiverTitle = rootView.findViewById(id);
      if (tvReceiverTitle == null) {
        break missingId;
      }

      // The id is used exactly as spelled, tv_reciver_desc, matching the field tvReciverDesc. The
      // layout must declare it under this name or bind fails.
      id = ViewIdResources.tv_reciver_desc;
      TextView tvReciverDesc = rootView.findViewById(id);
      if (tvReciverDesc == null) {
        break missingId;
      }

      // A view with this id but not a TextView throws ClassCastException from the implicit cast
      // rather than reaching the null check.
      id = ViewIdResources.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = ViewIdResources.tv_status_title;
      TextView tvStatusTitle = rootView.findViewById(id);
      if (tvStatusTitle == null) {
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

      // Every lookup passed its null check and the root cast succeeded, so the @NonNull fields
      // hold.
      return new ActivityHandoverTaskDetailBinding((ConstraintLayout) rootView, commonTitle,
          container, ivBarcode, root, tvBarcodeHint, tvDriverDesc, tvDriverTitle, tvReceiverTitle,
          tvReciverDesc, tvStatus, tvStatusTitle, tvTotalOrder, tvTotalOrderCount);
    }
    // Example: if common_title through tv_status are found but tv_status_title is not, id holds
    // tv_status_title. getResourceName gives its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returned, so no binding is built with a null view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
