/*
 * Builds the binding for the check-in success dialog. inflate creates the view tree from its
 * layout and passes it to bind, which checks that the confirm button and the three text views
 * exist. bind throws if any of them is absent; otherwise it wraps the LinearLayout root that
 * getRoot returns.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class DialogCheckInSuccessBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public DialogCheckInSuccessBinding(@NonNull LinearLayout rootView, @NonNull TextView btnConfirm,
      @NonNull TextView tvTime, @NonNull TextView tvTimePrefix, @NonNull TextView tvTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckInSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root take its layout params from parent,
    // while inflate still returns the dialog root rather than parent. Because of this,
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(LayoutIds.dialog_check_in_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckInSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Each break comes right after id is set, so the thrown message names the first absent view.
    // For example, if btn_confirm exists but tv_time does not, the message names tv_time.
    missingId: {
      id = ViewIds.btn_confirm;
      TextView btnConfirm = (TextView) rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = ViewIds.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = ViewIds.tv_time_prefix;
      TextView tvTimePrefix = (TextView) rootView.findViewById(id);
      if (tvTimePrefix == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogCheckInSuccessBinding((LinearLayout) rootView, btnConfirm, tvTime,
          tvTimePrefix, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
