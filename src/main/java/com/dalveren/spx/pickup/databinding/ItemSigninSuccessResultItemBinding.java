/*
 * Binds a ConstraintLayout-rooted result row that must hold a divider plus the tv_pickup_count,
 * tv_pickup_desc and tv_pickup_task_id text views. inflate builds the tree and passes it to bind,
 * which checks the IDs in that order and returns a binding over the root only when all four are
 * found.
 */
package com.dalveren.spx.pickup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.ViewIdResources;

public final class ItemSigninSuccessResultItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemSigninSuccessResultItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull TextView tvPickupCount, @NonNull TextView tvPickupDesc,
      @NonNull TextView tvPickupTaskId) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSigninSuccessResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent only to build the root's layout params. Attaching is left to
    // the addView call below, which needs a non-null parent.
    View root = inflater.inflate(PickupLayoutRes.item_signin_success_result_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSigninSuccessResultItemBinding bind(@NonNull View rootView) {
    int id;
    // Falling out of this block means one lookup returned null, and id still holds that view's ID.
    // For example, a missing tv_pickup_desc leaves id at ViewIdResources.tv_pickup_desc after
    // divider and tv_pickup_count pass.
    missingId: {
      id = ViewIdResources.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIdResources.tv_pickup_count;
      TextView tvPickupCount = (TextView) rootView.findViewById(id);
      if (tvPickupCount == null) {
        break missingId;
      }

      id = ViewIdResources.tv_pickup_desc;
      TextView tvPickupDesc = (TextView) rootView.findViewById(id);
      if (tvPickupDesc == null) {
        break missingId;
      }

      id = ViewIdResources.tv_pickup_task_id;
      TextView tvPickupTaskId = (TextView) rootView.findViewById(id);
      if (tvPickupTaskId == null) {
        break missingId;
      }

      return new ItemSigninSuccessResultItemBinding((ConstraintLayout) rootView, divider,
          tvPickupCount, tvPickupDesc, tvPickupTaskId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
