/*
 * Binds the quick pickup sign-in success layout, whose root is a RelativeLayout, to typed view
 * references. inflate creates the tree unattached, optionally adds it to parent, and delegates to
 * bind. bind finds six views by ID in order and throws, naming the first absent one. On success
 * the constructor keeps the root, the list and three text views as fields.
 */
package com.dalveren.spx.pickup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.ViewIdResources;

public final class ActivityQuickPickupSigninSuccessBinding implements ViewBinding {

  /**
   * Same object given to bind; it must be a RelativeLayout or the final cast in bind fails.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvNegative;

  @NonNull
  public final TextView tvPositive;

  @NonNull
  public final TextView tvResult;

  public ActivityQuickPickupSigninSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivResult, @NonNull RecyclerView recyclerView, @NonNull View splitLine,
      @NonNull TextView tvNegative, @NonNull TextView tvPositive, @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuickPickupSigninSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, is returned and bound.
    View root = inflater.inflate(PickupLayoutRes.activity_quick_pickup_signin_success, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuickPickupSigninSuccessBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // The order of lookups decides which ID is reported: with both iv_result and tv_result
      // absent, only iv_result is named.
      id = ViewIdResources.iv_result;
      ImageView ivResult = rootView.findViewById(id);
      if (ivResult == null) {
        break missingId;
      }

      id = ViewIdResources.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIdResources.split_line;
      View splitLine = rootView.findViewById(id);
      if (splitLine == null) {
        break missingId;
      }

      id = ViewIdResources.tv_negative;
      TextView tvNegative = rootView.findViewById(id);
      if (tvNegative == null) {
        break missingId;
      }

      id = ViewIdResources.tv_positive;
      TextView tvPositive = rootView.findViewById(id);
      if (tvPositive == null) {
        break missingId;
      }

      id = ViewIdResources.tv_result;
      TextView tvResult = rootView.findViewById(id);
      if (tvResult == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ActivityQuickPickupSigninSuccessBinding((RelativeLayout) rootView, ivResult,
          recyclerView, splitLine, tvNegative, tvPositive, tvResult);
    }
    // Turns the numeric ID into its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
