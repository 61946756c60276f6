/*
 * Binds a filter fragment layout whose ConstraintLayout root must contain two CheckBoxes and five
 * plain Views. inflate creates the layout and passes the root to bind. bind checks the seven IDs
 * in order and throws naming the first one absent. Only the root is stored, and getRoot returns
 * it.
 */
package com.dalveren.spx.pickup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.ViewIdResources;

public final class FragmentEndedFilterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Only rootView is kept; the checkboxes and background and divider views are arguments so that
   * bind's lookups must all have succeeded first.
   */
  public FragmentEndedFilterBinding(@NonNull ConstraintLayout rootView, @NonNull View bgDate,
      @NonNull View bgDropDown, @NonNull View bgStatus, @NonNull CheckBox cbDate,
      @NonNull CheckBox cbStatus, @NonNull View divider1, @NonNull View dividerDropDown) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEndedFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(PickupLayoutRes.fragment_ended_filter, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEndedFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The three background views are checked as plain Views, so only their presence matters, not
      // their type.
      id = ViewIdResources.bg_date;
      View bgDate = rootView.findViewById(id);
      if (bgDate == null) {
        break missingId;
      }

      id = ViewIdResources.bg_drop_down;
      View bgDropDown = rootView.findViewById(id);
      if (bgDropDown == null) {
        break missingId;
      }

      id = ViewIdResources.bg_status;
      View bgStatus = rootView.findViewById(id);
      if (bgStatus == null) {
        break missingId;
      }

      // These two IDs must resolve to CheckBoxes; another widget type under them fails with
      // ClassCastException at the assignment.
      id = ViewIdResources.cb_date;
      CheckBox cbDate = rootView.findViewById(id);
      if (cbDate == null) {
        break missingId;
      }

      id = ViewIdResources.cb_status;
      CheckBox cbStatus = rootView.findViewById(id);
      if (cbStatus == null) {
        break missingId;
      }

      id = ViewIdResources.divider1;
      View divider1 = rootView.findViewById(id);
      if (divider1 == null) {
        break missingId;
      }

      id = ViewIdResources.divider_drop_down;
      View dividerDropDown = rootView.findViewById(id);
      if (dividerDropDown == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeeded; the root must be a ConstraintLayout.
      return new FragmentEndedFilterBinding((ConstraintLayout) rootView, bgDate, bgDropDown,
          bgStatus, cbDate, cbStatus, divider1, dividerDropDown);
    }
    // For example, with divider1 missing, the message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
