/*
 * Gives typed access to the views of the lh_fragment_rfid_load_unload_detail layout: a floating
 * filter header, a button row with two text views, a list and its swipe-refresh container. inflate
 * creates the tree detached, attaches it if asked and delegates to bind. bind resolves six child
 * IDs in sequence and throws on the first one it cannot find. The root must be a ConstraintLayout,
 * because bind casts it.
 */
package com.dalveren.spx.transport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.sc.common.widget.HeaderFloatingFilter;
import com.dalveren.spx.transport.LayoutRes2;
import com.dalveren.spx.transport.ViewIds;
import com.dalveren.spx.ui.widget.PdaTextView;

public final class LhFragmentRfidLoadUnloadDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final HeaderFloatingFilter headerFloatingFilter;

  @NonNull
  public final PdaTextView negativeText;

  @NonNull
  public final PdaTextView positiveText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * negativeText and positiveText share a type and are adjacent parameters, so bind must keep
   * passing the tv_negative view first; a swap would compile and invert the two texts.
   */
  public LhFragmentRfidLoadUnloadDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeaderFloatingFilter headerFloatingFilter, @NonNull LinearLayout buttonLayout,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull PdaTextView negativeText, @NonNull PdaTextView positiveText) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.headerFloatingFilter = headerFloatingFilter;
    this.negativeText = negativeText;
    this.positiveText = positiveText;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LhFragmentRfidLoadUnloadDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the inflater returns the layout's own root rather than parent,
    // while parent still supplies the layout params.
    View root = inflater.inflate(LayoutRes2.lh_fragment_rfid_load_unload_detail, parent, false);
    if (attachToParent) {
      // Despite its @Nullable annotation, parent must be non-null whenever attachToParent is true,
      // because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LhFragmentRfidLoadUnloadDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported by name.
    int id;
    missingId: {
      // The lookup order decides which ID is reported when several are missing:
      // headerFloatingFilter is checked first and tv_positive last, so a layout lacking both
      // reports headerFloatingFilter.
      id = ViewIds.headerFloatingFilter;
      HeaderFloatingFilter headerFloatingFilter = rootView.findViewById(id);
      if (headerFloatingFilter == null) {
        break missingId;
      }

      id = ViewIds.ll_btn;
      LinearLayout buttonLayout = rootView.findViewById(id);
      if (buttonLayout == null) {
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

      id = ViewIds.tv_negative;
      PdaTextView negativeText = rootView.findViewById(id);
      if (negativeText == null) {
        break missingId;
      }

      id = ViewIds.tv_positive;
      PdaTextView positiveText = rootView.findViewById(id);
      if (positiveText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout passes all six lookups and then fails this cast with
      // a ClassCastException.
      return new LhFragmentRfidLoadUnloadDetailBinding((ConstraintLayout) rootView,
          headerFloatingFilter, buttonLayout, recyclerView, swipeRefreshLayout, negativeText,
          positiveText);
    }
    // The message names only the first missing ID; any views that would have been checked after it
    // are not reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
