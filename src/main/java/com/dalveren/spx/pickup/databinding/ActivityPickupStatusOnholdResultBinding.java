/*
 * Binds the on-hold result layout. inflate builds it from
 * PickupLayoutRes.activity_pickup_status_onhold_result, and bind checks three ids in order: the
 * image first, then the two text views. It throws a NullPointerException named after the first one
 * missing. Besides the root, tvPositive is the one child the binding exposes as a field.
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

import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.ui.widget.PdaTextView;

public final class ActivityPickupStatusOnholdResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the PdaTextView that bind found under ViewIdResources.tv_positive; it is non-null
   * whenever the binding came from bind.
   */
  @NonNull
  public final PdaTextView tvPositive;

  public ActivityPickupStatusOnholdResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivOrderState, @NonNull TextView tvOrderState,
      @NonNull PdaTextView tvPositive) {
    this.rootView = rootView;
    this.tvPositive = tvPositive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPickupStatusOnholdResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so bind gets the new root rather than parent. Attaching, if
    // asked for, happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(PickupLayoutRes.activity_pickup_status_onhold_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickupStatusOnholdResultBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = ViewIdResources.iv_order_state;
      ImageView ivOrderState = rootView.findViewById(id);
      if (ivOrderState == null) {
        break missingId;
      }

      id = ViewIdResources.tv_order_state;
      TextView tvOrderState = rootView.findViewById(id);
      if (tvOrderState == null) {
        break missingId;
      }

      id = ViewIdResources.tv_positive;
      PdaTextView tvPositive = rootView.findViewById(id);
      if (tvPositive == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; otherwise this cast throws ClassCastException
      // after all three lookups have succeeded.
      return new ActivityPickupStatusOnholdResultBinding((ConstraintLayout) rootView, ivOrderState,
          tvOrderState, tvPositive);
    }
    // If iv_order_state is missing, the later two ids are never searched, and only
    // iv_order_state's resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
