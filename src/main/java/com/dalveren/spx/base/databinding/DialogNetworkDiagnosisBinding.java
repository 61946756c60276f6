/*
 * Binds the network-diagnosis dialog layout to an object that holds its ConstraintLayout root and
 * two text views. The one-argument inflate delegates with no parent. The three-argument inflate
 * builds the tree and passes it to bind, which looks up five views by id and throws on the first
 * one missing. The public fields cancel and message are filled from the tv_cancel and tv_try_now
 * views.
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

public final class DialogNetworkDiagnosisBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the view with id tv_cancel.
   */
  @NonNull
  public final TextView cancel;

  /**
   * Holds the view with id tv_try_now, not the one at tv_msg. Text set through this field lands on
   * the tv_try_now view.
   */
  @NonNull
  public final TextView message;

  public DialogNetworkDiagnosisBinding(@NonNull ConstraintLayout rootView,
      @NonNull View horizontalDivider, @NonNull TextView cancel, @NonNull TextView msg,
      @NonNull TextView message, @NonNull View verticalDivider) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.message = message;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNetworkDiagnosisBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNetworkDiagnosisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attaching is left to addView below, which throws
    // if parent is null while attachToParent is true.
    View root = inflater.inflate(LayoutIds.dialog_network_diagnosis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNetworkDiagnosisBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each step records its id first, so the exception names the earliest missing view in this
    // lookup order.
    missingId: {
      id = ViewIds.horizontal_divider;
      View horizontalDivider = rootView.findViewById(id);
      if (horizontalDivider == null) {
        break missingId;
      }

      id = ViewIds.tv_cancel;
      TextView cancel = (TextView) rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = ViewIds.tv_msg;
      TextView msg = (TextView) rootView.findViewById(id);
      if (msg == null) {
        break missingId;
      }

      // The view found at tv_try_now goes into the variable and field named message. The view at
      // tv_msg is a separate lookup and ends up in msg.
      id = ViewIds.tv_try_now;
      TextView message = (TextView) rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = ViewIds.vertical_divider;
      View verticalDivider = rootView.findViewById(id);
      if (verticalDivider == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all five lookups succeed.
      return new DialogNetworkDiagnosisBinding((ConstraintLayout) rootView, horizontalDivider,
          cancel, msg, message, verticalDivider);
    }
    // getResourceName maps the id of the failed lookup to its readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
