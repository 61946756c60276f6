/*
 * Binds the type-selection dialog layout. inflate builds it from
 * LeaveLayoutRes.leave_dialog_select_type, and bind requires five children in order, from the
 * close icon to the transparent view. Only the root is kept. The constructor receives the children
 * but stores none of them, so callers reach them through getRoot.
 */
package com.dalveren.sc.leave.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.sc.leave.LeaveViewIds;
import com.dalveren.sc.leave.LeaveLayoutRes;

public final class LeaveDialogSelectTypeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Every child argument has already been found by bind. None is stored, so the binding only
   * guarantees that these views exist.
   */
  public LeaveDialogSelectTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull RecyclerView recyclerView, @NonNull TextView tvTitle,
      @NonNull View viewDivider, @NonNull View viewTransparent) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeaveDialogSelectTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the dialog's own root, which bind then searches.
    View root = inflater.inflate(LeaveLayoutRes.leave_dialog_select_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeaveDialogSelectTypeBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so that a break leaves the missing ID in place for the
    // error message.
    missingId: {
      id = LeaveViewIds.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = LeaveViewIds.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = LeaveViewIds.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The viewDivider argument comes from the ID view_divider_one, so renaming that ID in the
      // layout makes bind fail at this step.
      id = LeaveViewIds.view_divider_one;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      id = LeaveViewIds.view_transparent;
      View viewTransparent = rootView.findViewById(id);
      if (viewTransparent == null) {
        break missingId;
      }

      return new LeaveDialogSelectTypeBinding((ConstraintLayout) rootView, ivClose, recyclerView,
          tvTitle, viewDivider, viewTransparent);
    }
    // Converts the ID into its resource name. If iv_close is missing, the message names it even
    // when later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
