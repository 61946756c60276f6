/*
 * Checks and wraps the home_item_incentives_month_detail layout, whose root is a LinearLayout with
 * two text views. inflate builds the tree and bind confirms that both text views exist. bind
 * returns the binding, or throws naming the first missing id.
 */
package com.dalveren.spx.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;

public final class HomeItemIncentivesMonthDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public HomeItemIncentivesMonthDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDate, @NonNull TextView tvIncentives) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemIncentivesMonthDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching the view; a true attachToParent then
    // adds it below and needs a non-null parent.
    View root = inflater.inflate(LayoutIds.home_item_incentives_month_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemIncentivesMonthDetailBinding bind(@NonNull View rootView) {
    // Finds each required view in turn; the first missing one ends the lookup with its id.
    int id;
    // tv_date is checked before tv_incentives, so when both are missing only tv_date is reported.
    missingId: {
      id = HomeViewIds.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = HomeViewIds.tv_incentives;
      TextView tvIncentives = rootView.findViewById(id);
      if (tvIncentives == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new HomeItemIncentivesMonthDetailBinding((LinearLayout) rootView, tvDate, tvIncentives);
    }
    // id holds whichever of the two ids broke out of the block; getResourceName turns it into a
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
