/*
 * Wraps the dialog_navigation_confirm layout for the code that shows it: inflate turns the layout
 * resource into a view tree and hands it to bind. bind checks that each of eight child views
 * exists before it builds the binding, and a caller can also pass bind a view that is already
 * inflated. The root ConstraintLayout is reached through rootView or getRoot.
 */
package com.dalveren.spx.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;

public final class DialogNavigationConfirmBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public DialogNavigationConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container, @NonNull View horizontalDivider, @NonNull ImageView ivIcon,
      @NonNull TextView tvAmountHint, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvLimitHint, @NonNull View verticalDivider) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNavigationConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false, so parent only supplies layout parameters.
    // Attaching is done by hand below, which means attachToParent true needs a non-null parent or
    // addView throws.
    View root = inflater.inflate(LayoutIds.dialog_navigation_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNavigationConfirmBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each lookup stores its id first, so a break out of this labeled block leaves id at the first
    // missing view. For example, if tv_cancel and tv_confirm are both absent, tv_cancel is
    // reported because it is checked earlier.
    missingId: {
      id = ViewIds.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.horizontal_divider;
      View horizontalDivider = rootView.findViewById(id);
      if (horizontalDivider == null) {
        break missingId;
      }

      id = ViewIds.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = ViewIds.tv_amount_hint;
      TextView tvAmountHint = rootView.findViewById(id);
      if (tvAmountHint == null) {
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

      // Reached only when all eight lookups found a view; the cast requires the layout's root to
      // be a ConstraintLayout.
      return new DialogNavigationConfirmBinding((ConstraintLayout) rootView, container,
          horizontalDivider, ivIcon, tvAmountHint, tvCancel, tvConfirm, tvLimitHint,
          verticalDivider);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
