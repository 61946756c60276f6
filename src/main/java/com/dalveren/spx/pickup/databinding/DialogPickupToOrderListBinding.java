/*
 * Binds a dialog layout whose ConstraintLayout root holds a confirm Button, a close ImageView, a
 * title TextView, a FrameLayout container, a RelativeLayout and plain Views. inflate creates the
 * layout and passes it to bind, which checks seven IDs in order and throws on the first one
 * missing. The binding then keeps the root, the button, the close image and the title text as
 * fields.
 */
package com.dalveren.spx.pickup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.ViewIdResources;

public final class DialogPickupToOrderListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only rootView, btnConfirm, ivClose and tvTitle are assigned; divider, fragmentContainer,
   * rlTitle and viewBg must exist for bind to succeed but are not kept.
   */
  public DialogPickupToOrderListBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnConfirm,
      @NonNull View divider, @NonNull FrameLayout fragmentContainer, @NonNull ImageView ivClose,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvTitle, @NonNull View viewBg) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPickupToOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(PickupLayoutRes.dialog_pickup_to_order_list, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPickupToOrderListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first ID that fails to resolve stays in id; with btn_confirm present and divider
      // absent, the exception names divider.
      id = ViewIdResources.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = ViewIdResources.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIdResources.fragment_container;
      // findViewById is generic, so a view under this ID that is not a FrameLayout fails with
      // ClassCastException at this assignment rather than reaching the null check.
      FrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = ViewIdResources.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = ViewIdResources.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = ViewIdResources.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIdResources.view_bg;
      View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new DialogPickupToOrderListBinding((ConstraintLayout) rootView, btnConfirm, divider,
          fragmentContainer, ivClose, rlTitle, tvTitle, viewBg);
    }
    // Reached only through a break, with id naming the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
