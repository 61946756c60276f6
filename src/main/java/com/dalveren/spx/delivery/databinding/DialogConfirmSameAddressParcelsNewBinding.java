/*
 * Wraps the view tree of the dialog_confirm_same_address_parcels_new layout behind a typed
 * LinearLayout root. inflate builds the tree from the layout resource and hands it to bind, which
 * looks up fourteen child views by ID in a fixed order and creates the binding only after every
 * one is found. When a lookup fails, bind throws a NullPointerException that names the first
 * missing ID, so a layout lacking a required view fails at bind time rather than at first use.
 */
package com.dalveren.spx.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.dalveren.spx.delivery.ViewIds;
import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.widget.CustomContactView;

public final class DialogConfirmSameAddressParcelsNewBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the only view this binding holds in a field; getRoot returns
   * it.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * When called from bind, all fourteen children have already been checked as non-null; only
   * rootView is assigned.
   */
  public DialogConfirmSameAddressParcelsNewBinding(@NonNull LinearLayout rootView,
      @NonNull CustomContactView contactView, @NonNull View dividerButton,
      @NonNull ImageView ivClose, @NonNull FlexboxLayout llTags,
      @NonNull RelativeLayout rlContactInfo, @NonNull TextView tvAddress,
      @NonNull TextView tvContent, @NonNull TextView tvDiContactTag,
      @NonNull TextView tvDiReceiveTag, @NonNull TextView tvName, @NonNull TextView tvNegative,
      @NonNull TextView tvPhone, @NonNull TextView tvPositive, @NonNull TextView tvTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmSameAddressParcelsNewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false inflates without attaching, yet a non-null parent still supplies layout params
    // for the root, so the view is sized as a child of parent would be.
    View root = inflater.inflate(LayoutIds.dialog_confirm_same_address_parcels_new, parent, false);
    // If attachToParent is true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmSameAddressParcelsNewBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be named in the error.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding that view's ID;
    // the block ends in a return, so control reaches the statements after it only when a view is
    // missing.
    missingId: {
      id = ViewIds.contact_view;
      CustomContactView contactView = rootView.findViewById(id);
      if (contactView == null) {
        break missingId;
      }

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

      id = ViewIds.ll_tags;
      FlexboxLayout llTags = rootView.findViewById(id);
      if (llTags == null) {
        break missingId;
      }

      id = ViewIds.rl_contact_info;
      RelativeLayout rlContactInfo = rootView.findViewById(id);
      if (rlContactInfo == null) {
        break missingId;
      }

      // Lookups run in this order and the first miss wins: if tv_address is absent, the five
      // lookups above succeed and the error names tv_address even if later views are also missing.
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

      id = ViewIds.tv_di_contact_tag;
      TextView tvDiContactTag = rootView.findViewById(id);
      if (tvDiContactTag == null) {
        break missingId;
      }

      id = ViewIds.tv_di_receive_tag;
      TextView tvDiReceiveTag = rootView.findViewById(id);
      if (tvDiReceiveTag == null) {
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

      // The cast needs the layout's root element to be a LinearLayout; any other type fails here
      // with a ClassCastException.
      return new DialogConfirmSameAddressParcelsNewBinding((LinearLayout) rootView, contactView,
          dividerButton, ivClose, llTags, rlContactInfo, tvAddress, tvContent, tvDiContactTag,
          tvDiReceiveTag, tvName, tvNegative, tvPhone, tvPositive, tvTitle);
    }
    // getResourceName maps the integer ID to its package:type/entry name, giving a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
