/*
 * Binds the routine-check layout of facial verification: two dividers, a title, a message, a
 * cancel text and a confirm button under a LinearLayout root. inflate builds the tree from
 * DriverLayoutRes.activity_facial_verification_routine_check and passes it to bind. bind checks
 * six ids in order and throws naming the first one that is absent. The binding exposes the root,
 * cancelText and confirmButton, which callers use to wire the two choices.
 */
package com.dalveren.spx.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.driver.DriverLayoutRes;
import com.dalveren.spx.driver.ViewIds;
import com.dalveren.spx.ui.widget.PdaTextView;

public final class ActivityFacialVerificationRoutineCheckBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Plain TextView used as the cancel choice; click handling is left to callers.
   */
  @NonNull
  public final TextView cancelText;

  /**
   * Must be a PdaTextView under tv_confirm, or the cast in bind throws a ClassCastException.
   */
  @NonNull
  public final PdaTextView confirmButton;

  public ActivityFacialVerificationRoutineCheckBinding(@NonNull LinearLayout rootView,
      @NonNull View divider, @NonNull View dividerButton, @NonNull TextView cancelText,
      @NonNull PdaTextView confirmButton, @NonNull TextView messageText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFacialVerificationRoutineCheckBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that attachToParent alone decides attachment; a true flag
    // needs a non-null parent.
    View root = inflater.inflate(DriverLayoutRes.activity_facial_verification_routine_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFacialVerificationRoutineCheckBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Both dividers are checked first as plain Views, so a layout missing a divider fails before
    // any text view is looked up.
    missingId: {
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
      TextView cancelText = (TextView) rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      id = ViewIds.tv_confirm;
      PdaTextView confirmButton = (PdaTextView) rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      // The message and title are required for bind to succeed even though the binding does not
      // expose them as fields.
      id = ViewIds.tv_message;
      TextView messageText = (TextView) rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only once all six lookups succeed; the root cast to LinearLayout happens here.
      return new ActivityFacialVerificationRoutineCheckBinding((LinearLayout) rootView, divider,
          dividerButton, cancelText, confirmButton, messageText, titleText);
    }
    // getResourceName yields the package:type/name of the failed id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
