/*
 * Binds the lh_fragment_scan_to layout, exposing a list, its swipe-refresh container and three
 * text views. inflate inflates the layout detached and optionally attaches it before binding. bind
 * looks up six child IDs in sequence; the first null result ends the sequence and raises an
 * exception carrying that ID's resource name.
 */
package com.dalveren.spx.transport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.transport.LayoutRes2;
import com.dalveren.spx.transport.ViewIds;

public final class LhFragmentScanToBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView generalList;

  @NonNull
  public final TextView extraProgressText;

  @NonNull
  public final TextView generalProgressText;

  @NonNull
  public final TextView generalTaskDetailText;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * The three TextView parameters must stay in the order extra progress, general progress, general
   * task detail to match bind's positional call. The divider is accepted but is not assigned to
   * any field.
   */
  public LhFragmentScanToBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull RecyclerView generalList, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView extraProgressText, @NonNull TextView generalProgressText,
      @NonNull TextView generalTaskDetailText) {
    this.rootView = rootView;
    this.generalList = generalList;
    this.extraProgressText = extraProgressText;
    this.generalProgressText = generalProgressText;
    this.generalTaskDetailText = generalTaskDetailText;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LhFragmentScanToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false yields the layout's own root with params for parent, which
    // is what bind expects.
    View root = inflater.inflate(LayoutRes2.lh_fragment_scan_to, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LhFragmentScanToBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported by name.
    int id;
    missingId: {
      // divider is looked up first and as a plain View, so a layout without it fails before the
      // list is searched, and a widget of any type with that ID passes.
      id = ViewIds.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.rvGeneral;
      RecyclerView generalList = rootView.findViewById(id);
      if (generalList == null) {
        break missingId;
      }

      id = ViewIds.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = ViewIds.tvExtraProgress;
      TextView extraProgressText = rootView.findViewById(id);
      if (extraProgressText == null) {
        break missingId;
      }

      id = ViewIds.tvGeneralProgress;
      TextView generalProgressText = rootView.findViewById(id);
      if (generalProgressText == null) {
        break missingId;
      }

      id = ViewIds.tvGeneralTaskDetail;
      TextView generalTaskDetailText = rootView.findViewById(id);
      if (generalTaskDetailText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with a ClassCastException after all
      // six lookups have succeeded.
      return new LhFragmentScanToBinding((ConstraintLayout) rootView, divider, generalList,
          swipeRefreshLayout, extraProgressText, generalProgressText, generalTaskDetailText);
    }
    // The name comes from the same id that the failing lookup used, so it matches the view that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
