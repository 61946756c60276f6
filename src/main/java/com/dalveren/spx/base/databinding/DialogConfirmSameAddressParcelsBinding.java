/*
 * Inflates or wraps the view tree of LayoutIds.dialog_confirm_same_address_parcels under a
 * LinearLayout root. It checks nine children: a divider, a close image and seven TextViews for
 * address, content, name, phone, title, and the negative and positive actions. inflate produces
 * the tree and passes it to bind. bind confirms each child in a set order and fails on the first
 * one absent. Only the root is retained, and getRoot returns it.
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

public final class DialogConfirmSameAddressParcelsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public DialogConfirmSameAddressParcelsBinding(@NonNull LinearLayout rootView,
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
   * If attachToParent is true, the freshly inflated root is added to parent with addView, so
   * parent must be non-null then. With false, the caller attaches it.
   */
  @NonNull
  public static DialogConfirmSameAddressParcelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.dialog_confirm_same_address_parcels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * This binding runs the longest chain of checks in the group. Every one of the nine ids must
   * resolve, in order, before the constructor is reached.
   */
  @NonNull
  public static DialogConfirmSameAddressParcelsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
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

      // The constructor is called only when all nine children exist. A root that is not a
      // LinearLayout fails the cast with ClassCastException.
      return new DialogConfirmSameAddressParcelsBinding((LinearLayout) rootView, dividerButton,
          ivClose, tvAddress, tvContent, tvName, tvNegative, tvPhone, tvPositive, tvTitle);
    }
    // For example, if tv_phone and tv_positive are both absent, tv_phone is reported because it is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
