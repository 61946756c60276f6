/*
 * Binds the change-or-reset-password layout: a LinearLayout root with a confirm button, a title,
 * two NewEditLayout inputs for the new and the confirmed password, and a hint text. inflate
 * creates the tree, adds it to the parent only when asked, and returns the holder from bind. bind
 * checks the five children in a fixed order, confirm button first and hint last, and ends with a
 * NullPointerException naming the first id not found.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.ui.widget.ScCommonTitle;
import com.dalveren.spx.ui.widget.input.NewEditLayout;

public final class ActivityChangeOrResetPasswordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  public ActivityChangeOrResetPasswordBinding(@NonNull LinearLayout root,
      @NonNull Button btnConfirm, @NonNull ScCommonTitle commonTitle,
      @NonNull NewEditLayout nelConfirmPassword, @NonNull NewEditLayout nelNewPassword,
      @NonNull TextView tvResetHint) {
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityChangeOrResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the layout root itself; parent, if given, only
    // supplies layout parameters.
    View root = inflater.inflate(LayoutIds.activity_change_or_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeOrResetPasswordBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = ViewIds.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = ViewIds.common_title;
      ScCommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      // The confirm field is checked before the new-password field, so if both are missing the
      // error names nel_confirm_password.
      id = ViewIds.nel_confirm_password;
      NewEditLayout nelConfirmPassword = rootView.findViewById(id);
      if (nelConfirmPassword == null) {
        break missingId;
      }

      id = ViewIds.nel_new_password;
      NewEditLayout nelNewPassword = rootView.findViewById(id);
      if (nelNewPassword == null) {
        break missingId;
      }

      id = ViewIds.tv_reset_hint;
      TextView tvResetHint = rootView.findViewById(id);
      if (tvResetHint == null) {
        break missingId;
      }

      // The two NewEditLayout arguments have the same type, so their order, confirm before new,
      // must match the constructor's parameters; the compiler would not catch a swap.
      return new ActivityChangeOrResetPasswordBinding((LinearLayout) rootView, btnConfirm,
          commonTitle, nelConfirmPassword, nelNewPassword, tvResetHint);
    }
    // If the id is unknown to the resources, getResourceName throws Resources.NotFoundException
    // before the message below is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
