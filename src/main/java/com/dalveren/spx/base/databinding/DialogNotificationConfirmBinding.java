/*
 * Binds the notification-confirm dialog layout, whose root must be a ConstraintLayout. inflate
 * builds the tree and hands it to bind. bind casts the root first, then looks up four children by
 * id: a divider, a PdaTextView confirm control, a content text and a title. The root is the only
 * view the binding keeps.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.ui.widget.PdaTextView;

public final class DialogNotificationConfirmBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * bind passes the root as both rootView and groupContainer, so the two refer to the same object.
   */
  public DialogNotificationConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout groupContainer, @NonNull View divider,
      @NonNull PdaTextView tvConfirm, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotificationConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. When attachToParent is true, parent
    // must be non-null for the addView below.
    View root = inflater.inflate(LayoutIds.dialog_notification_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotificationConfirmBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // The root itself is the container, and it is cast before any lookup. A root of another type
      // throws ClassCastException before any missing view can be reported.
      ConstraintLayout groupContainer = (ConstraintLayout) rootView;

      id = ViewIds.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.tv_confirm;
      // The view at tv_confirm must be a PdaTextView, or this cast throws ClassCastException.
      PdaTextView tvConfirm = (PdaTextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = ViewIds.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // groupContainer is passed twice, once as the root and once as the container argument.
      return new DialogNotificationConfirmBinding(groupContainer, groupContainer,
          divider, tvConfirm, tvContent, tvTitle);
    }
    // When a lookup fails, id holds that view's id, and getResourceName resolves it into the name
    // used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
