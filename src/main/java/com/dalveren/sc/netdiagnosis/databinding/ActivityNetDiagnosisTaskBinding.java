/*
 * View binding for the diagnosis task screen. inflate creates the layout, and bind finds the
 * divider, result list, toolbar and hint text by id, throwing as soon as one is missing. All views
 * found except the divider are kept as public fields; the list found under rv_content is exposed
 * as rvContent.
 */
package com.dalveren.sc.netdiagnosis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.sc.netdiagnosis.DiagnosisLayouts;
import com.dalveren.sc.netdiagnosis.ViewIds;

public final class ActivityNetDiagnosisTaskBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvHint;

  /**
   * horizontalDivider must exist for bind to succeed, but it is not stored.
   */
  public ActivityNetDiagnosisTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull View horizontalDivider, @NonNull RecyclerView rvResults,
      @NonNull Toolbar toolbar, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.rvContent = rvResults;
    this.toolbar = toolbar;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNetDiagnosisTaskBinding inflate2(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so it gets no layout parameters until whoever adds it
    // supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNetDiagnosisTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the view is added by hand, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(DiagnosisLayouts.activity_net_diagnosis_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNetDiagnosisTaskBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so breaking out of this labeled block leaves id naming
    // the first missing view.
    missingId: {
      id = ViewIds.horizontal_divider;
      View horizontalDivider = rootView.findViewById(id);
      if (horizontalDivider == null) {
        break missingId;
      }

      id = ViewIds.rv_content;
      RecyclerView rvResults = rootView.findViewById(id);
      if (rvResults == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      return new ActivityNetDiagnosisTaskBinding((ConstraintLayout) rootView, horizontalDivider,
          rvResults, toolbar, tvHint);
    }
    // For example, a layout without tv_hint throws with that id's full resource name appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
