/*
 * Binds a ConstraintLayout item with three required TextViews for points, a hint and a tier
 * description, and a ProgressBar. inflate creates the item against the parent, attaches it only on
 * request, and passes it to bind. bind looks the four children up in a fixed order and throws a
 * NullPointerException naming the first one missing; otherwise it builds the binding, whose
 * getRoot returns the ConstraintLayout.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class ItemIncentivePointsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemIncentivePointsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvPoints, @NonNull TextView tvPointsHint,
      @NonNull TextView tvTierDescribe, @NonNull ProgressBar viewProgress) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIncentivePointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; with attachToParent true a null parent fails at
    // addView.
    View root = inflater.inflate(LayoutIds.item_incentive_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIncentivePointsBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is then reported.
    int id;
    missingId: {
      // Assigning id before each lookup means the break reports the view just searched; the first
      // missing child in this order is the one named.
      id = ViewIds.tv_points;
      TextView tvPoints = rootView.findViewById(id);
      if (tvPoints == null) {
        break missingId;
      }

      id = ViewIds.tv_points_hint;
      TextView tvPointsHint = rootView.findViewById(id);
      if (tvPointsHint == null) {
        break missingId;
      }

      id = ViewIds.tv_tier_describe;
      TextView tvTierDescribe = rootView.findViewById(id);
      if (tvTierDescribe == null) {
        break missingId;
      }

      id = ViewIds.view_progress;
      // The assignment casts to ProgressBar, so a view of another type under view_progress throws
      // ClassCastException here.
      ProgressBar viewProgress = rootView.findViewById(id);
      if (viewProgress == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemIncentivePointsBinding((ConstraintLayout) rootView, tvPoints, tvPointsHint,
          tvTierDescribe, viewProgress);
    }
    // Example: if only view_progress is missing, all three TextViews are found first and id is
    // ViewIds.view_progress when the block is left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
