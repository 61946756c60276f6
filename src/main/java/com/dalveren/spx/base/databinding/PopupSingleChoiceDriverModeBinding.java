/*
 * Binds popup_single_choice_driver_mode, a ConstraintLayout root holding a ProgressBar, a
 * RecyclerView and a view_mask view. inflate inflates without attaching, optionally adds the
 * result to parent, and delegates to bind. bind looks up progress_bar, recycler_view and view_mask
 * in that order and wraps the root once all three exist.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.LayoutIds;

public final class PopupSingleChoiceDriverModeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public PopupSingleChoiceDriverModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull View viewMask) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSingleChoiceDriverModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout parameters can be generated; the root joins parent
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.popup_single_choice_driver_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSingleChoiceDriverModeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The lookup order decides which id is reported when several children are absent: with both
    // progress_bar and view_mask gone, progress_bar is named.
    missingId: {
      id = ViewIds.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.view_mask;
      View viewMask = rootView.findViewById(id);
      if (viewMask == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new PopupSingleChoiceDriverModeBinding((ConstraintLayout) rootView, progressBar,
          recyclerView, viewMask);
    }
    // id is assigned before every lookup, so here it always names the child whose findViewById
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
