/*
 * Binds the reattempt-time screen's layout to a typed object. inflate builds the view tree and
 * hands it to bind, which checks that each required child exists before it constructs the binding.
 * Only the root LinearLayout is kept as a field, so getRoot is the single view this object
 * exposes. The button, title, date picker, list and hint are confirmed present but not stored.
 */
package com.dalveren.spx.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.widget.DatePickerView;
import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public final class ActivitySelectReattemptTimeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Assigns only rootView; the other arguments are not retained, so nothing beyond the root is
   * reachable from this object.
   */
  public ActivitySelectReattemptTimeBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnNext, @NonNull ScCommonTitle commonTitle,
      @NonNull DatePickerView datePicker, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvRescheduleTimeHint) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectReattemptTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the view returned is the inflated root rather than parent, while
    // parent still supplies its layout params; attaching is then done by hand. With attachToParent
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(LayoutIds.activity_select_reattempt_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectReattemptTimeBinding bind(@NonNull View rootView) {
    // Looks up each view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = ViewIds.btn_next;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = ViewIds.common_title;
      ScCommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = ViewIds.date_picker;
      DatePickerView datePicker = rootView.findViewById(id);
      if (datePicker == null) {
        break missingId;
      }

      id = ViewIds.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.tv_reschedule_time_hint;
      TextView tvRescheduleTimeHint = rootView.findViewById(id);
      if (tvRescheduleTimeHint == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's top element is not a LinearLayout.
      return new ActivitySelectReattemptTimeBinding((LinearLayout) rootView, btnNext, commonTitle,
          datePicker, recyclerView, tvRescheduleTimeHint);
    }
    // Reached only through break, with id still holding the lookup that returned null;
    // getResourceName turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
