/*
 * Binds the normal confirm dialog layout with cancel and logout buttons, keeping only the root as
 * a field. inflate produces the tree and delegates to bind. bind requires seven children (scroll
 * container, two dividers, the two buttons, message and title) and throws on the first one
 * missing, naming it by resource name.
 */
package com.dalveren.spx.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.driver.DriverLayoutRes;
import com.dalveren.spx.driver.ViewIds;
import com.dalveren.spx.ui.widget.PdaTextView;

public final class DialogFvConfirmNormalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The located children arrive as arguments, but only rootView is stored, so the root is the sole
   * view this binding exposes.
   */
  public DialogFvConfirmNormalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clScroll, @NonNull View divider, @NonNull View dividerButton,
      @NonNull PdaTextView tvCancel, @NonNull PdaTextView tvLogout, @NonNull TextView tvMessage,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFvConfirmNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot returns the inflated root itself; attaching afterwards with
    // addView gives the same tree under parent.
    View root = inflater.inflate(DriverLayoutRes.dialog_fv_confirm_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFvConfirmNormalBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block acts as an early exit: any break skips the constructor call and falls
    // through to the throw with the failing id.
    missingId: {
      id = ViewIds.cl_scroll;
      ConstraintLayout clScroll = rootView.findViewById(id);
      if (clScroll == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.divider_button;
      View dividerButton = rootView.findViewById(id);
      if (dividerButton == null) {
        break missingId;
      }

      id = ViewIds.tv_cancel;
      PdaTextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // tv_logout is looked up as a PdaTextView, while tv_message and tv_title below are plain
      // TextViews; findViewById's generic return relies on the layout holding those exact types.
      id = ViewIds.tv_logout;
      PdaTextView tvLogout = rootView.findViewById(id);
      if (tvLogout == null) {
        break missingId;
      }

      id = ViewIds.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Constructed only after all seven lookups succeeded; the cast to ConstraintLayout still
      // fails with ClassCastException if the layout root is a different type.
      return new DialogFvConfirmNormalBinding((ConstraintLayout) rootView, clScroll, divider,
          dividerButton, tvCancel, tvLogout, tvMessage, tvTitle);
    }
    // For example, a layout lacking divider_button leaves id at ViewIds.divider_button, which
    // becomes the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
