/*
 * Turns the list-select row layout, which pairs a check box and an edit field with text labels,
 * into a typed binding. inflate creates the view tree and hands it to bind. bind looks up eight
 * children by id in a fixed order and breaks out at the first absent one, reporting it by resource
 * name in a NullPointerException. On success the binding holds the root ConstraintLayout returned
 * by getRoot.
 */
package com.dalveren.spx.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;

public final class HomeItemDriveReportFormListSelectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  public HomeItemDriveReportFormListSelectBinding(@NonNull ConstraintLayout root,
      @NonNull CheckBox cbContent, @NonNull ConstraintLayout constraintLayout,
      @NonNull ConstraintLayout contentContainer, @NonNull EditText etContent,
      @NonNull TextView tvErrorMsg, @NonNull TextView tvMustAnswer, @NonNull TextView tvSequence,
      @NonNull TextView tvTitle, @NonNull TextView tvViewDetails) {
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static HomeItemDriveReportFormListSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the row, not the parent, comes back; a non-null parent still supplies
    // layout params, and attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(LayoutIds.home_item_drive_report_form_list_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemDriveReportFormListSelectBinding bind(@NonNull View rootView) {
    // Records each id just before its lookup, so the message after the labeled block names the
    // first missing child; because cb_content is checked first, a layout missing both it and
    // et_content reports cb_content.
    int id;
    missingId: {
      id = HomeViewIds.cb_content;
      CheckBox cbContent = rootView.findViewById(id);
      if (cbContent == null) {
        break missingId;
      }

      // The cast sits between lookups but never breaks the block: a root that is not a
      // ConstraintLayout throws ClassCastException after cb_content was found, and the same object
      // later fills both the root and constraintLayout arguments.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = HomeViewIds.content_container;
      ConstraintLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = HomeViewIds.et_content;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = HomeViewIds.tv_error_msg;
      TextView tvErrorMsg = rootView.findViewById(id);
      if (tvErrorMsg == null) {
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

      id = HomeViewIds.tv_view_details;
      TextView tvViewDetails = rootView.findViewById(id);
      if (tvViewDetails == null) {
        break missingId;
      }

      return new HomeItemDriveReportFormListSelectBinding(constraintLayout, cbContent,
          constraintLayout, contentContainer, etContent, tvErrorMsg, tvMustAnswer, tvSequence,
          tvTitle, tvViewDetails);
    }
    // Only reached by a break; id still holds the value of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
