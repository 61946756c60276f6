/*
 * Binds the change-password screen. inflate creates the layout without attaching it, optionally
 * adds it to parent, and passes it to bind. bind checks eight required views, from the confirm
 * button through the forgot-password text, and throws naming the first one absent. The resulting
 * binding holds just the root LinearLayout; the eight views are accepted by the constructor and
 * then dropped.
 */
package com.dalveren.spx.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;
import com.dalveren.spx.ui.widget.input.NewEditLayout;

public final class ActivityChangePasswordNewBinding implements ViewBinding {
  @NonNull public final LinearLayout root;

  public ActivityChangePasswordNewBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnConfirm, @NonNull ConstraintLayout clForgotContact,
      @NonNull View dividerForgot, @NonNull NewEditLayout nelConfirmPassword,
      @NonNull NewEditLayout nelNewPassword, @NonNull NewEditLayout nelOriginPassword,
      @NonNull TextView tvContactUs, @NonNull TextView tvForgotPwd) {
    // Only the root is assigned, so any code that needs the password inputs must find them again
    // from getRoot.
    this.root = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityChangePasswordNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activity_change_password_new, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so a null parent is valid only with attachToParent false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordNewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = HomeViewIds.btn_confirm;
      // findViewById searches the whole subtree under the root, so these views may sit at any
      // depth.
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = HomeViewIds.cl_forgot_contact;
      ConstraintLayout clForgotContact = rootView.findViewById(id);
      if (clForgotContact == null) {
        break missingId;
      }

      id = HomeViewIds.divider_forgot;
      // The divider is looked up as a plain View, so any view type with this ID satisfies the
      // check.
      View dividerForgot = rootView.findViewById(id);
      if (dividerForgot == null) {
        break missingId;
      }

      id = HomeViewIds.nel_confirm_password;
      NewEditLayout nelConfirmPassword = rootView.findViewById(id);
      if (nelConfirmPassword == null) {
        break missingId;
      }

      id = HomeViewIds.nel_new_password;
      NewEditLayout nelNewPassword = rootView.findViewById(id);
      if (nelNewPassword == null) {
        break missingId;
      }

      id = HomeViewIds.nel_origin_password;
      NewEditLayout nelOriginPassword = rootView.findViewById(id);
      if (nelOriginPassword == null) {
        break missingId;
      }

      id = HomeViewIds.tv_contact_us;
      TextView tvContactUs = rootView.findViewById(id);
      if (tvContactUs == null) {
        break missingId;
      }

      id = HomeViewIds.tv_forgot_pwd;
      TextView tvForgotPwd = rootView.findViewById(id);
      if (tvForgotPwd == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout; any other type throws
      // ClassCastException here.
      return new ActivityChangePasswordNewBinding((LinearLayout) rootView, btnConfirm,
          clForgotContact, dividerForgot, nelConfirmPassword, nelNewPassword, nelOriginPassword,
          tvContactUs, tvForgotPwd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
