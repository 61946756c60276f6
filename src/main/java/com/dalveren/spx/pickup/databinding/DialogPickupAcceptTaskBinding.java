/*
 * Binds the dialog_pickup_accept_task layout. inflate creates the tree detached from parent,
 * optionally adds it, and bind resolves eleven ids in a fixed order under the root. Success
 * requires all eleven views, but the binding keeps only the ConstraintLayout root. On the first
 * missing id, bind throws a NullPointerException carrying that id's resource name.
 */
package com.dalveren.spx.pickup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.ViewIdResources;

public final class DialogPickupAcceptTaskBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * bind checks the eleven child views and passes them here, but only rootView is assigned.
   */
  public DialogPickupAcceptTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerOne, @NonNull View dividerTwo, @NonNull ProgressBar pbVolume,
      @NonNull ProgressBar pbWeight, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvTitle, @NonNull TextView tvVolumeCapacity,
      @NonNull TextView tvVolumeCapacityTip, @NonNull TextView tvWeightCapacity,
      @NonNull TextView tvWeightCapacityTip) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPickupAcceptTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the layout root, not parent, so bind sees the right view.
    // Attaching afterwards needs a non-null parent.
    View root = inflater.inflate(PickupLayoutRes.dialog_pickup_accept_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPickupAcceptTaskBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Order matters for error reporting: if both divider_two and tv_confirm were absent, the
      // lookups stop at divider_two and tv_confirm is never checked.
      id = ViewIdResources.divider_one;
      View dividerOne = rootView.findViewById(id);
      if (dividerOne == null) {
        break missingId;
      }

      id = ViewIdResources.divider_two;
      View dividerTwo = rootView.findViewById(id);
      if (dividerTwo == null) {
        break missingId;
      }

      id = ViewIdResources.pb_volume;
      // The ProgressBar assignment is a checked cast, so a pb_volume view of another class throws
      // ClassCastException rather than the missing-view NullPointerException.
      ProgressBar pbVolume = rootView.findViewById(id);
      if (pbVolume == null) {
        break missingId;
      }

      id = ViewIdResources.pb_weight;
      ProgressBar pbWeight = rootView.findViewById(id);
      if (pbWeight == null) {
        break missingId;
      }

      id = ViewIdResources.tv_cancel;
      // Here tv_cancel only needs to be a TextView, while DialogInvalidHandsahkeBinding requires
      // the same id to be a PdaTextView.
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = ViewIdResources.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = ViewIdResources.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // tv_volume_capacity and tv_volume_capacity_tip are separate ids, and each is checked on its
      // own; having one does not satisfy the other.
      id = ViewIdResources.tv_volume_capacity;
      TextView tvVolumeCapacity = rootView.findViewById(id);
      if (tvVolumeCapacity == null) {
        break missingId;
      }

      id = ViewIdResources.tv_volume_capacity_tip;
      TextView tvVolumeCapacityTip = rootView.findViewById(id);
      if (tvVolumeCapacityTip == null) {
        break missingId;
      }

      id = ViewIdResources.tv_weight_capacity;
      TextView tvWeightCapacity = rootView.findViewById(id);
      if (tvWeightCapacity == null) {
        break missingId;
      }

      id = ViewIdResources.tv_weight_capacity_tip;
      TextView tvWeightCapacityTip = rootView.findViewById(id);
      if (tvWeightCapacityTip == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other class throws ClassCastException at this
      // cast.
      return new DialogPickupAcceptTaskBinding((ConstraintLayout) rootView, dividerOne, dividerTwo,
          pbVolume, pbWeight, tvCancel, tvConfirm, tvTitle, tvVolumeCapacity, tvVolumeCapacityTip,
          tvWeightCapacity, tvWeightCapacityTip);
    }
    // Reached only by a break, so id names the lookup that returned null, formatted by
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
