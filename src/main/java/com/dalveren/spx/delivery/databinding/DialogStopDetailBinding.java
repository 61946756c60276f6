/*
 * Wraps the dialog_stop_detail layout so callers get its root LinearLayout only after ten expected
 * child views have been confirmed present. inflate builds the view tree and hands it to bind. bind
 * looks up each child id in a fixed order and throws at the first one that is absent. Only a
 * complete tree reaches the constructor, which keeps the root for getRoot.
 */
package com.dalveren.spx.delivery.databinding;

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
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;

public final class DialogStopDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public DialogStopDetailBinding(@NonNull LinearLayout rootView, @NonNull Guideline barrier,
      @NonNull ConstraintLayout clOrder, @NonNull ConstraintLayout clViewAll,
      @NonNull View divider, @NonNull ImageView ivArrowRight, @NonNull TextView tvAddress,
      @NonNull TextView tvAssignmentId, @NonNull TextView tvOrderId,
      @NonNull TextView tvOrderStatus, @NonNull TextView tvViewAll) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStopDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that suit that parent, and false stops
    // it from attaching the view there. Attachment happens below only when asked, so bind always
    // receives the inflated layout itself rather than the parent.
    View root = inflater.inflate(LayoutIds.dialog_stop_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStopDetailBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so that a missing view can be named in the error.
    int id;
    // A break out of this labeled block skips the return and falls through to the error code
    // below, with id still holding the lookup that failed. For example, if barrier is found but
    // cl_order is not, id equals ViewIds.cl_order and the message names that entry.
    missingId: {
      id = ViewIds.barrier;
      // findViewById searches the root and all of its descendants. The generic result is cast to
      // the declared type on assignment, so a view with this id but another class throws
      // ClassCastException rather than taking the null branch.
      Guideline barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = ViewIds.cl_order;
      ConstraintLayout clOrder = rootView.findViewById(id);
      if (clOrder == null) {
        break missingId;
      }

      id = ViewIds.cl_view_all;
      ConstraintLayout clViewAll = rootView.findViewById(id);
      if (clViewAll == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.iv_arrow_right;
      ImageView ivArrowRight = rootView.findViewById(id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = ViewIds.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = ViewIds.tv_assignment_id;
      TextView tvAssignmentId = rootView.findViewById(id);
      if (tvAssignmentId == null) {
        break missingId;
      }

      id = ViewIds.tv_order_id;
      TextView tvOrderId = rootView.findViewById(id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = ViewIds.tv_order_status;
      TextView tvOrderStatus = rootView.findViewById(id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = ViewIds.tv_view_all;
      TextView tvViewAll = rootView.findViewById(id);
      if (tvViewAll == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new DialogStopDetailBinding((LinearLayout) rootView, barrier, clOrder, clViewAll,
          divider, ivArrowRight, tvAddress, tvAssignmentId, tvOrderId, tvOrderStatus, tvViewAll);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows the resource entry instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
