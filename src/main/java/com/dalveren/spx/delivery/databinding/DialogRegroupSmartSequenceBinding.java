/*
 * Wraps the dialog_regroup_smart_sequence layout: inflate builds the view tree, and bind checks
 * that five child views exist (an icon and four texts) before building the binding. The root is a
 * RelativeLayout, returned by rootView and getRoot. bind's cast fails if the layout's root is some
 * other type.
 */
package com.dalveren.spx.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;

public final class DialogRegroupSmartSequenceBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public DialogRegroupSmartSequenceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView icInvalidPin, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvHint, @NonNull TextView tvInvalidPinTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRegroupSmartSequenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToParent false and added afterwards, so a true flag needs a
    // non-null parent, since addView is called on it.
    View root = inflater.inflate(LayoutIds.dialog_regroup_smart_sequence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRegroupSmartSequenceBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The first failing lookup decides the message. If ic_invalid_pin is absent, id is
    // ic_invalid_pin and none of the four text lookups run.
    missingId: {
      id = ViewIds.ic_invalid_pin;
      ImageView icInvalidPin = rootView.findViewById(id);
      if (icInvalidPin == null) {
        break missingId;
      }

      id = ViewIds.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = ViewIds.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = ViewIds.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = ViewIds.tv_invalid_pin_title;
      TextView tvInvalidPinTitle = rootView.findViewById(id);
      if (tvInvalidPinTitle == null) {
        break missingId;
      }

      return new DialogRegroupSmartSequenceBinding((RelativeLayout) rootView, icInvalidPin, tvCancel,
          tvConfirm, tvHint, tvInvalidPinTitle);
    }
    // The failed id's resource name is put into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
