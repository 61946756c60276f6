/*
 * Binds a detail dialog layout rooted at a LinearLayout that must contain a ConstraintLayout, an
 * arrow ImageView, three plain Views and seven TextViews. As with the other bindings here, inflate
 * creates the layout without attaching, optionally adds it to parent, then calls bind. bind checks
 * all twelve IDs in a fixed order and throws naming the first absent one. Only the root is stored,
 * so getRoot is the only view this binding exposes.
 */
package com.dalveren.spx.pickup.databinding;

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

import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.ViewIdResources;

public final class DialogPupDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Only rootView is assigned; the remaining arguments are the views bind verified, in its lookup
   * order.
   */
  public DialogPupDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clViewAll, @NonNull View divider, @NonNull View dividerOrder,
      @NonNull ImageView ivArrowRight, @NonNull View space, @NonNull TextView tvAddress,
      @NonNull TextView tvEstimatedTime, @NonNull TextView tvOrder, @NonNull TextView tvPupName,
      @NonNull TextView tvStatus, @NonNull TextView tvTripId, @NonNull TextView tvViewAll) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPupDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(PickupLayoutRes.dialog_pup_detail, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPupDetailBinding bind(@NonNull View rootView) {
    // Carries the current lookup's ID out of the block below so the exception can name it.
    int id;
    missingId: {
      id = ViewIdResources.cl_view_all;
      ConstraintLayout clViewAll = rootView.findViewById(id);
      if (clViewAll == null) {
        break missingId;
      }

      // The divider constant is also used by other layouts; findViewById only searches under this
      // root, so those layouts do not interfere.
      id = ViewIdResources.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIdResources.divider_order;
      View dividerOrder = rootView.findViewById(id);
      if (dividerOrder == null) {
        break missingId;
      }

      id = ViewIdResources.iv_arrow_right;
      ImageView ivArrowRight = rootView.findViewById(id);
      if (ivArrowRight == null) {
        break missingId;
      }

      // Looked up as a plain View, so any view type under this ID satisfies the check.
      id = ViewIdResources.space;
      View space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = ViewIdResources.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = ViewIdResources.tv_estimated_time;
      TextView tvEstimatedTime = rootView.findViewById(id);
      if (tvEstimatedTime == null) {
        break missingId;
      }

      id = ViewIdResources.tv_order;
      TextView tvOrder = rootView.findViewById(id);
      if (tvOrder == null) {
        break missingId;
      }

      id = ViewIdResources.tv_pup_name;
      TextView tvPupName = rootView.findViewById(id);
      if (tvPupName == null) {
        break missingId;
      }

      id = ViewIdResources.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = ViewIdResources.tv_trip_id;
      TextView tvTripId = rootView.findViewById(id);
      if (tvTripId == null) {
        break missingId;
      }

      id = ViewIdResources.tv_view_all;
      TextView tvViewAll = rootView.findViewById(id);
      if (tvViewAll == null) {
        break missingId;
      }

      // Runs only after every lookup succeeded; the root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new DialogPupDetailBinding((LinearLayout) rootView, clViewAll, divider, dividerOrder,
          ivArrowRight, space, tvAddress, tvEstimatedTime, tvOrder, tvPupName, tvStatus, tvTripId,
          tvViewAll);
    }
    // For example, if tv_status is the first ID not found, the message ends with that ID's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
