/*
 * Binds the layout LayoutIds.home_activity_drive_report_form. inflate builds the tree, optionally
 * adds it to parent, and hands it to bind. bind looks up six views by ID in a fixed order and
 * throws as soon as one is missing. When all are found, the constructor stores the root and five
 * of the views in final fields for callers to use.
 */
package com.dalveren.spx.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.android.picturepicker.widget.thumbnailview.ShowImagesLayout;
import com.dalveren.spx.base.widget.NoScrollFocusScrollView;
import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;
import com.dalveren.spx.ui.widget.PdaTextView;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public final class HomeActivityDriveReportFormBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ScCommonTitle commonTitle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NoScrollFocusScrollView scrollView;

  @NonNull
  public final PdaTextView tvSubmit;

  public HomeActivityDriveReportFormBinding(@NonNull ConstraintLayout root,
      @NonNull ScCommonTitle commonTitle, @NonNull ShowImagesLayout imagePickerLayout,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull NoScrollFocusScrollView scrollView, @NonNull PdaTextView tvSubmit) {
    this.root = root;
    this.commonTitle = commonTitle;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static HomeActivityDriveReportFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false gives the root layout parameters suited to parent;
    // the explicit addView below then attaches it once, and only if asked.
    View root = inflater.inflate(LayoutIds.home_activity_drive_report_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityDriveReportFormBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the first absent view. For
    // example, if progress_bar and tv_submit are both missing, the message names progress_bar.
    missingId: {
      id = HomeViewIds.common_title;
      ScCommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = HomeViewIds.image_picker_layout;
      ShowImagesLayout imagePickerLayout = rootView.findViewById(id);
      if (imagePickerLayout == null) {
        break missingId;
      }

      id = HomeViewIds.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = HomeViewIds.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = HomeViewIds.scroll_view;
      NoScrollFocusScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = HomeViewIds.tv_submit;
      PdaTextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The top view of the layout must be a ConstraintLayout for this cast to succeed.
      return new HomeActivityDriveReportFormBinding((ConstraintLayout) rootView, commonTitle,
          imagePickerLayout, progressBar, recyclerView, scrollView, tvSubmit);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
