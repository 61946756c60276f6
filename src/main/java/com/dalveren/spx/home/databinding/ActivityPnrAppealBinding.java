/*
 * Gives typed access to the views of the pnr appeal layout. inflate builds it from
 * LayoutIds.activity_pnr_appeal, and bind looks up twelve ids under a ConstraintLayout root,
 * throwing on the first one that is absent. Ten of the resolved views plus the root are kept as
 * final fields. The drop-down container and the horizontal divider are checked for presence but
 * not stored.
 */
package com.dalveren.spx.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public final class ActivityPnrAppealBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The sequence and status filters each come as a background view, a CheckBox and a FrameLayout
   * container, and each of these is exposed as its own field.
   */
  @NonNull
  public final View bgSequenceFilter;

  @NonNull
  public final View bgStatusFilter;

  @NonNull
  public final CheckBox cbSequenceFilter;

  @NonNull
  public final CheckBox cbStatusFilter;

  @NonNull
  public final ScCommonTitle commonTitle;

  @NonNull
  public final FrameLayout dropdownSequenceFilterContainer;

  @NonNull
  public final FrameLayout dropdownStatusFilterContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final View viewMask;

  /**
   * Parameter order follows bind's lookup order, which is alphabetical by id name. clDropDown and
   * horizontalDivider are accepted, but no field keeps them.
   */
  public ActivityPnrAppealBinding(@NonNull ConstraintLayout rootView, @NonNull View bgSequenceFilter,
      @NonNull View bgStatusFilter, @NonNull CheckBox cbSequenceFilter,
      @NonNull CheckBox cbStatusFilter, @NonNull ConstraintLayout clDropDown,
      @NonNull ScCommonTitle commonTitle, @NonNull FrameLayout dropdownSequenceFilterContainer,
      @NonNull FrameLayout dropdownStatusFilterContainer, @NonNull View horizontalDivider,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull View viewMask) {
    this.rootView = rootView;
    this.bgSequenceFilter = bgSequenceFilter;
    this.bgStatusFilter = bgStatusFilter;
    this.cbSequenceFilter = cbSequenceFilter;
    this.cbStatusFilter = cbStatusFilter;
    this.commonTitle = commonTitle;
    this.dropdownSequenceFilterContainer = dropdownSequenceFilterContainer;
    this.dropdownStatusFilterContainer = dropdownStatusFilterContainer;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout given to the constructor, typed more narrowly than View.
    return rootView;
  }

  @NonNull
  public static ActivityPnrAppealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives this layout's root rather than parent. parent,
    // when non-null, still supplies layout params.
    View root = inflater.inflate(LayoutIds.activity_pnr_appeal, parent, false);
    // With attachToParent true, parent must be non-null before addView is called.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view throws here, even though the root may already be in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPnrAppealBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error below.
    int id;
    // Twelve checks in a fixed order. The first null leaves the block with id set to that lookup's
    // id. The return at the end is reached only when every check passes.
    missingId: {
      id = HomeViewIds.bg_sequence_filter;
      View bgSequenceFilter = rootView.findViewById(id);
      if (bgSequenceFilter == null) {
        break missingId;
      }

      id = HomeViewIds.bg_status_filter;
      View bgStatusFilter = rootView.findViewById(id);
      if (bgStatusFilter == null) {
        break missingId;
      }

      id = HomeViewIds.cb_sequence_filter;
      CheckBox cbSequenceFilter = rootView.findViewById(id);
      if (cbSequenceFilter == null) {
        break missingId;
      }

      id = HomeViewIds.cb_status_filter;
      CheckBox cbStatusFilter = rootView.findViewById(id);
      if (cbStatusFilter == null) {
        break missingId;
      }

      id = HomeViewIds.cl_drop_down;
      ConstraintLayout clDropDown = rootView.findViewById(id);
      if (clDropDown == null) {
        break missingId;
      }

      id = HomeViewIds.common_title;
      ScCommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = HomeViewIds.dropdown_sequence_filter_container;
      FrameLayout dropdownSequenceFilterContainer = rootView.findViewById(id);
      if (dropdownSequenceFilterContainer == null) {
        break missingId;
      }

      id = HomeViewIds.dropdown_status_filter_container;
      FrameLayout dropdownStatusFilterContainer = rootView.findViewById(id);
      if (dropdownStatusFilterContainer == null) {
        break missingId;
      }

      id = HomeViewIds.horizontal_divider;
      View horizontalDivider = rootView.findViewById(id);
      if (horizontalDivider == null) {
        break missingId;
      }

      id = HomeViewIds.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = HomeViewIds.swipe_refresh_layout;
      // The assignment casts the found view to SwipeRefreshLayout, so a view of another class
      // under this id throws ClassCastException rather than a NullPointerException.
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = HomeViewIds.view_mask;
      View viewMask = rootView.findViewById(id);
      if (viewMask == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not a ConstraintLayout. Many arguments
      // share the View type, so their order must be kept by hand.
      return new ActivityPnrAppealBinding((ConstraintLayout) rootView, bgSequenceFilter,
          bgStatusFilter, cbSequenceFilter, cbStatusFilter, clDropDown, commonTitle,
          dropdownSequenceFilterContainer, dropdownStatusFilterContainer, horizontalDivider,
          recyclerView, swipeRefreshLayout, viewMask);
    }
    // Turns the failed numeric id into its resource name for the message. An id unknown to these
    // resources raises Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
