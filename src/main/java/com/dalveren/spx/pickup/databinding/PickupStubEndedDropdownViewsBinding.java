/*
 * Wraps the ended-task dropdown layout in a typed view binding. inflate builds the view tree from
 * the layout resource and passes its root to bind. bind looks up nine required children by ID in a
 * fixed order and stops at the first one that is absent, reporting that ID in an exception.
 * getRoot returns the FrameLayout that bind received.
 */
package com.dalveren.spx.pickup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.widget.SelectTimeView;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.ViewIdResources;

public final class PickupStubEndedDropdownViewsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public PickupStubEndedDropdownViewsBinding(@NonNull FrameLayout rootView,
      @NonNull RadioButton cbPickupDisabled, @NonNull RadioButton cbPickupFirstEndTab,
      @NonNull RadioButton cbPickupNoOrder, @NonNull ConstraintLayout clEndedTaskType,
      @NonNull FrameLayout dateContainer, @NonNull FrameLayout root,
      @NonNull RadioGroup radioGroupEndedTaskType, @NonNull SelectTimeView selectTimeView,
      @NonNull FrameLayout statusContainer, @NonNull View viewMask) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickupStubEndedDropdownViewsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the shared error path after it. id
    // always holds the ID looked up last, so the message names the first missing view in lookup
    // order. For example, if cb_pickup_disabled is present but cb_pickup_first_end_tab is not, the
    // error names cb_pickup_first_end_tab and no later ID is checked.
    missingId: {
      id = ViewIdResources.cb_pickup_disabled;
      RadioButton cbPickupDisabled = rootView.findViewById(id);
      if (cbPickupDisabled == null) {
        break missingId;
      }

      id = ViewIdResources.cb_pickup_first_end_tab;
      RadioButton cbPickupFirstEndTab = rootView.findViewById(id);
      if (cbPickupFirstEndTab == null) {
        break missingId;
      }

      id = ViewIdResources.cb_pickup_no_order;
      RadioButton cbPickupNoOrder = rootView.findViewById(id);
      if (cbPickupNoOrder == null) {
        break missingId;
      }

      id = ViewIdResources.cl_ended_task_type;
      ConstraintLayout clEndedTaskType = rootView.findViewById(id);
      if (clEndedTaskType == null) {
        break missingId;
      }

      id = ViewIdResources.date_container;
      FrameLayout dateContainer = rootView.findViewById(id);
      if (dateContainer == null) {
        break missingId;
      }

      // The root is not found by ID; it is the view passed in. This cast throws ClassCastException
      // if that view is not a FrameLayout, and the cast in the constructor call below relies on
      // the same type.
      FrameLayout root = (FrameLayout) rootView;

      id = ViewIdResources.radio_group_ended_task_type;
      RadioGroup radioGroupEndedTaskType = rootView.findViewById(id);
      if (radioGroupEndedTaskType == null) {
        break missingId;
      }

      id = ViewIdResources.select_time_view;
      SelectTimeView selectTimeView = rootView.findViewById(id);
      if (selectTimeView == null) {
        break missingId;
      }

      id = ViewIdResources.status_container;
      FrameLayout statusContainer = rootView.findViewById(id);
      if (statusContainer == null) {
        break missingId;
      }

      id = ViewIdResources.view_mask;
      View viewMask = rootView.findViewById(id);
      if (viewMask == null) {
        break missingId;
      }

      return new PickupStubEndedDropdownViewsBinding((FrameLayout) rootView, cbPickupDisabled,
          cbPickupFirstEndTab, cbPickupNoOrder, clEndedTaskType, dateContainer, root,
          radioGroupEndedTaskType, selectTimeView, statusContainer, viewMask);
    }
    // This line is reached only through a break. getResourceName turns the numeric ID into its
    // full resource name for the message, and it throws if the ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PickupStubEndedDropdownViewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply the layout params, while the
    // returned view stays the layout's own root rather than the parent. That root is what bind
    // needs. When attachToParent is true, parent must be non-null, because addView is called on
    // it.
    View root = inflater.inflate(PickupLayoutRes.pickup_stub_ended_dropdown_views, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
