/*
 * View binding for the history layout. inflate creates the layout, and bind requires cl_title_bar,
 * iv_title_back, rv_list and tv_empty to be present, in that order, throwing on the first one
 * absent. Only the root ConstraintLayout is kept as a field.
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

public final class DiagnosisActivityHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public DiagnosisActivityHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitleBar, @NonNull ImageView ivTitleBack,
      @NonNull RecyclerView rvList, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagnosisActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(DiagnosisLayouts.diagnosis_activity_history, parent, false);
    // The view is added by hand after a non-attaching inflate, so a null parent cannot be combined
    // with attachToParent true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagnosisActivityHistoryBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order, and id always holds the one being checked; the first miss
    // stops the chain.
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

      id = ViewIds.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new DiagnosisActivityHistoryBinding((ConstraintLayout) rootView, clTitleBar,
          ivTitleBack, rvList, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full package:id/name form; for example, if tv_empty is absent, the
    // message ends with the full name of that id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
