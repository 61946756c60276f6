/*
 * Binds the daily details list layout under a ConstraintLayout root, exposing the list and its
 * SwipeRefreshLayout. inflate creates the tree and hands it to bind. bind requires the empty-state
 * image, no-data container, list, refresh layout and empty text, checked in that order, and throws
 * naming the first one missing.
 */
package com.dalveren.spx.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;

public final class FragmentDailyDetailsListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from the id lv_daily_details_list and typed RecyclerView, so a view of another class
   * under that id throws ClassCastException in bind.
   */
  @NonNull
  public final RecyclerView dailyDetailsList;

  /**
   * Filled from the id swipe_refresh_layout, the same constant FragmentCommonRecyclerviewBinding
   * uses. Lookup is scoped to this root, so there is no clash.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Receives views bind has already confirmed non-null, and keeps the root, the list and the
   * refresh layout.
   */
  public FragmentDailyDetailsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivEmpty, @NonNull LinearLayout llNoData,
      @NonNull RecyclerView dailyDetailsList, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.dailyDetailsList = dailyDetailsList;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDailyDetailsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters here, and a non-null parent is needed when
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.fragment_daily_details_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDailyDetailsListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // If both ll_no_data and tv_empty are missing, the message names ll_no_data, because it is
    // looked up first.
    missingId: {
      id = HomeViewIds.iv_empty;
      ImageView ivEmpty = rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = HomeViewIds.ll_no_data;
      LinearLayout llNoData = rootView.findViewById(id);
      if (llNoData == null) {
        break missingId;
      }

      id = HomeViewIds.lv_daily_details_list;
      RecyclerView dailyDetailsList = rootView.findViewById(id);
      if (dailyDetailsList == null) {
        break missingId;
      }

      id = HomeViewIds.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = HomeViewIds.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      return new FragmentDailyDetailsListBinding((ConstraintLayout) rootView, ivEmpty, llNoData,
          dailyDetailsList, swipeRefresh, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
