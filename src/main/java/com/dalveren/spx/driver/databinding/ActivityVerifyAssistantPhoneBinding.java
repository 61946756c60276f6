/*
 * Wraps the verify-assistant-phone screen layout so code can reach its phone input and confirm
 * button as typed fields. inflate builds the view tree and hands it to bind. bind looks up each
 * required view by id, stops at the first one it cannot find and throws an exception naming it;
 * otherwise it builds the binding. Only the root, etPhone and tvConfirm are kept as fields, while
 * the title bar, scroll container and title text are only checked for presence.
 */
package com.dalveren.spx.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.driver.DriverLayoutRes;
import com.dalveren.spx.driver.ViewIds;
import com.dalveren.spx.ui.widget.PdaTextView;
import com.dalveren.spx.ui.widget.ScCommonTitle;
import com.dalveren.spx.ui.widget.input.NewEditLayout;

public final class ActivityVerifyAssistantPhoneBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NewEditLayout etPhone;

  @NonNull
  public final PdaTextView tvConfirm;

  /**
   * Receives every view that bind located but stores only the root, the phone input and the
   * confirm button; the other three arguments are not held.
   */
  public ActivityVerifyAssistantPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScCommonTitle commonTitle, @NonNull ScrollView contentContainer,
      @NonNull NewEditLayout etPhone, @NonNull PdaTextView tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etPhone = etPhone;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyAssistantPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root and not parent, while a
    // non-null parent still supplies layout params; attaching is then done by hand just below.
    View root = inflater.inflate(DriverLayoutRes.activity_verify_assistant_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyAssistantPhoneBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the return and landing on the
    // throw with id still set to the view that was not found.
    missingId: {
      id = ViewIds.common_title;
      ScCommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = ViewIds.content_container;
      ScrollView contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = ViewIds.et_phone;
      NewEditLayout etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = ViewIds.tv_confirm;
      PdaTextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; otherwise a ClassCastException
      // is thrown even after every child was found.
      return new ActivityVerifyAssistantPhoneBinding((ConstraintLayout) rootView, commonTitle,
          contentContainer, etPhone, tvConfirm, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message; for
    // example, a missing et_phone is reported by that name and not as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
