/*
 * Binds the header row layout, made of a content container, a horizontal and a vertical divider,
 * and a title text. inflate builds the tree without attaching it and forwards it to bind. bind
 * finds four children by id in order, breaking out of a labeled block at the first absent one so
 * its resource name can go into a NullPointerException.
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

public final class HomeItemDriveReportFormQuestionHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  public HomeItemDriveReportFormQuestionHeaderBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout contentContainer,
      @NonNull View divider, @NonNull TextView tvHeaderTitle, @NonNull View verticalDivider) {
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static HomeItemDriveReportFormQuestionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so the row comes back rather than parent; attachToParent true calls
    // addView on parent, so parent may not be null in that case.
    View root = inflater.inflate(LayoutIds.home_item_drive_report_form_question_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemDriveReportFormQuestionHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting first means a root of another type fails with ClassCastException before any child
      // lookup; the same instance is passed twice to the constructor.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = HomeViewIds.content_container;
      ConstraintLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = HomeViewIds.divider;
      // divider and verticalDivider are looked up as plain View, so any view class with these ids
      // satisfies the check.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = HomeViewIds.tv_header_title;
      TextView tvHeaderTitle = rootView.findViewById(id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      id = HomeViewIds.vertical_divider;
      View verticalDivider = rootView.findViewById(id);
      if (verticalDivider == null) {
        break missingId;
      }

      return new HomeItemDriveReportFormQuestionHeaderBinding(constraintLayout, constraintLayout,
          contentContainer, divider, tvHeaderTitle, verticalDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
