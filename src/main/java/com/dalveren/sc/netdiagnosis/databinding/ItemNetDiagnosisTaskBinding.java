/*
 * Binds the diagnosis task row, whose ConstraintLayout root holds a nested status container with a
 * status icon and a progress bar, plus detail and name texts. inflate creates the row detached,
 * adds it to the parent only when asked, and then validates it through bind. bind searches beneath
 * the root for five views in a fixed order and builds the binding only when every one is found. If
 * one is absent it throws, naming the first missing view's resource.
 */
package com.dalveren.sc.netdiagnosis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.sc.netdiagnosis.DiagnosisLayouts;
import com.dalveren.sc.netdiagnosis.ViewIds;

public final class ItemNetDiagnosisTaskBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemNetDiagnosisTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTaskStatus, @NonNull ImageView ivTaskStatus,
      @NonNull ProgressBar progressBar, @NonNull TextView tvTaskDetail,
      @NonNull TextView tvTaskName) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNetDiagnosisTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees the parent so the row gets matching layout parameters, but the row is
    // attached only by the explicit addView.
    View root = inflater.inflate(DiagnosisLayouts.item_net_diagnosis_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNetDiagnosisTaskBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The status container is looked up by ID like any other child, so it must appear somewhere
      // under the root; it must also be a ConstraintLayout, or the assignment fails with
      // ClassCastException.
      id = ViewIds.cl_task_status;
      ConstraintLayout clTaskStatus = rootView.findViewById(id);
      if (clTaskStatus == null) {
        break missingId;
      }

      id = ViewIds.iv_task_status;
      ImageView ivTaskStatus = rootView.findViewById(id);
      if (ivTaskStatus == null) {
        break missingId;
      }

      id = ViewIds.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.tv_task_detail;
      TextView tvTaskDetail = rootView.findViewById(id);
      if (tvTaskDetail == null) {
        break missingId;
      }

      id = ViewIds.tv_task_name;
      TextView tvTaskName = rootView.findViewById(id);
      if (tvTaskName == null) {
        break missingId;
      }

      // Runs only when all five lookups returned a view; the root itself must be a
      // ConstraintLayout or the cast throws.
      return new ItemNetDiagnosisTaskBinding((ConstraintLayout) rootView, clTaskStatus, ivTaskStatus,
          progressBar, tvTaskDetail, tvTaskName);
    }
    // Because id is updated before each lookup, it names the view that was missing; if both the
    // icon and the detail text are absent, the icon is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
