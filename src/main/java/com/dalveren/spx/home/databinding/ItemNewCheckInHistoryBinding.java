/*
 * Binds the item_new_check_in_history layout, a LinearLayout row with a divider, a dot view and
 * three texts for check-in time, check-in type and range. inflate builds the tree and defers to
 * bind. bind looks up the five children in a fixed order and stops at the first one that is
 * absent.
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

public final class ItemNewCheckInHistoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  public ItemNewCheckInHistoryBinding(@NonNull LinearLayout root, @NonNull View divider,
      @NonNull TextView tvCheckInTime, @NonNull TextView tvCheckInType,
      @NonNull TextView tvWithinRange, @NonNull View viewDot) {
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemNewCheckInHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_new_check_in_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewCheckInHistoryBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names the child that failed. For
    // example, with view_dot absent but every other child present, the message ends with
    // view_dot's resource name.
    missingId: {
      id = HomeViewIds.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = HomeViewIds.tv_check_in_time;
      TextView tvCheckInTime = rootView.findViewById(id);
      if (tvCheckInTime == null) {
        break missingId;
      }

      id = HomeViewIds.tv_check_in_type;
      TextView tvCheckInType = rootView.findViewById(id);
      if (tvCheckInType == null) {
        break missingId;
      }

      id = HomeViewIds.tv_within_range;
      TextView tvWithinRange = rootView.findViewById(id);
      if (tvWithinRange == null) {
        break missingId;
      }

      id = HomeViewIds.view_dot;
      View viewDot = rootView.findViewById(id);
      if (viewDot == null) {
        break missingId;
      }

      return new ItemNewCheckInHistoryBinding((LinearLayout) rootView, divider, tvCheckInTime,
          tvCheckInType, tvWithinRange, viewDot);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message. The
    // exception comes from bind, so callers of inflate see it too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
