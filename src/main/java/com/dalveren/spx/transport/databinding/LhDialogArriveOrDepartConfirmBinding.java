/*
 * Binds the arrive-or-depart confirmation dialog layout. inflate builds the tree from
 * LayoutRes2.lh_dialog_arrive_or_depart_confirm. bind checks that the two dividers, the two
 * buttons and the two text views exist, and throws with the name of the first one missing. The
 * binding keeps only the root, so the children are reachable only through getRoot.
 */
package com.dalveren.spx.transport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.transport.LayoutRes2;
import com.dalveren.spx.transport.ViewIds;
import com.dalveren.spx.ui.widget.PdaTextView;

public final class LhDialogArriveOrDepartConfirmBinding implements ViewBinding{
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Only rootView is stored; the other arguments are accepted in bind's lookup order and then
   * dropped.
   */
  public LhDialogArriveOrDepartConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull View divider,
      @NonNull View dividerUnderConfirm, @NonNull PdaTextView tvCancel,
      @NonNull PdaTextView tvConfirm, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LhDialogArriveOrDepartConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching, so layout params are resolved, then adds the
    // root only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(LayoutRes2.lh_dialog_arrive_or_depart_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LhDialogArriveOrDepartConfirmBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is the root itself, cast rather than searched for, so it can never trigger
      // the missing-id path.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      // The lookup comes before the id assignment, but id is still set before the null test, so a
      // missing divider is reported under the right name.
      View divider = rootView.findViewById(
          ViewIds.divider);
      id = ViewIds.divider;
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.divider_under_confirm;
      View dividerUnderConfirm = rootView.findViewById(id);
      if (dividerUnderConfirm == null) {
        break missingId;
      }

      id = ViewIds.tv_cancel;
      PdaTextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = ViewIds.tv_confirm;
      PdaTextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = ViewIds.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LhDialogArriveOrDepartConfirmBinding((ConstraintLayout) rootView, containerLayout,
          divider, dividerUnderConfirm, tvCancel, tvConfirm, tvContent, tvTitle);
    }
    // Reaches here only through a break; id holds the view that was not found, and its resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
