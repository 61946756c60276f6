/*
 * Binds the facial registration success layout, a LinearLayout holding a confirm button and a tips
 * text. inflate builds the tree from DriverLayoutRes.activity_facial_registration_success and
 * passes it to bind, which finds both children by id or throws naming the first missing one.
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

public final class ActivityFacialRegistrationSuccessBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Declared as a plain TextView, so any TextView subclass under btn_confirm passes the cast in
   * bind.
   */
  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView tipsText;

  public ActivityFacialRegistrationSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull TextView confirmButton, @NonNull TextView tipsText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.tipsText = tipsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFacialRegistrationSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(DriverLayoutRes.activity_facial_registration_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFacialRegistrationSuccessBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // If btn_confirm is absent, the block exits before tv_tips is looked up, so only btn_confirm
    // is named.
    missingId: {
      id = ViewIds.btn_confirm;
      TextView confirmButton = (TextView) rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = ViewIds.tv_tips;
      TextView tipsText = (TextView) rootView.findViewById(id);
      if (tipsText == null) {
        break missingId;
      }

      // The root cast to LinearLayout runs only after both lookups succeed.
      return new ActivityFacialRegistrationSuccessBinding((LinearLayout) rootView, confirmButton,
          tipsText);
    }
    // The numeric id is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
