/*
 * Binds one single-choice option row: a custom radio button, a tooltip image and an item text.
 * inflate creates the tree unattached and gives it to bind. bind finds the three children by id in
 * order and throws a NullPointerException naming the first that is absent; otherwise it wraps the
 * root ConstraintLayout for getRoot.
 */
package com.dalveren.spx.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.sc.common.widget.CusRadioButton;
import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;

public final class HomeItemDriveReportFormSingleChoiceItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  public HomeItemDriveReportFormSingleChoiceItemBinding(@NonNull ConstraintLayout root,
      @NonNull CusRadioButton compoundButton, @NonNull ImageView ivToolTips,
      @NonNull TextView tvItem) {
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static HomeItemDriveReportFormSingleChoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The unattached inflate returns the row itself; with attachToParent true the row is added to
    // parent, which must then be non-null.
    View root = inflater.inflate(LayoutIds.home_item_drive_report_form_single_choice_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemDriveReportFormSingleChoiceItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = HomeViewIds.compound_button;
      // The view under compound_button must be a CusRadioButton; the assignment compiles through
      // findViewById's generic return type, so a view of a different class fails with
      // ClassCastException here rather than in the null check.
      CusRadioButton compoundButton = rootView.findViewById(id);
      if (compoundButton == null) {
        break missingId;
      }

      id = HomeViewIds.iv_tool_tips;
      ImageView ivToolTips = rootView.findViewById(id);
      if (ivToolTips == null) {
        break missingId;
      }

      id = HomeViewIds.tv_item;
      TextView tvItem = rootView.findViewById(id);
      if (tvItem == null) {
        break missingId;
      }

      return new HomeItemDriveReportFormSingleChoiceItemBinding((ConstraintLayout) rootView,
          compoundButton, ivToolTips, tvItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
