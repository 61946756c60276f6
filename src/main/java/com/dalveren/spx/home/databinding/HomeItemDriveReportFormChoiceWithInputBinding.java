/*
 * Turns the choice-with-input row layout into a typed binding. inflate builds the view tree from
 * the layout resource and passes it to bind. bind checks that eight required children exist,
 * looking each up by id in a fixed order and stopping at the first one that is absent. A missing
 * child raises a NullPointerException that names that id's resource. On success the binding
 * carries the root ConstraintLayout, which getRoot returns.
 */
package com.dalveren.spx.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;
import com.dalveren.spx.home.widget.DriveReportFormLimitedInputView;

public final class HomeItemDriveReportFormChoiceWithInputBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  public HomeItemDriveReportFormChoiceWithInputBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout contentContainer,
      @NonNull DriveReportFormLimitedInputView drReportFormLimitedInputView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvErrorMsg,
      @NonNull TextView tvMultiple, @NonNull TextView tvMustAnswer, @NonNull TextView tvSequence,
      @NonNull TextView tvTitle) {
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static HomeItemDriveReportFormChoiceWithInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToParent false so the inflater returns the row itself, not
    // the parent; a non-null parent still supplies layout params, and attachment, when requested,
    // happens on the next line.
    View root = inflater.inflate(LayoutIds.home_item_drive_report_form_choice_with_input, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemDriveReportFormChoiceWithInputBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so that, after a break out of the labeled block, the
    // error message names the exact child that was not found.
    int id;
    missingId: {
      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException before
      // any child is looked up; the same object is later passed as both root and constraintLayout.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = HomeViewIds.content_container;
      ConstraintLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = HomeViewIds.drive_report_form_limited_input_view;
      DriveReportFormLimitedInputView drReportFormLimitedInputView = rootView.findViewById(id);
      if (drReportFormLimitedInputView == null) {
        break missingId;
      }

      id = HomeViewIds.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = HomeViewIds.tv_error_msg;
      TextView tvErrorMsg = rootView.findViewById(id);
      if (tvErrorMsg == null) {
        break missingId;
      }

      id = HomeViewIds.tv_multiple;
      TextView tvMultiple = rootView.findViewById(id);
      if (tvMultiple == null) {
        break missingId;
      }

      id = HomeViewIds.tv_must_answer;
      TextView tvMustAnswer = rootView.findViewById(id);
      if (tvMustAnswer == null) {
        break missingId;
      }

      id = HomeViewIds.tv_sequence;
      TextView tvSequence = rootView.findViewById(id);
      if (tvSequence == null) {
        break missingId;
      }

      id = HomeViewIds.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new HomeItemDriveReportFormChoiceWithInputBinding(constraintLayout, constraintLayout,
          contentContainer, drReportFormLimitedInputView, recyclerView, tvErrorMsg, tvMultiple,
          tvMustAnswer, tvSequence, tvTitle);
    }
    // Reached only by a break: getResourceName turns the numeric id into its package:type/entry
    // name for the message, and would itself throw Resources.NotFoundException for an id the
    // resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
