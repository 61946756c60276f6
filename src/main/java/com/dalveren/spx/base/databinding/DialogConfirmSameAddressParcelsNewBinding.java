/*
 * Binds the dialog_confirm_same_address_parcels_new layout, whose root is a LinearLayout. bind
 * requires nine child views: a button divider, a close icon, and title, name, phone, address,
 * content, positive and negative texts. It throws with the name of the first one missing. Only the
 * root is stored, returned by getRoot.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class DialogConfirmSameAddressParcelsNewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Takes the root and the nine views bind found, in lookup order, and keeps only the root.
   */
  public DialogConfirmSameAddressParcelsNewBinding(@NonNull LinearLayout rootView,
      @NonNull View dividerButton, @NonNull ImageView ivClose, @NonNull TextView tvAddress,
      @NonNull TextView tvContent, @NonNull TextView tvName, @NonNull TextView tvNegative,
      @NonNull TextView tvPhone, @NonNull TextView tvPositive, @NonNull TextView tvTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached so bind gets the layout root. parent must be non-null if attachToParent is
   * true.
   */
  @NonNull
  public static DialogConfirmSameAddressParcelsNewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.dialog_confirm_same_address_parcels_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmSameAddressParcelsNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // For example, if divider_button and iv_close are found but tv_address is not, the block exits
    // with id equal to ViewIds.tv_address and no later ids are checked.
    missingId: {
      id = ViewIds.divider_button;
      View dividerButton = rootView.findViewById(id);
      if (dividerButton == null) {
        break missingId;
      }

      id = ViewIds.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = ViewIds.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = ViewIds.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = ViewIds.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = ViewIds.tv_negative;
      TextView tvNegative = rootView.findViewById(id);
      if (tvNegative == null) {
        break missingId;
      }

      id = ViewIds.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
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

      // The cast requires the layout root to be a LinearLayout, or a ClassCastException is thrown.
      return new DialogConfirmSameAddressParcelsNewBinding((LinearLayout) rootView, dividerButton,
          ivClose, tvAddress, tvContent, tvName, tvNegative, tvPhone, tvPositive, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
