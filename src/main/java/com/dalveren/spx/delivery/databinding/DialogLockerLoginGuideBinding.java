/*
 * Binds the dialog_locker_login_guide layout under a ConstraintLayout root, with the same four
 * child lookups, in the same order, as the delivery guide binding. bind returns a binding holding
 * only the root once all four are present, or throws a NullPointerException naming the first
 * missing ID; inflate builds the tree and hands it to bind.
 */
package com.dalveren.spx.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.delivery.ViewIds;
import com.dalveren.spx.delivery.LayoutIds;

public final class DialogLockerLoginGuideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public DialogLockerLoginGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerTitle, @NonNull ImageView ivClose, @NonNull ImageView ivGuide,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLockerLoginGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false defers attaching, while a non-null parent still supplies layout params.
    View root = inflater.inflate(LayoutIds.dialog_locker_login_guide, parent, false);
    // A null parent with attachToParent true throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLockerLoginGuideBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be named in the error.
    int id;
    // A miss breaks out with id still on the failed view, which the code after the block reports.
    missingId: {
      id = ViewIds.divider_title;
      View dividerTitle = rootView.findViewById(id);
      if (dividerTitle == null) {
        break missingId;
      }

      id = ViewIds.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = ViewIds.iv_guide;
      ImageView ivGuide = rootView.findViewById(id);
      if (ivGuide == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogLockerLoginGuideBinding((ConstraintLayout) rootView, dividerTitle, ivClose,
          ivGuide, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
