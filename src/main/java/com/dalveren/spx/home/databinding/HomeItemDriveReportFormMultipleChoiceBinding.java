/*
 * Binds the multiple-choice row layout, whose required children are two text views found by id.
 * inflate creates the tree unattached and passes it to bind. bind checks tv_dummy and then
 * tv_title, and the first one that is absent is named in a NullPointerException.
 */
package com.dalveren.spx.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;

public final class HomeItemDriveReportFormMultipleChoiceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  public HomeItemDriveReportFormMultipleChoiceBinding(@NonNull ConstraintLayout root,
      @NonNull TextView tvDummy, @NonNull TextView tvTitle) {
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static HomeItemDriveReportFormMultipleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the row itself; addView below attaches it only when
    // asked and needs parent to be non-null then.
    View root = inflater.inflate(LayoutIds.home_item_drive_report_form_multiple_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemDriveReportFormMultipleChoiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = HomeViewIds.tv_dummy;
      TextView tvDummy = rootView.findViewById(id);
      if (tvDummy == null) {
        break missingId;
      }

      id = HomeViewIds.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout, and happens only after both
      // children were found, so a missing child is reported before a wrong root type.
      return new HomeItemDriveReportFormMultipleChoiceBinding((ConstraintLayout) rootView, tvDummy,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
