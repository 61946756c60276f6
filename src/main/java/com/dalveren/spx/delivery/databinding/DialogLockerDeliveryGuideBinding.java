/*
 * Binds the dialog_locker_delivery_guide layout, whose root is a ConstraintLayout. bind verifies
 * four children in a fixed order and returns a binding holding only the root, or throws a
 * NullPointerException naming the first missing ID; inflate creates the tree and routes it through
 * bind.
 */
package com.dalveren.spx.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.delivery.ViewIds;
import com.dalveren.spx.delivery.LayoutIds;

public final class DialogLockerDeliveryGuideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public DialogLockerDeliveryGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerTitle, @NonNull ImageView ivClose, @NonNull ImageView ivGuide,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLockerDeliveryGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation lets parent supply layout params without adding the view yet.
    View root = inflater.inflate(LayoutIds.dialog_locker_delivery_guide, parent, false);
    // A true attachToParent with a null parent throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLockerDeliveryGuideBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be named in the error.
    int id;
    // A failed lookup breaks out with id on that view; for example, a missing iv_guide stops after
    // two successful lookups and is the ID reported.
    missingId: {
      id = ViewIds.divider_title;
      View dividerTitle = rootView.findViewById(id);
      if (dividerTitle == null) {
        break missingId;
      }

      id = ViewIds.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = ViewIds.iv_guide;
      ImageView ivGuide = rootView.findViewById(id);
      if (ivGuide == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Any root element other than a ConstraintLayout throws ClassCastException here.
      return new DialogLockerDeliveryGuideBinding((ConstraintLayout) rootView, dividerTitle,
          ivClose, ivGuide, tvTitle);
    }
    // getResourceName yields the package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
