/*
 * Checks and wraps the home_item_order_statistics_title layout, whose ConstraintLayout root holds
 * an image view and a title text view. inflate builds the tree and bind confirms both children
 * exist. The binding exposes the root through getRoot, and bind throws naming the missing id if
 * either check fails.
 */
package com.dalveren.spx.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;

public final class HomeItemOrderStatisticsTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Expects the two views that bind found; bind is what guarantees they are non-null.
   */
  public HomeItemOrderStatisticsTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTimeLabel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemOrderStatisticsTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching happens below when
    // attachToParent is true and then requires a non-null parent.
    View root = inflater.inflate(LayoutIds.home_item_order_statistics_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemOrderStatisticsTitleBinding bind(@NonNull View rootView) {
    // Finds each required view in turn; the first missing one ends the lookup with its id.
    int id;
    // iv_time_label is looked up before tv_title, so a layout missing both reports iv_time_label.
    missingId: {
      id = HomeViewIds.iv_time_label;
      ImageView ivTimeLabel = rootView.findViewById(id);
      if (ivTimeLabel == null) {
        break missingId;
      }

      id = HomeViewIds.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new HomeItemOrderStatisticsTitleBinding((ConstraintLayout) rootView, ivTimeLabel,
          tvTitle);
    }
    // Reached only by a break; id holds the missing view's id, given by getResourceName in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
