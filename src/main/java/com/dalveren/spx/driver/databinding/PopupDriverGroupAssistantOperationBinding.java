/*
 * Binds a popup layout that holds four text views under a ConstraintLayout root. inflate creates
 * the tree unattached, adds it to the parent when asked, and passes it to bind. bind requires the
 * four text views in a fixed order and throws with the resource name of the first one it cannot
 * find. Only the root is kept, and getRoot returns it.
 */
package com.dalveren.spx.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.driver.DriverLayoutRes;
import com.dalveren.spx.driver.ViewIds;

public final class PopupDriverGroupAssistantOperationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  public PopupDriverGroupAssistantOperationBinding(@NonNull ConstraintLayout root,
      @NonNull TextView tvForgotPsw, @NonNull TextView tvInactive, @NonNull TextView tvReactive,
      @NonNull TextView tvRename) {
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PopupDriverGroupAssistantOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the call return the layout root rather than parent, so bind
    // receives the view it casts.
    View root = inflater.inflate(DriverLayoutRes.popup_driver_group_assistant_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupDriverGroupAssistantOperationBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    // Lookups run in the order tv_forgot_psw, tv_inactive, tv_reactive, tv_rename. If several are
    // missing, only the first in that order is reported.
    missingId: {
      id = ViewIds.tv_forgot_psw;
      TextView tvForgotPsw = rootView.findViewById(id);
      if (tvForgotPsw == null) {
        break missingId;
      }

      id = ViewIds.tv_inactive;
      TextView tvInactive = rootView.findViewById(id);
      if (tvInactive == null) {
        break missingId;
      }

      id = ViewIds.tv_reactive;
      TextView tvReactive = rootView.findViewById(id);
      if (tvReactive == null) {
        break missingId;
      }

      id = ViewIds.tv_rename;
      TextView tvRename = rootView.findViewById(id);
      if (tvRename == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException when the root is not a ConstraintLayout.
      return new PopupDriverGroupAssistantOperationBinding((ConstraintLayout) rootView, tvForgotPsw,
          tvInactive, tvReactive, tvRename);
    }
    // The numeric id is converted to its resource name so the exception text identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
