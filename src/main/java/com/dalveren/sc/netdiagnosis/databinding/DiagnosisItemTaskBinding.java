/*
 * Binds the selectable task-row layout, whose root is a ConstraintLayout holding a checkbox, a
 * divider, a task description and a task name. inflate creates the row detached, adds it to the
 * parent only on request, and always finishes through bind. bind looks the four children up in a
 * fixed order and builds the binding only if all are present; otherwise it throws with the name of
 * the first one missing.
 */
package com.dalveren.sc.netdiagnosis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.sc.netdiagnosis.DiagnosisLayouts;
import com.dalveren.sc.netdiagnosis.ViewIds;

public final class DiagnosisItemTaskBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public DiagnosisItemTaskBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkbox,
      @NonNull View divider, @NonNull TextView tvTaskDescription, @NonNull TextView tvTaskName) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagnosisItemTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the row is added at most once, by the explicit
    // addView below.
    View root = inflater.inflate(DiagnosisLayouts.diagnosis_item_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagnosisItemTaskBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The checkbox is checked first, so a layout missing both the checkbox and the divider
      // reports the checkbox.
      id = ViewIds.checkbox;
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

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

      // Reached only after all four lookups succeed; a root of another view type fails here with
      // ClassCastException.
      return new DiagnosisItemTaskBinding((ConstraintLayout) rootView, checkbox, divider,
          tvTaskDescription, tvTaskName);
    }
    // Turns the failed numeric ID back into its resource name so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
