/*
 * Wraps a view tree inflated from the lh_fragment_load_unload_detail layout in an object with
 * typed references to a checkbox, a select-all row, a floating filter header, a spacer, a list,
 * its swipe-refresh container and two text views. inflate builds the tree and hands the root to
 * bind. bind looks up each child by ID in a fixed order and either returns a fully populated
 * binding or throws an exception naming the first view it could not find. The root element itself
 * must be a ConstraintLayout.
 */
package com.dalveren.spx.transport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.sc.common.widget.CusCheckBox;
import com.dalveren.sc.common.widget.HeaderFloatingFilter;
import com.dalveren.spx.transport.LayoutRes2;
import com.dalveren.spx.transport.ViewIds;
import com.dalveren.spx.ui.widget.PdaTextView;

/**
 * Every field is final and set once in the constructor, so an instance holds the views found at
 * bind time; a freshly inflated tree needs a new binding.
 */
public final class LhFragmentLoadUnloadDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PdaTextView actionText;

  @NonNull
  public final Space filterSpacer;

  @NonNull
  public final HeaderFloatingFilter headerFloatingFilter;

  @NonNull
  public final PdaTextView remarkText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CusCheckBox selectAllCheckBox;

  @NonNull
  public final ConstraintLayout selectAllLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * The parameter order differs from the field declarations, and bind passes its arguments by
   * position in this order. Swapping two parameters of the same type, such as the two PdaTextView
   * ones, would still compile but would put each view in the other's field.
   */
  public LhFragmentLoadUnloadDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CusCheckBox selectAllCheckBox, @NonNull ConstraintLayout selectAllLayout,
      @NonNull HeaderFloatingFilter headerFloatingFilter, @NonNull Space filterSpacer,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull PdaTextView actionText, @NonNull PdaTextView remarkText) {
    this.rootView = rootView;
    this.actionText = actionText;
    this.filterSpacer = filterSpacer;
    this.headerFloatingFilter = headerFloatingFilter;
    this.remarkText = remarkText;
    this.recyclerView = recyclerView;
    this.selectAllCheckBox = selectAllCheckBox;
    this.selectAllLayout = selectAllLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LhFragmentLoadUnloadDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for parent
    // while still returning the layout's own root rather than parent, which is what bind needs.
    View root = inflater.inflate(LayoutRes2.lh_fragment_load_unload_detail, parent, false);
    if (attachToParent) {
      // Attachment happens before bind, so if bind then throws, the new view has already been
      // added to parent. A true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree already inflated from this layout; findViewById searches rootView and its
   * descendants.
   */
  @NonNull
  public static LhFragmentLoadUnloadDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported by name.
    int id;
    // The code after this labeled block runs only when a break skips the return, and id still
    // holds the ID of the lookup that returned null.
    missingId: {
      // Example: if cb_select_all is found but cl_select_all is missing, id was last set to
      // ViewIds.cl_select_all, the break fires there, and the message names that resource. The six
      // later views are never looked up.
      id = ViewIds.cb_select_all;
      CusCheckBox selectAllCheckBox = rootView.findViewById(id);
      if (selectAllCheckBox == null) {
        break missingId;
      }

      id = ViewIds.cl_select_all;
      ConstraintLayout selectAllLayout = rootView.findViewById(id);
      if (selectAllLayout == null) {
        break missingId;
      }

      id = ViewIds.headerFloatingFilter;
      HeaderFloatingFilter headerFloatingFilter = rootView.findViewById(id);
      if (headerFloatingFilter == null) {
        break missingId;
      }

      id = ViewIds.headerFloatingFilterFixedSpace;
      Space filterSpacer = rootView.findViewById(id);
      if (filterSpacer == null) {
        break missingId;
      }

      id = ViewIds.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = ViewIds.tv_action;
      PdaTextView actionText = rootView.findViewById(id);
      if (actionText == null) {
        break missingId;
      }

      id = ViewIds.tv_remark;
      PdaTextView remarkText = rootView.findViewById(id);
      if (remarkText == null) {
        break missingId;
      }

      // This cast requires the layout's root element to be a ConstraintLayout. Any other root type
      // fails here with a ClassCastException instead of the missing-view exception.
      return new LhFragmentLoadUnloadDetailBinding((ConstraintLayout) rootView, selectAllCheckBox,
          selectAllLayout, headerFloatingFilter, filterSpacer, recyclerView, swipeRefreshLayout,
          actionText, remarkText);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
