/*
 * View binding for the diagnosis result layout. inflate creates the layout, and bind checks, in
 * order, for cl_title_bar, iv_title_back, rv_list, tv_time and tv_url, failing at the first one
 * absent. The binding keeps only its ConstraintLayout root.
 */
package com.dalveren.sc.netdiagnosis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.sc.netdiagnosis.DiagnosisLayouts;
import com.dalveren.sc.netdiagnosis.ViewIds;

public final class DiagnosisActivityResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public DiagnosisActivityResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitleBar, @NonNull ImageView ivTitleBack,
      @NonNull RecyclerView rvList, @NonNull TextView tvTime, @NonNull TextView tvUrl) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagnosisActivityResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(DiagnosisLayouts.diagnosis_activity_result, parent, false);
    // The view is added by hand after inflating without attaching, so attachToParent true needs a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagnosisActivityResultBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the view being checked, so a break leaves it on the missing view; if only tv_url
    // is absent, id is tv_url.
    missingId: {
      id = ViewIds.cl_title_bar;
      ConstraintLayout clTitleBar = rootView.findViewById(id);
      if (clTitleBar == null) {
        break missingId;
      }

      id = ViewIds.iv_title_back;
      ImageView ivTitleBack = rootView.findViewById(id);
      if (ivTitleBack == null) {
        break missingId;
      }

      id = ViewIds.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = ViewIds.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = ViewIds.tv_url;
      TextView tvUrl = rootView.findViewById(id);
      if (tvUrl == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with another root type throws
      // ClassCastException here.
      return new DiagnosisActivityResultBinding((ConstraintLayout) rootView, clTitleBar,
          ivTitleBack, rvList, tvTime, tvUrl);
    }
    // Turns the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
