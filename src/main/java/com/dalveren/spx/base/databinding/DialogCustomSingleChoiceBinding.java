/*
 * Inflates or wraps the view tree of LayoutIds.dialog_custom_single_choice, a ConstraintLayout
 * holding a confirm button, a close image, a progress bar, a RecyclerView, a title, two divider
 * views and a transparent view. inflate builds the tree and passes it to bind. bind checks those
 * eight children in a fixed order and throws with the resource name of the first one absent. The
 * resulting binding keeps the root for getRoot.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class DialogCustomSingleChoiceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public DialogCustomSingleChoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirm, @NonNull ImageView ivClose, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvTitle, @NonNull View viewDividerOne,
      @NonNull View viewDividerTwo, @NonNull View viewTransparent) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with the parent for layout parameters but without attaching, then calls addView only
   * when attachToParent is true. That call needs a non-null parent.
   */
  @NonNull
  public static DialogCustomSingleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.dialog_custom_single_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup overwrites id first, so after a break, id names exactly the view whose lookup
   * returned null.
   */
  @NonNull
  public static DialogCustomSingleChoiceBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = ViewIds.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = ViewIds.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // A view with id recycler_view whose class is not RecyclerView throws ClassCastException
      // here rather than the missing-view exception.
      id = ViewIds.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.view_divider_one;
      View viewDividerOne = rootView.findViewById(id);
      if (viewDividerOne == null) {
        break missingId;
      }

      id = ViewIds.view_divider_two;
      View viewDividerTwo = rootView.findViewById(id);
      if (viewDividerTwo == null) {
        break missingId;
      }

      id = ViewIds.view_transparent;
      View viewTransparent = rootView.findViewById(id);
      if (viewTransparent == null) {
        break missingId;
      }

      // All eight children have been found at this point. The cast requires the root to be a
      // ConstraintLayout.
      return new DialogCustomSingleChoiceBinding((ConstraintLayout) rootView, btnConfirm, ivClose,
          progressBar, recyclerView, tvTitle, viewDividerOne, viewDividerTwo, viewTransparent);
    }
    // getResourceName turns the failing numeric id into its full resource name, which is joined to
    // the fixed prefix in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
