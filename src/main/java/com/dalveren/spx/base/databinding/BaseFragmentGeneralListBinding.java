/*
 * Binds a general list fragment layout rooted in a ConstraintLayout and exposes its RecyclerView,
 * SwipeRefreshLayout and a PdaTextView as fields. bind looks up seven children by id in sequence:
 * the scan button, the list, the refresh layout, two offline tip texts, the positive text and the
 * selected date text. It constructs the binding only if every one is found. inflate is the usual
 * entry point: it inflates the layout resource and delegates to bind.
 */
package com.dalveren.spx.base.databinding;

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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.ui.widget.PdaTextView;

public final class BaseFragmentGeneralListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final PdaTextView tvPositive;

  public BaseFragmentGeneralListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton btnScan, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvOfflineModeTips,
      @NonNull TextView tvOnlineWithOfflineDataTips, @NonNull PdaTextView tvPositive,
      @NonNull TextView tvSelectedDate) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvPositive = tvPositive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseFragmentGeneralListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is forced off so the root view is returned. A non-null parent still shapes its
    // layout params.
    View root = inflater.inflate(LayoutIds.base_fragment_general_list, parent, false);
    // Callers passing attachToParent true must pass a non-null parent, or this call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseFragmentGeneralListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order. When several views are missing, the exception names btn_scan
      // before any later id.
      id = ViewIds.btn_scan;
      FloatingActionButton btnScan = rootView.findViewById(id);
      if (btnScan == null) {
        break missingId;
      }

      // The list is found under recycler_view, a different id from the rvContent used by the
      // paging binding, so the two layouts cannot stand in for each other.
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

      // Both offline tip texts are required children. A layout lacking either one fails binding at
      // that lookup.
      id = ViewIds.tv_offline_mode_tips;
      TextView tvOfflineModeTips = rootView.findViewById(id);
      if (tvOfflineModeTips == null) {
        break missingId;
      }

      id = ViewIds.tv_online_with_offline_data_tips;
      TextView tvOnlineWithOfflineDataTips = rootView.findViewById(id);
      if (tvOnlineWithOfflineDataTips == null) {
        break missingId;
      }

      // The positive text is looked up as a PdaTextView, so the layout must declare tv_positive on
      // that type or the assignment throws ClassCastException.
      id = ViewIds.tv_positive;
      PdaTextView tvPositive = rootView.findViewById(id);
      if (tvPositive == null) {
        break missingId;
      }

      id = ViewIds.tv_selected_date;
      TextView tvSelectedDate = rootView.findViewById(id);
      if (tvSelectedDate == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException once all seven
      // lookups have passed.
      return new BaseFragmentGeneralListBinding((ConstraintLayout) rootView, btnScan, recyclerView,
          swipeRefreshLayout, tvOfflineModeTips, tvOnlineWithOfflineDataTips, tvPositive,
          tvSelectedDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
