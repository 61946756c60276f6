/*
 * View binding for the select layout. inflate creates the layout, and bind checks for eight views:
 * the title bar, input field and its LinearLayout, bottom button frame, back image, item list,
 * recent-results text and select-all text. The first one absent causes a throw. Only the root
 * ConstraintLayout is kept as a field.
 */
package com.dalveren.sc.netdiagnosis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.sc.netdiagnosis.DiagnosisLayouts;
import com.dalveren.sc.netdiagnosis.ViewIds;

public final class DiagnosisActivitySelectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public DiagnosisActivitySelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitleBar, @NonNull EditText etInput,
      @NonNull FrameLayout flBottomBtn, @NonNull ImageView ivTitleBack,
      @NonNull RecyclerView rvItems, @NonNull LinearLayout llInput,
      @NonNull TextView tvRecentResults, @NonNull TextView tvSelectAll) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagnosisActivitySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false; the view is added to parent afterwards, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(DiagnosisLayouts.diagnosis_activity_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagnosisActivitySelectBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in a fixed order and id holds the current one, so when several views are
    // absent the error names only the first; with both et_input and tv_select_all absent, it names
    // et_input.
    missingId: {
      id = ViewIds.cl_title_bar;
      ConstraintLayout clTitleBar = rootView.findViewById(id);
      if (clTitleBar == null) {
        break missingId;
      }

      id = ViewIds.et_input;
      EditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = ViewIds.fl_bottom_btn;
      FrameLayout flBottomBtn = rootView.findViewById(id);
      if (flBottomBtn == null) {
        break missingId;
      }

      id = ViewIds.iv_title_back;
      ImageView ivTitleBack = rootView.findViewById(id);
      if (ivTitleBack == null) {
        break missingId;
      }

      // The item list is looked up under list_item, which is not an rv_ id like the list ids in
      // the other bindings.
      id = ViewIds.list_item;
      RecyclerView rvItems = rootView.findViewById(id);
      if (rvItems == null) {
        break missingId;
      }

      id = ViewIds.ll_input;
      LinearLayout llInput = rootView.findViewById(id);
      if (llInput == null) {
        break missingId;
      }

      id = ViewIds.tv_recent_results;
      TextView tvRecentResults = rootView.findViewById(id);
      if (tvRecentResults == null) {
        break missingId;
      }

      id = ViewIds.tv_select_all;
      TextView tvSelectAll = rootView.findViewById(id);
      if (tvSelectAll == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so another root type throws ClassCastException
      // instead of the missing-view error.
      return new DiagnosisActivitySelectBinding((ConstraintLayout) rootView, clTitleBar, etInput,
          flBottomBtn, ivTitleBack, rvItems, llInput, tvRecentResults, tvSelectAll);
    }
    // The message carries the full resource name of the first missing id, resolved through the
    // root view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
