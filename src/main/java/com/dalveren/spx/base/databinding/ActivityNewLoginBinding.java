/*
 * Binds the new login screen to typed references. Its ConstraintLayout root holds phone-number and
 * password NewEditLayout inputs, a log-in PdaTextView, forgot-password and contact texts, three
 * spacers and a version label. inflate builds the tree and passes it to bind. bind checks twelve
 * children in a fixed order and either builds the binding around the root or throws naming the
 * first missing id.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.ui.widget.PdaTextView;
import com.dalveren.spx.ui.widget.input.NewEditLayout;

public final class ActivityNewLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Parameters follow bind's alphabetical lookup order. Two NewEditLayouts, three Spaces and four
   * TextViews sit among them, so swapping nelPassword and nelPhoneNumber in bind's call would
   * compile without error.
   */
  public ActivityNewLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerForgot, @NonNull ImageView ivLogo,
      @NonNull NewEditLayout nelPassword, @NonNull NewEditLayout nelPhoneNumber,
      @NonNull ConstraintLayout rlForgot, @NonNull Space spaceBottom, @NonNull Space spaceMiddle,
      @NonNull Space spaceTop, @NonNull TextView tvContactUs, @NonNull TextView tvForgotPwd,
      @NonNull PdaTextView tvLogIn, @NonNull TextView tvVersion) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attachment is handled on the next line.
    View root = inflater.inflate(LayoutIds.activity_new_login, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, the root may already have been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityNewLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // divider_forgot is taken as a plain View, so its widget class is never checked. Only its
      // absence fails bind.
      id = ViewIds.divider_forgot;
      View dividerForgot = rootView.findViewById(id);
      if (dividerForgot == null) {
        break missingId;
      }

      id = ViewIds.iv_logo;
      ImageView ivLogo = (ImageView) rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      // nel_password is checked before nel_phone_number, so if both are missing the message names
      // nel_password.
      id = ViewIds.nel_password;
      NewEditLayout nelPassword = (NewEditLayout) rootView.findViewById(id);
      if (nelPassword == null) {
        break missingId;
      }

      id = ViewIds.nel_phone_number;
      NewEditLayout nelPhoneNumber = (NewEditLayout) rootView.findViewById(id);
      if (nelPhoneNumber == null) {
        break missingId;
      }

      id = ViewIds.rl_forgot;
      // If the view under this id is not a ConstraintLayout, the cast throws ClassCastException
      // instead of the missing-id error.
      ConstraintLayout rlForgot = (ConstraintLayout) rootView.findViewById(id);
      if (rlForgot == null) {
        break missingId;
      }

      // The three Space views are required like any other child. A layout lacking one of these
      // empty spacers still fails bind with its id.
      id = ViewIds.space_bottom;
      Space spaceBottom = (Space) rootView.findViewById(id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = ViewIds.space_middle;
      Space spaceMiddle = (Space) rootView.findViewById(id);
      if (spaceMiddle == null) {
        break missingId;
      }

      id = ViewIds.space_top;
      Space spaceTop = (Space) rootView.findViewById(id);
      if (spaceTop == null) {
        break missingId;
      }

      id = ViewIds.tv_contact_us;
      TextView tvContactUs = (TextView) rootView.findViewById(id);
      if (tvContactUs == null) {
        break missingId;
      }

      id = ViewIds.tv_forgot_pwd;
      TextView tvForgotPwd = (TextView) rootView.findViewById(id);
      if (tvForgotPwd == null) {
        break missingId;
      }

      id = ViewIds.tv_log_in;
      PdaTextView tvLogIn = (PdaTextView) rootView.findViewById(id);
      if (tvLogIn == null) {
        break missingId;
      }

      id = ViewIds.tv_version;
      TextView tvVersion = (TextView) rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // The root cast comes after all twelve lookups, so a non-ConstraintLayout root surfaces only
      // when every child exists.
      return new ActivityNewLoginBinding((ConstraintLayout) rootView, dividerForgot, ivLogo,
          nelPassword, nelPhoneNumber, rlForgot, spaceBottom, spaceMiddle, spaceTop, tvContactUs,
          tvForgotPwd, tvLogIn, tvVersion);
    }
    // getResourceName renders the id left by the break as package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
