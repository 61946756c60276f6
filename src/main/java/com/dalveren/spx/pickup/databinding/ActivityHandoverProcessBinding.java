/*
 * Gives typed access to the views of the handover process layout, so callers never look them up by
 * id. inflate turns the layout resource into a view tree and hands its root to bind. bind finds
 * each required child in a fixed order, stops at the first one that is absent, and throws with
 * that id's resource name. On success it builds the binding, whose fields and getRoot then refer
 * to that one tree. Instances hold no other state and never query the tree again.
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

public final class ActivityHandoverProcessBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CommonTitle commonTitle;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivBarcode;

  @NonNull
  public final TextView tvHandoverCount;

  @NonNull
  public final TextView tvHandoverOnholdCount;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvToHandoverCount;

  @NonNull
  public final TextView tvTotalOrderCount;

  /**
   * Called by bind with the views it resolved, in the order it looked them up. It does no lookups
   * or checks of its own, so a direct caller must pass views from the same tree to keep the fields
   * and getRoot consistent.
   */
  public ActivityHandoverProcessBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonTitle commonTitle, @NonNull ConstraintLayout container,
      @NonNull ImageView ivBarcode, @NonNull ConstraintLayout root, @NonNull TextView tvBarcodeHint,
      @NonNull TextView tvHandoverCount, @NonNull TextView tvHandoverOnholdCount,
      @NonNull TextView tvHandoverOnholdOrder, @NonNull TextView tvHandoverOrder,
      @NonNull TextView tvNext, @NonNull TextView tvToHandoverCount,
      @NonNull TextView tvToHandoverOrder, @NonNull TextView tvTotalOrder,
      @NonNull TextView tvTotalOrderCount) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.container = container;
    this.ivBarcode = ivBarcode;
    this.tvHandoverCount = tvHandoverCount;
    this.tvHandoverOnholdCount = tvHandoverOnholdCount;
    this.tvNext = tvNext;
    this.tvToHandoverCount = tvToHandoverCount;
    this.tvTotalOrderCount = tvTotalOrderCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view bind received, which is the view inflate added to parent when
    // attachToParent was true.
    return rootView;
  }

  @NonNull
  public static ActivityHandoverProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root instead of parent, while
    // parent still supplies the layout params. The root is then added by hand when asked, so bind
    // always receives the layout root.
    View root = inflater.inflate(PickupLayoutRes.activity_handover_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so when attachToParent is true a missing id throws with the
    // view already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityHandoverProcessBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The label lets each failed lookup jump straight to the error code below, with id still
    // holding the id just searched. Apart from an exception, the only other way out of the block
    // is the return.
    missingId: {
      id = ViewIdResources.common_title;
      // findViewById searches rootView and its descendants and returns null when no view has the
      // id. A view with the id but of another class fails the implicit cast with
      // ClassCastException instead of reaching the null check.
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

      // The root itself is cast rather than looked up, so it needs no id. A layout root that is
      // not a ConstraintLayout throws ClassCastException here, before the remaining ids are
      // checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = ViewIdResources.tv_barcode_hint;
      TextView tvBarcodeHint = rootView.findViewById(id);
      if (tvBarcodeHint == null) {
        break missingId;
      }

      id = ViewIdResources.tv_handover_count;
      TextView tvHandoverCount = rootView.findViewById(id);
      if (tvHandoverCount == null) {
        break missingId;
      }

      id = ViewIdResources.tv_handover_onhold_count;
      TextView tvHandoverOnholdCount = rootView.findViewById(id);
      if (tvHandoverOnholdCount == null) {
        break missingId;
      }

      id = ViewIdResources.tv_handover_onhold_order;
      TextView tvHandoverOnholdOrder = rootView.findViewById(id);
      if (tvHandoverOnholdOrder == null) {
        break missingId;
      }

      id = ViewIdResources.tv_handover_order;
      TextView tvHandoverOrder = rootView.findViewById(id);
      if (tvHandoverOrder == null) {
        break missingId;
      }

      id = ViewIdResources.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = ViewIdResources.tv_to_handover_count;
      TextView tvToHandoverCount = rootView.findViewById(id);
      if (tvToHandoverCount == null) {
        break missingId;
      }

      id = ViewIdResources.tv_to_handover_order;
      TextView tvToHandoverOrder = rootView.findViewById(id);
      if (tvToHandoverOrder == null) {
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

      // Each argument has passed its null check by this point, which is what lets the @NonNull
      // fields hold.
      return new ActivityHandoverProcessBinding((ConstraintLayout) rootView, commonTitle, container,
          ivBarcode, root, tvBarcodeHint, tvHandoverCount, tvHandoverOnholdCount,
          tvHandoverOnholdOrder, tvHandoverOrder, tvNext, tvToHandoverCount, tvToHandoverOrder,
          tvTotalOrder, tvTotalOrderCount);
    }
    // Example: if common_title, container, iv_barcode and tv_barcode_hint are found but
    // tv_handover_count is not, id still holds tv_handover_count. getResourceName then gives its
    // full name in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown rather than returned, so a binding is never built with a null view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
