/*
 * Inflates or wraps the view tree of LayoutIds.dialog_confirm_delivery_offline and checks that
 * seven required child views exist under a ConstraintLayout root. inflate builds the tree and
 * always hands it to bind. bind looks each child up by id in a fixed order and either builds the
 * binding or throws, naming the first id it could not find. An instance holds only the root view,
 * which getRoot returns.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class DialogConfirmDeliveryOfflineBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public DialogConfirmDeliveryOfflineBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirm, @NonNull View divider2, @NonNull ImageView ivClose,
      @NonNull TextView tvMsg1, @NonNull TextView tvMsg2, @NonNull TextView tvTitle,
      @NonNull View viewDividerOne) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToParent false so that parent only supplies layout parameters, then adds
   * the root by hand if asked. When attachToParent is true, parent must not be null, because
   * addView is called on it directly.
   */
  @NonNull
  public static DialogConfirmDeliveryOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.dialog_confirm_delivery_offline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each findViewById searches rootView and its descendants. A child whose id matches but whose
   * class differs from the declared type fails with ClassCastException at the assignment, not with
   * the missing-view error.
   */
  @NonNull
  public static DialogConfirmDeliveryOfflineBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = ViewIds.divider2;
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = ViewIds.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = ViewIds.tv_msg1;
      TextView tvMsg1 = rootView.findViewById(id);
      if (tvMsg1 == null) {
        break missingId;
      }

      id = ViewIds.tv_msg2;
      TextView tvMsg2 = rootView.findViewById(id);
      if (tvMsg2 == null) {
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

      // Reached only when all seven lookups succeed. The cast means a root that is not a
      // ConstraintLayout raises ClassCastException here.
      return new DialogConfirmDeliveryOfflineBinding((ConstraintLayout) rootView, btnConfirm,
          divider2, ivClose, tvMsg1, tvMsg2, tvTitle, viewDividerOne);
    }
    // The reported id is the first missing one in check order. For example, a layout lacking both
    // tv_msg2 and tv_title names only tv_msg2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
