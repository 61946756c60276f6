/*
 * Wraps the inflated image-notification dialog layout in an object whose final fields hold its
 * FrameLayout root, two text buttons, image, hint text and vertical divider, so callers need no id
 * lookups of their own. Callers either use an inflate overload, which builds the view tree and
 * hands its root to bind, or pass an existing root straight to bind. bind looks up every required
 * child by id in a fixed order and builds the binding only after all lookups succeed; otherwise it
 * throws a NullPointerException naming the first id it could not find.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class DialogImportantImageNotificationBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView btnNegative;

  @NonNull
  public final TextView btnPositive;

  @NonNull
  public final ImageView ivImageImg;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final View verticalDivider;

  public DialogImportantImageNotificationBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnNegative, @NonNull TextView btnPositive,
      @NonNull View horizontalDivider, @NonNull ImageView ivImageImg, @NonNull TextView tvHint,
      @NonNull View verticalDivider) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.ivImageImg = ivImageImg;
    this.tvHint = tvHint;
    this.verticalDivider = verticalDivider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImportantImageNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a container
    // and the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImportantImageNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so a non-null parent only supplies layout params for
    // the root, and attaching happens just below; a true attachToParent therefore needs a non-null
    // parent, since addView is called on it.
    View root = inflater.inflate(LayoutIds.dialog_important_image_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImportantImageNotificationBinding bind(@NonNull View rootView) {
    // Remembers the id of the last lookup so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block, skipping the constructor and falling to the throw
    // with id left at the failed lookup; if btn_negative is found but btn_positive is not, the
    // error names btn_positive and the later ids are never checked.
    missingId: {
      id = ViewIds.btn_negative;
      TextView btnNegative = (TextView) rootView.findViewById(id);
      if (btnNegative == null) {
        break missingId;
      }

      id = ViewIds.btn_positive;
      TextView btnPositive = (TextView) rootView.findViewById(id);
      if (btnPositive == null) {
        break missingId;
      }

      id = ViewIds.horizontal_divider;
      View horizontalDivider = rootView.findViewById(id);
      if (horizontalDivider == null) {
        break missingId;
      }

      id = ViewIds.iv_image_img;
      ImageView ivImageImg = (ImageView) rootView.findViewById(id);
      if (ivImageImg == null) {
        break missingId;
      }

      id = ViewIds.tv_hint;
      TextView tvHint = (TextView) rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = ViewIds.vertical_divider;
      View verticalDivider = rootView.findViewById(id);
      if (verticalDivider == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout and each child must match its cast above, or a
      // ClassCastException is thrown instead of the missing-view error.
      return new DialogImportantImageNotificationBinding((FrameLayout) rootView, btnNegative,
          btnPositive, horizontalDivider, ivImageImg, tvHint, verticalDivider);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the layout child rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
