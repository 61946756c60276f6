/*
 * Binds the item_incentive_points_history layout to a typed wrapper. inflate builds the view tree
 * from the layout resource, adds it to the parent only when asked, and hands it to bind. bind
 * checks that the month and points text views are present before wrapping the RelativeLayout root,
 * which getRoot returns.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class ItemIncentivePointsHistoryBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public ItemIncentivePointsHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvMonth, @NonNull TextView tvPoints) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIncentivePointsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the parent supply layout params for the
    // root but defers the add, so the view joins the parent only when attachToParent is true.
    View root = inflater.inflate(LayoutIds.item_incentive_points_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIncentivePointsHistoryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported.
    int id;
    // Each lookup sets id before searching, and a null result breaks out of this labeled block.
    // The code after the block therefore sees the id of the first missing view, so tv_month is
    // reported ahead of tv_points.
    missingId: {
      id = ViewIds.tv_month;
      TextView tvMonth = rootView.findViewById(id);
      if (tvMonth == null) {
        break missingId;
      }

      id = ViewIds.tv_points;
      TextView tvPoints = rootView.findViewById(id);
      if (tvPoints == null) {
        break missingId;
      }

      // This line runs only when both children exist. A root that is not a RelativeLayout throws
      // ClassCastException here.
      return new ItemIncentivePointsHistoryBinding((RelativeLayout) rootView, tvMonth,
          tvPoints);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
