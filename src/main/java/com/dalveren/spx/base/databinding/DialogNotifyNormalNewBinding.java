/*
 * Wraps the view tree of the dialog_notify_normal_new layout and exposes its ConstraintLayout root
 * through getRoot. Before any binding is built, it checks that thirteen required child views are
 * present. inflate builds the tree, adds it to a parent if asked, and passes it to bind. bind
 * looks up each child by its ViewIds constant in a fixed order and either constructs the binding
 * or throws, naming the first id that is missing. Code that already holds an inflated tree can
 * call bind directly and skip inflate.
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

public final class DialogNotifyNormalNewBinding implements ViewBinding {
  /**
   * The value getRoot hands back. Its declared type is enforced only by the cast in bind, so a
   * layout whose top element is not a ConstraintLayout fails there with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  public DialogNotifyNormalNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clScroll, @NonNull View divider, @NonNull View divider2,
      @NonNull View divider3, @NonNull View dividerButton, @NonNull View innerPic,
      @NonNull View topBg, @NonNull PdaTextView tvButton2, @NonNull PdaTextView tvButton3,
      @NonNull TextView tvCancel, @NonNull PdaTextView tvConfirm, @NonNull TextView tvMessage,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotifyNormalNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from the parent without adding it. The inflated root itself is returned, so bind always
    // receives the layout's own top view.
    View root = inflater.inflate(LayoutIds.dialog_notify_normal_new, parent, false);
    // parent is marked nullable, but a true attachToParent with a null parent throws a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotifyNormalNewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is assigned before each lookup, so a null result breaks out with id still naming that
      // view. Because the checks run in this order, a tree lacking both divider2 and tv_title
      // reports divider2.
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

      id = ViewIds.divider2;
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = ViewIds.divider3;
      View divider3 = rootView.findViewById(id);
      if (divider3 == null) {
        break missingId;
      }

      id = ViewIds.divider_button;
      View dividerButton = rootView.findViewById(id);
      if (dividerButton == null) {
        break missingId;
      }

      id = ViewIds.inner_pic;
      View innerPic = rootView.findViewById(id);
      if (innerPic == null) {
        break missingId;
      }

      id = ViewIds.top_bg;
      View topBg = rootView.findViewById(id);
      if (topBg == null) {
        break missingId;
      }

      id = ViewIds.tv_button2;
      PdaTextView tvButton2 = rootView.findViewById(id);
      if (tvButton2 == null) {
        break missingId;
      }

      id = ViewIds.tv_button3;
      PdaTextView tvButton3 = rootView.findViewById(id);
      if (tvButton3 == null) {
        break missingId;
      }

      id = ViewIds.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = ViewIds.tv_confirm;
      PdaTextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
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

      // Reached only when every lookup above returned a view.
      return new DialogNotifyNormalNewBinding((ConstraintLayout) rootView, clScroll, divider,
          divider2, divider3, dividerButton, innerPic, topBg, tvButton2, tvButton3, tvCancel,
          tvConfirm, tvMessage, tvTitle);
    }
    // getResourceName turns the numeric id into a package:type/entry string for the message. An id
    // with no resource name makes it throw Resources.NotFoundException before the
    // NullPointerException is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
