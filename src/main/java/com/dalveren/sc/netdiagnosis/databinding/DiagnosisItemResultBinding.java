/*
 * Wraps the inflated result-row layout and exposes its root ConstraintLayout, failing fast if the
 * layout lacks a required child. inflate builds the view without attaching it, adds it to the
 * parent only when asked, then hands it to bind. bind checks for the divider, the task description
 * and the task name, in that order, before building the binding. Only the root is stored as a
 * field.
 */
package com.dalveren.sc.netdiagnosis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.sc.netdiagnosis.DiagnosisLayouts;
import com.dalveren.sc.netdiagnosis.ViewIds;

public final class DiagnosisItemResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public DiagnosisItemResultBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView tvTaskDescription, @NonNull TextView tvTaskName) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagnosisItemResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater give the root the parent's layout parameters
    // without attaching it; attaching happens next, and only when attachToParent is true.
    View root = inflater.inflate(DiagnosisLayouts.diagnosis_item_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagnosisItemResultBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = ViewIds.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.tv_task_description;
      TextView tvTaskDescription = rootView.findViewById(id);
      if (tvTaskDescription == null) {
        break missingId;
      }

      id = ViewIds.tv_task_name;
      TextView tvTaskName = rootView.findViewById(id);
      if (tvTaskName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout, even when
      // all three children are found.
      return new DiagnosisItemResultBinding((ConstraintLayout) rootView, divider,
          tvTaskDescription, tvTaskName);
    }
    // id still holds the ID whose lookup failed, because each step assigns it before searching; a
    // missing task name, for example, is reported by that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
