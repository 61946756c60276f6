package com.dalveren.spx.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;

public final class LayoutDailyDetailsOverviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutDailyDetailsOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvDailyDetailsList) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDailyDetailsOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the inflater return this layout's root view, which
    // is what bind expects.
    View root = inflater.inflate(LayoutIds.layout_daily_details_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDailyDetailsOverviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = HomeViewIds.rv_daily_details_list;
      RecyclerView rvDailyDetailsList = rootView.findViewById(id);
      if (rvDailyDetailsList == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; a root of any other type raises
      // ClassCastException here instead of the missing-ID error.
      return new LayoutDailyDetailsOverviewBinding((ConstraintLayout) rootView,
          rvDailyDetailsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
