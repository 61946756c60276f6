/*
 * Binds the spacer row, a FrameLayout root holding a divider. inflate creates it unattached and
 * passes it to bind, which checks the single divider child and throws a NullPointerException
 * naming its resource if it is absent.
 */
package com.dalveren.spx.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;

public final class HomeItemDriveReportFormSpaceBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  public HomeItemDriveReportFormSpaceBinding(@NonNull FrameLayout root,
      @NonNull FrameLayout contentContainer, @NonNull View divider) {
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static HomeItemDriveReportFormSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so the spacer itself is returned; attachToParent true needs a non-null
    // parent for addView.
    View root = inflater.inflate(LayoutIds.home_item_drive_report_form_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemDriveReportFormSpaceBinding bind(@NonNull View rootView) {
    // The root must itself be a FrameLayout, or this cast throws ClassCastException; it fills both
    // the root and contentContainer arguments.
    FrameLayout contentContainer = (FrameLayout) rootView;

    int id = HomeViewIds.divider;
    View divider = rootView.findViewById(id);
    // With only one lookup, no labeled block is needed; the failure is thrown in place.
    if (divider == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new HomeItemDriveReportFormSpaceBinding(contentContainer, contentContainer, divider
        );
  }
}
