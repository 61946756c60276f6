/*
 * Binds the login-check layout the same way: inflate builds the tree from
 * LayoutIds.activity_check_tob_login and optionally adds it to a parent, then bind confirms that
 * six child ids exist before constructing the binding. The root view doubles as the
 * constraintLayout argument, and the instance keeps only the root as a field.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.ui.widget.PdaTextView;

public final class ActivityCheckTobLoginBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  /**
   * Stores the root view; the other arguments are views bind has already confirmed exist.
   */
  public ActivityCheckTobLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clButton, @NonNull ConstraintLayout constraintLayout,
      @NonNull ImageView ivLogo, @NonNull PdaTextView tvLogIn,
      @NonNull TextView tvNetworkDiagnosisHint, @NonNull TextView tvPrivacyPolicy,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckTobLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so layout params come from parent; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.activity_check_tob_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckTobLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = ViewIds.cl_button;
      ConstraintLayout clButton = rootView.findViewById(id);
      if (clButton == null) {
        break missingId;
      }

      // Taken from the root itself instead of a lookup, so no id check covers it; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = ViewIds.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = ViewIds.tv_log_in;
      PdaTextView tvLogIn = rootView.findViewById(id);
      if (tvLogIn == null) {
        break missingId;
      }

      id = ViewIds.tv_network_diagnosis_hint;
      TextView tvNetworkDiagnosisHint = rootView.findViewById(id);
      if (tvNetworkDiagnosisHint == null) {
        break missingId;
      }

      id = ViewIds.tv_privacy_policy;
      TextView tvPrivacyPolicy = rootView.findViewById(id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after every id lookup above returned a view.
      return new ActivityCheckTobLoginBinding((ConstraintLayout) rootView, clButton, constraintLayout,
          ivLogo, tvLogIn, tvNetworkDiagnosisHint, tvPrivacyPolicy, tvTitle);
    }
    // Gives the name of the id from the failing lookup, e.g. ViewIds.tv_title if only that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
