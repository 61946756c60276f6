/*
 * Binds the single-choice option row that carries a divider: a platform RadioButton, a divider
 * view and an item text. inflate creates the tree unattached and forwards it to bind, whose three
 * id lookups run in order. The first absent child is named by resource in a NullPointerException,
 * and success yields a binding around the root ConstraintLayout.
 */
package com.dalveren.spx.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;

public final class HomeItemDriveReportFormSingleChoiceWithDividerItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  public HomeItemDriveReportFormSingleChoiceWithDividerItemBinding(@NonNull ConstraintLayout root,
      @NonNull RadioButton compoundButton, @NonNull View divider, @NonNull TextView tvItem) {
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static HomeItemDriveReportFormSingleChoiceWithDividerItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the row; attaching is left to addView below, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(LayoutIds.home_item_drive_report_form_single_choice_with_divider_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemDriveReportFormSingleChoiceWithDividerItemBinding bind(
      @NonNull View rootView) {
    int id;
    missingId: {
      id = HomeViewIds.compound_button;
      // Uses the same compound_button and tv_item ids as the single-choice item binding, but here
      // the button's type is RadioButton, so the generic findViewById casts to that class.
      RadioButton compoundButton = rootView.findViewById(id);
      if (compoundButton == null) {
        break missingId;
      }

      id = HomeViewIds.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = HomeViewIds.tv_item;
      TextView tvItem = rootView.findViewById(id);
      if (tvItem == null) {
        break missingId;
      }

      return new HomeItemDriveReportFormSingleChoiceWithDividerItemBinding(
          (ConstraintLayout) rootView, compoundButton, divider, tvItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
