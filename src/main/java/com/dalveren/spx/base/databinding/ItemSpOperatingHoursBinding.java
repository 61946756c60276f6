/*
 * Checks an item_sp_operating_hours tree for two TextViews, tv_sp_operating_hours_range and
 * tv_week_day, and wraps its RelativeLayout root. The main argument is the root itself rather than
 * a looked-up child. inflate builds the tree and passes it to bind, which throws on the first
 * missing TextView.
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

public final class ItemSpOperatingHoursBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public ItemSpOperatingHoursBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout main, @NonNull TextView tvSpOperatingHoursRange,
      @NonNull TextView tvWeekDay) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpOperatingHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so parent only shapes the layout params and addView below does the
    // attaching.
    View root = inflater.inflate(LayoutIds.item_sp_operating_hours, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpOperatingHoursBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the failure names the first missing view.
    int id;
    missingId: {
      // This view comes from the root by a cast with no lookup, so no id is stored. The step can
      // fail only with ClassCastException, when the root is not a RelativeLayout.
      RelativeLayout main = (RelativeLayout) rootView;

      id = ViewIds.tv_sp_operating_hours_range;
      TextView tvSpOperatingHoursRange = rootView.findViewById(id);
      if (tvSpOperatingHoursRange == null) {
        break missingId;
      }

      id = ViewIds.tv_week_day;
      TextView tvWeekDay = rootView.findViewById(id);
      if (tvWeekDay == null) {
        break missingId;
      }

      return new ItemSpOperatingHoursBinding((RelativeLayout) rootView, main,
          tvSpOperatingHoursRange, tvWeekDay);
    }
    // Only the two TextView ids can reach here, because the main step never breaks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
