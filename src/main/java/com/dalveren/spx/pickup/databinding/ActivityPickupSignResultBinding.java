/*
 * Inflates the pickup sign result layout and binds its order-state image, order-state text and
 * tv_positive view, throwing if any of the three is absent. inflate creates the tree unattached,
 * optionally attaches it, and calls bind. Only the root and tvPositive are kept as fields.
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

public final class ActivityPickupSignResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PdaTextView tvPositive;

  /**
   * Only rootView and tvPositive are assigned. ivOrderState and tvOrderState are received after
   * bind has confirmed they exist.
   */
  public ActivityPickupSignResultBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityPickupSignResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view. The conditional addView below does that when
    // attachToParent is true.
    View root = inflater.inflate(PickupLayoutRes.activity_pickup_sign_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickupSignResultBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    // A failed lookup breaks out with id naming that view, which the code after the block reports.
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
      // tv_positive must be a PdaTextView in this layout, or the assignment throws
      // ClassCastException.
      PdaTextView tvPositive = rootView.findViewById(id);
      if (tvPositive == null) {
        break missingId;
      }

      // The root element must be a ConstraintLayout for this cast to succeed.
      return new ActivityPickupSignResultBinding((ConstraintLayout) rootView, ivOrderState,
          tvOrderState, tvPositive);
    }
    // For example, if only tv_order_state is missing, id holds it after iv_order_state passes, and
    // the message names tv_order_state.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
