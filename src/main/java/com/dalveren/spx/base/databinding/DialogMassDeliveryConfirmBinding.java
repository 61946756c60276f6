/*
 * Wraps an inflated confirm dialog whose root must be a ConstraintLayout. inflate builds the view
 * tree and passes it to bind, which looks up five child views by id before wrapping the root. The
 * root is the only view the binding keeps, reachable through the rootView field or getRoot.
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

public final class DialogMassDeliveryConfirmBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public DialogMassDeliveryConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull View horizontalDivider, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvMsg, @NonNull View verticalDivider) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMassDeliveryConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root, while false
    // keeps the root detached; the addView below attaches it when asked. With attachToParent true,
    // parent must not be null, or addView throws.
    View root = inflater.inflate(LayoutIds.dialog_mass_delivery_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMassDeliveryConfirmBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each step stores its id before the lookup, so a break leaves id holding the first view, in
    // this order, that findViewById could not find under rootView.
    missingId: {
      id = ViewIds.horizontal_divider;
      View horizontalDivider = rootView.findViewById(id);
      if (horizontalDivider == null) {
        break missingId;
      }

      id = ViewIds.tv_cancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = ViewIds.tv_confirm;
      TextView tvConfirm = (TextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = ViewIds.tv_msg;
      TextView tvMsg = (TextView) rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = ViewIds.vertical_divider;
      View verticalDivider = rootView.findViewById(id);
      if (verticalDivider == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root of another type throws
      // ClassCastException here rather than the missing-view error.
      return new DialogMassDeliveryConfirmBinding((ConstraintLayout) rootView, horizontalDivider,
          tvCancel, tvConfirm, tvMsg, verticalDivider);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
