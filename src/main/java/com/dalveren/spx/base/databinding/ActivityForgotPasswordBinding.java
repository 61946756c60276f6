/*
 * Binds the forgot-password layout, rooted at a LinearLayout, to its next button and phone-number
 * input. inflate creates the tree, and bind checks both ids before building the binding, throwing
 * a NullPointerException that names the first one missing.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.ui.widget.input.NewEditLayout;

public final class ActivityForgotPasswordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  public ActivityForgotPasswordBinding(@NonNull LinearLayout root, @NonNull Button btnNext,
      @NonNull NewEditLayout nelPhoneNumber) {
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters; attachment happens below, only when asked, and then
    // needs a non-null parent.
    View root = inflater.inflate(LayoutIds.activity_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = ViewIds.btn_next;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = ViewIds.nel_phone_number;
      NewEditLayout nelPhoneNumber = rootView.findViewById(id);
      if (nelPhoneNumber == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a LinearLayout throws
      // ClassCastException here after both checks pass.
      return new ActivityForgotPasswordBinding((LinearLayout) rootView, btnNext, nelPhoneNumber);
    }
    // id still holds whichever of the two lookups failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
