/*
 * Wraps a check-in history row whose root must be a ConstraintLayout. inflate builds the row from
 * item_check_in_history and passes it to bind. bind confirms that the tv_check_in_time and
 * tv_check_in_type text views exist before it constructs the binding, and getRoot returns the row.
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

public final class ItemCheckInHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemCheckInHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCheckInTime, @NonNull TextView tvCheckInType) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckInHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater derive layout params from parent
    // but leaves attaching to the step below. Parent may be null only when attachToParent is
    // false, because addView is then called on it.
    View root = inflater.inflate(LayoutIds.item_check_in_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckInHistoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup stores its constant in id before searching, so id always names the view being
    // checked. If a row lacks both views, the message names tv_check_in_time because it is checked
    // first.
    missingId: {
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

      return new ItemCheckInHistoryBinding((ConstraintLayout) rootView, tvCheckInTime,
          tvCheckInType);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
