/*
 * Binds the dialog_download_confirm layout, whose root is a ConstraintLayout. inflate creates the
 * tree and passes it to bind, which checks five child IDs in order and returns a binding only when
 * all are present; otherwise it throws a NullPointerException naming the first ID not found.
 */
package com.dalveren.spx.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.delivery.ViewIds;
import com.dalveren.spx.delivery.LayoutIds;

public final class DialogDownloadConfirmBinding implements ViewBinding {
  /**
   * Only field of the binding; getRoot hands it out as the ConstraintLayout it was cast to in
   * bind.
   */
  @NonNull
  public final ConstraintLayout rootView;

  public DialogDownloadConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull View horizontalDivider, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvLimitHint, @NonNull View verticalDivider) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so a non-null parent can supply layout params while attaching stays
    // optional.
    View root = inflater.inflate(LayoutIds.dialog_download_confirm, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadConfirmBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be named in the error.
    int id;
    // A miss breaks out with id left at the ID just tried; for example, a layout without
    // tv_confirm passes two lookups and exits naming tv_confirm.
    missingId: {
      id = ViewIds.horizontal_divider;
      View horizontalDivider = rootView.findViewById(id);
      if (horizontalDivider == null) {
        break missingId;
      }

      id = ViewIds.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = ViewIds.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = ViewIds.tv_limit_hint;
      TextView tvLimitHint = rootView.findViewById(id);
      if (tvLimitHint == null) {
        break missingId;
      }

      id = ViewIds.vertical_divider;
      View verticalDivider = rootView.findViewById(id);
      if (verticalDivider == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new DialogDownloadConfirmBinding((ConstraintLayout) rootView, horizontalDivider,
          tvCancel, tvConfirm, tvLimitHint, verticalDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
