/*
 * Gives typed access to the views of the home_item_order_statistics_info_list layout. inflate
 * builds the tree and bind looks up its two text views. bind stores the text views with the
 * ConstraintLayout root in final fields, or throws naming the first missing id.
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
 * Each field is set once and never changes, so an instance can be kept with its row and reused
 * without new lookups.
 */
public final class HomeItemOrderStatisticsInfoListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvOrderNumHint;

  public HomeItemOrderStatisticsInfoListBinding(@NonNull ConstraintLayout rootView,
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
  public static HomeItemOrderStatisticsInfoListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation; the view is attached below only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(LayoutIds.home_item_order_statistics_info_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemOrderStatisticsInfoListBinding bind(@NonNull View rootView) {
    // Finds each required view in turn; the first missing one ends the lookup with its id.
    int id;
    // tv_order_num is looked up before tv_order_num_hint, so if both are absent the error names
    // tv_order_num.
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

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new HomeItemOrderStatisticsInfoListBinding((ConstraintLayout) rootView, tvOrderNum,
          tvOrderNumHint);
    }
    // Reached only by a break, with id holding the missing view's id; getResourceName gives it in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
