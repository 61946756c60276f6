/*
 * Binds the mass-return layout to typed view references. inflate builds
 * RtsLayouts.activity_mass_return and hands the root to bind, which looks up nine child ids in a
 * fixed order. If every lookup succeeds, bind builds the binding; otherwise it throws, naming the
 * first id it did not find. The result keeps the root and seven child views as final public
 * fields, so callers read them directly instead of repeating findViewById. A caller that already
 * holds the inflated view can call bind on it without inflate.
 */
package com.dalveren.spx.rts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dalveren.spx.base.widget.TriStateCheckBox;
import com.dalveren.spx.rts.RtsLayouts;
import com.dalveren.spx.rts.ViewIds;
import com.dalveren.spx.ui.widget.PdaTextView;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public final class ActivityMassReturnBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton btnScan;

  @NonNull
  public final TriStateCheckBox checkBox;

  @NonNull
  public final ScCommonTitle commonTitle;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final PdaTextView tvDelivered;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTotalTasks;

  /**
   * Parameters follow bind's lookup order with the root first, so adding a view means inserting it
   * at the same position in both bind's sequence and this signature.
   */
  public ActivityMassReturnBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton btnScan, @NonNull TriStateCheckBox checkBox,
      @NonNull ConstraintLayout clSelectTask, @NonNull ScCommonTitle commonTitle,
      @NonNull RecyclerView recyclerview, @NonNull PdaTextView tvDelivered,
      @NonNull TextView tvHint, @NonNull TextView tvTotal, @NonNull TextView tvTotalTasks) {
    this.rootView = rootView;
    this.btnScan = btnScan;
    this.checkBox = checkBox;
    this.commonTitle = commonTitle;
    this.recyclerview = recyclerview;
    this.tvDelivered = tvDelivered;
    this.tvHint = tvHint;
    this.tvTotalTasks = tvTotalTasks;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers get the concrete root
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMassReturnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while still returning the layout's own root; attaching here would return parent instead,
    // which is not the view bind expects.
    View root = inflater.inflate(RtsLayouts.activity_mass_return, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMassReturnBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in this fixed sequence, so when several views are missing the message names the
    // earliest one, e.g. btn_scan rather than tv_hint.
    missingId: {
      id = ViewIds.btn_scan;
      FloatingActionButton btnScan = rootView.findViewById(id);
      if (btnScan == null) {
        break missingId;
      }

      id = ViewIds.checkBox;
      TriStateCheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      // cl_select_task must be present for bind to succeed, just like the views kept as fields.
      id = ViewIds.cl_select_task;
      ConstraintLayout clSelectTask = rootView.findViewById(id);
      if (clSelectTask == null) {
        break missingId;
      }

      id = ViewIds.common_title;
      ScCommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = ViewIds.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = ViewIds.tv_delivered;
      PdaTextView tvDelivered = rootView.findViewById(id);
      if (tvDelivered == null) {
        break missingId;
      }

      id = ViewIds.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = ViewIds.tv_total;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      id = ViewIds.tv_total_tasks;
      TextView tvTotalTasks = rootView.findViewById(id);
      if (tvTotalTasks == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all nine children were found.
      return new ActivityMassReturnBinding((ConstraintLayout) rootView, btnScan, checkBox,
          clSelectTask, commonTitle, recyclerview, tvDelivered, tvHint, tvTotal, tvTotalTasks);
    }
    // getResourceName turns the numeric id into its full resource name for the message, e.g. a
    // layout without tv_hint yields a message ending in id/tv_hint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
