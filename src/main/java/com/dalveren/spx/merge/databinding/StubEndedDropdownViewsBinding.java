/*
 * Binds the dropdown views shown for ended tasks. inflate builds the layout and delegates to bind.
 * bind resolves four checkboxes, a ConstraintLayout, date and status containers, a SelectTimeView
 * and a mask view by ID. It also reuses the root FrameLayout itself as the ended-task container.
 * The constructor keeps only the root as a field, and any view not found ends binding with an
 * exception naming its ID.
 */
package com.dalveren.spx.merge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.widget.SelectTimeView;
import com.dalveren.spx.merge.MergeLayouts;
import com.dalveren.spx.merge.ResourceIds;

public final class StubEndedDropdownViewsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public StubEndedDropdownViewsBinding(@NonNull FrameLayout rootView,
      @NonNull CheckBox cbPickupDisabled, @NonNull CheckBox cbPickupHandedOver,
      @NonNull CheckBox cbPickupNoOrder, @NonNull CheckBox cbReturned,
      @NonNull ConstraintLayout clEndedTaskType, @NonNull FrameLayout dateContainer,
      @NonNull FrameLayout endedTaskContainer, @NonNull SelectTimeView selectTimeView,
      @NonNull FrameLayout statusContainer, @NonNull View viewMask) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StubEndedDropdownViewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes the inflater use the parent only for layout params, so the view is added to it
    // at most once, in the branch below.
    View root = inflater.inflate(MergeLayouts.stub_ended_dropdown_views, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StubEndedDropdownViewsBinding bind(@NonNull View rootView) {
    int id;
    // Nine ID lookups run in fixed order; the first null breaks out with id still set to that
    // lookup's ID.
    missingId: {
      id = ResourceIds.cb_pickup_disabled;
      CheckBox cbPickupDisabled = rootView.findViewById(id);
      if (cbPickupDisabled == null) {
        break missingId;
      }

      id = ResourceIds.cb_pickup_handed_over;
      CheckBox cbPickupHandedOver = rootView.findViewById(id);
      if (cbPickupHandedOver == null) {
        break missingId;
      }

      id = ResourceIds.cb_pickup_no_order;
      CheckBox cbPickupNoOrder = rootView.findViewById(id);
      if (cbPickupNoOrder == null) {
        break missingId;
      }

      id = ResourceIds.cb_returned;
      CheckBox cbReturned = rootView.findViewById(id);
      if (cbReturned == null) {
        break missingId;
      }

      id = ResourceIds.cl_ended_task_type;
      ConstraintLayout clEndedTaskType = rootView.findViewById(id);
      if (clEndedTaskType == null) {
        break missingId;
      }

      id = ResourceIds.date_container;
      FrameLayout dateContainer = rootView.findViewById(id);
      if (dateContainer == null) {
        break missingId;
      }

      // Not looked up by ID: the root itself serves as the ended-task container, so this step has
      // no failure path, but the cast throws ClassCastException unless the root is a FrameLayout.
      FrameLayout endedTaskContainer = (FrameLayout) rootView;

      // id is reassigned here, not at the container step above, so a miss from this point on still
      // reports the right ID.
      id = ResourceIds.select_time_view;
      SelectTimeView selectTimeView = rootView.findViewById(id);
      if (selectTimeView == null) {
        break missingId;
      }

      id = ResourceIds.status_container;
      FrameLayout statusContainer = rootView.findViewById(id);
      if (statusContainer == null) {
        break missingId;
      }

      id = ResourceIds.view_mask;
      View viewMask = rootView.findViewById(id);
      if (viewMask == null) {
        break missingId;
      }

      // The same root object goes in twice, once as rootView and once as endedTaskContainer.
      return new StubEndedDropdownViewsBinding((FrameLayout) rootView, cbPickupDisabled, cbPickupHandedOver, cbPickupNoOrder, cbReturned,
          clEndedTaskType, dateContainer, endedTaskContainer, selectTimeView, statusContainer,
          viewMask);
    }
    // If only view_mask is missing, the eight earlier lookups pass, id ends as view_mask, and the
    // message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
