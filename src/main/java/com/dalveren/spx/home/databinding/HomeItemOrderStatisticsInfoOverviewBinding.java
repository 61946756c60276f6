/*
 * Gives typed access to the home_item_order_statistics_info_overview layout. bind looks up the
 * same two ids, tv_order_num and tv_order_num_hint, as the info list binding, but inflate reads a
 * different layout. Either the two text views are held with the ConstraintLayout root in final
 * fields, or bind throws naming the missing id.
 */
package com.dalveren.spx.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;

/**
 * Each field is set once in the constructor, so holders can keep the binding and read the two text
 * views without further lookups.
 */
public final class HomeItemOrderStatisticsInfoOverviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvOrderNumHint;

  public HomeItemOrderStatisticsInfoOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvOrderNum, @NonNull TextView tvOrderNumHint) {
    this.rootView = rootView;
    this.tvOrderNum = tvOrderNum;
    this.tvOrderNumHint = tvOrderNumHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemOrderStatisticsInfoOverviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from parent here; the view is attached below when attachToParent is
    // true, and in that case parent must not be null.
    View root = inflater.inflate(LayoutIds.home_item_order_statistics_info_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemOrderStatisticsInfoOverviewBinding bind(@NonNull View rootView) {
    // Finds each required view in turn; the first missing one ends the lookup with its id.
    int id;
    // tv_order_num is checked first, so it is the id reported when both views are missing.
    missingId: {
      id = HomeViewIds.tv_order_num;
      TextView tvOrderNum = rootView.findViewById(id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = HomeViewIds.tv_order_num_hint;
      TextView tvOrderNumHint = rootView.findViewById(id);
      if (tvOrderNumHint == null) {
        break missingId;
      }

      // Both lookups succeeded; the cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new HomeItemOrderStatisticsInfoOverviewBinding((ConstraintLayout) rootView,
          tvOrderNum, tvOrderNumHint);
    }
    // id still holds the id whose lookup returned null, and getResourceName turns it into a
    // readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
