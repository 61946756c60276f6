/*
 * Binds the photo upload layout: a ConstraintLayout root holding an ScCommonTitle, an ImageView, a
 * RecyclerView, a RelativeLayout and two TextViews under fixed IDs. inflate builds it from
 * LayoutIds.activity_upload_photo and calls bind. bind checks the six IDs in order and returns a
 * binding holding just the root, or throws with the resource name of the first ID not found.
 */
package com.dalveren.spx.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.ui.widget.ScCommonTitle;

import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;

public final class ActivityUploadPhotoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  // Only the root view is kept; the child views are checked in bind().
  public ActivityUploadPhotoBinding(@NonNull ConstraintLayout root,
      @NonNull ScCommonTitle commonTitle, @NonNull ImageView ivEmpty,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlEmptyLayout,
      @NonNull TextView tvRemainingCount, @NonNull TextView tvRemainingHint) {
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityUploadPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activity_upload_photo, parent, false);
    // The view joins parent only after inflation, so parent must be non-null when this is true;
    // either way the binding returned is for the inflated view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUploadPhotoBinding bind(@NonNull View rootView) {
    // The first missing view breaks out and its ID is reported.
    int id;
    // id always holds the last ID tried, so a break from any of the six checks leaves the right
    // value for the message below.
    missingId: {
      id = HomeViewIds.common_title;
      ScCommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = HomeViewIds.iv_empty;
      ImageView ivEmpty = rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = HomeViewIds.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = HomeViewIds.rl_empty_layout;
      RelativeLayout rlEmptyLayout = rootView.findViewById(id);
      if (rlEmptyLayout == null) {
        break missingId;
      }

      id = HomeViewIds.tv_remaining_count;
      TextView tvRemainingCount = rootView.findViewById(id);
      if (tvRemainingCount == null) {
        break missingId;
      }

      id = HomeViewIds.tv_remaining_hint;
      TextView tvRemainingHint = rootView.findViewById(id);
      if (tvRemainingHint == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; a root of any other class throws ClassCastException
      // here, even after all six lookups passed.
      return new ActivityUploadPhotoBinding((ConstraintLayout) rootView, commonTitle, ivEmpty,
          recyclerView, rlEmptyLayout, tvRemainingCount, tvRemainingHint);
    }
    // getResourceName turns the integer ID into its package:type/entry name and throws
    // Resources.NotFoundException if there is none. Example: a layout without tv_remaining_hint
    // passes five checks, fails on the sixth, and reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
