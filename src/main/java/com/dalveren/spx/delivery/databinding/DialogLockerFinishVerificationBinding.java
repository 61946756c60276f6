/*
 * Binds the dialog_locker_finish_verification layout, rooted in a RelativeLayout. inflate creates
 * the tree and passes it to bind, which looks up seven child views, among them a CardView and a
 * LinearLayout, in a fixed order. Only when all seven exist does bind build the binding, which
 * keeps just the root; otherwise it throws a NullPointerException naming the first ID not found.
 */
package com.dalveren.spx.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.delivery.ViewIds;
import com.dalveren.spx.delivery.LayoutIds;

public final class DialogLockerFinishVerificationBinding implements ViewBinding {
  /**
   * The root view, typed as RelativeLayout because bind casts to that type.
   */
  @NonNull
  public final RelativeLayout rootView;

  public DialogLockerFinishVerificationBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvCode, @NonNull View divider, @NonNull LinearLayout llInvalidPin,
      @NonNull TextView tvContent, @NonNull TextView tvNegative, @NonNull TextView tvPositive,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLockerFinishVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation lets parent provide layout params; parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.dialog_locker_finish_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLockerFinishVerificationBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be named in the error.
    int id;
    // id holds the ID of the lookup in progress, so a break leaves the failed ID in it; the
    // trailing return means the code after the block runs only on a miss.
    missingId: {
      id = ViewIds.cv_code;
      CardView cvCode = rootView.findViewById(id);
      if (cvCode == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.ll_invalid_pin;
      LinearLayout llInvalidPin = rootView.findViewById(id);
      if (llInvalidPin == null) {
        break missingId;
      }

      id = ViewIds.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = ViewIds.tv_negative;
      TextView tvNegative = rootView.findViewById(id);
      if (tvNegative == null) {
        break missingId;
      }

      id = ViewIds.tv_positive;
      TextView tvPositive = rootView.findViewById(id);
      if (tvPositive == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException on this cast.
      return new DialogLockerFinishVerificationBinding((RelativeLayout) rootView, cvCode, divider,
          llInvalidPin, tvContent, tvNegative, tvPositive, tvTitle);
    }
    // Turns the ID into its package:type/entry name for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
