/*
 * Wraps an already inflated contact-info view tree, checking that every required child exists and
 * exposing the buyer and alternative contact rows, icons, dots and text views as fields. There is
 * no inflate, so the view must exist beforehand, and bind takes any View as root without casting
 * it. bind looks up each id in a fixed order, stops at the first absent one and throws with its
 * resource name; otherwise it passes every view to the constructor, which copies most of them into
 * public final fields.
 */
package com.dalveren.spx.base.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.ViewIds;

public final class LayoutContactInfoBinding implements ViewBinding {
  /**
   * Kept as plain View, since bind never casts the root; getRoot returns it with that type.
   */
  @NonNull public final View rootView;

  /**
   * Sixteen of the eighteen views checked in bind are reachable as fields. Reading another one
   * after binding needs a new field and assignment.
   */
  @NonNull public final ImageView altMsgDot;

  /**
   * Field names differ from the ids they come from: altPhone holds iv_alternative_phone, msgIcon
   * holds iv_msg and phoneIcon holds iv_phone.
   */
  @NonNull public final ImageView altPhone;

  @NonNull public final ImageView altPhoneDot;

  @NonNull public final ImageView msgIcon;

  @NonNull public final ImageView msgDot;

  @NonNull public final ImageView phoneIcon;

  @NonNull public final ImageView phoneDot;

  /**
   * The row fields come from the rl_ ids, for example phoneRow from rl_phone and altOtherPhoneRow
   * from rl_alternative_other_phone.
   */
  @NonNull public final RelativeLayout altMsgRow;

  @NonNull public final RelativeLayout altOtherPhoneRow;

  @NonNull public final RelativeLayout altPhoneRow;

  @NonNull public final RelativeLayout msgRow;

  @NonNull public final RelativeLayout phoneRow;

  /**
   * The name and phone text fields map to tv_buyer_name, tv_buyer_phone and their tv_alternative_
   * counterparts.
   */
  @NonNull public final TextView altBuyerName;

  @NonNull public final TextView altBuyerPhone;

  @NonNull public final TextView buyerName;

  @NonNull public final TextView buyerPhone;

  /**
   * Parameter order matches bind's lookup order; altMsgIcon and verticalDivider are accepted but
   * not assigned, so those two views are reached only through rootView.
   */
  public LayoutContactInfoBinding(
      @NonNull View rootView,
      @NonNull ImageView altMsgIcon,
      @NonNull ImageView altMsgDot,
      @NonNull ImageView altPhone,
      @NonNull ImageView altPhoneDot,
      @NonNull ImageView msgIcon,
      @NonNull ImageView msgDot,
      @NonNull ImageView phoneIcon,
      @NonNull ImageView phoneDot,
      @NonNull RelativeLayout altMsgRow,
      @NonNull RelativeLayout altOtherPhoneRow,
      @NonNull RelativeLayout altPhoneRow,
      @NonNull RelativeLayout msgRow,
      @NonNull RelativeLayout phoneRow,
      @NonNull TextView altBuyerName,
      @NonNull TextView altBuyerPhone,
      @NonNull TextView buyerName,
      @NonNull TextView buyerPhone,
      @NonNull View verticalDivider) {
    this.rootView = rootView;
    this.altMsgDot = altMsgDot;
    this.altPhone = altPhone;
    this.altPhoneDot = altPhoneDot;
    this.msgIcon = msgIcon;
    this.msgDot = msgDot;
    this.phoneIcon = phoneIcon;
    this.phoneDot = phoneDot;
    this.altMsgRow = altMsgRow;
    this.altOtherPhoneRow = altOtherPhoneRow;
    this.altPhoneRow = altPhoneRow;
    this.msgRow = msgRow;
    this.phoneRow = phoneRow;
    this.altBuyerName = altBuyerName;
    this.altBuyerPhone = altBuyerPhone;
    this.buyerName = buyerName;
    this.buyerPhone = buyerPhone;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * For example, if rl_msg is absent, the eleven lookups before it succeed, rl_phone and the text
   * views are never looked up, and the exception names rl_msg.
   */
  @NonNull
  public static LayoutContactInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId:
    {
      id = ViewIds.iv_alternative_msg;
      ImageView altMsgIcon = rootView.findViewById(id);
      if (altMsgIcon == null) {
        break missingId;
      }

      id = ViewIds.iv_alternative_msg_dot;
      ImageView altMsgDot = rootView.findViewById(id);
      if (altMsgDot == null) {
        break missingId;
      }

      id = ViewIds.iv_alternative_phone;
      ImageView altPhone = rootView.findViewById(id);
      if (altPhone == null) {
        break missingId;
      }

      id = ViewIds.iv_alternative_phone_dot;
      ImageView altPhoneDot = rootView.findViewById(id);
      if (altPhoneDot == null) {
        break missingId;
      }

      id = ViewIds.iv_msg;
      ImageView msgIcon = rootView.findViewById(id);
      if (msgIcon == null) {
        break missingId;
      }

      id = ViewIds.iv_msg_dot;
      ImageView msgDot = rootView.findViewById(id);
      if (msgDot == null) {
        break missingId;
      }

      id = ViewIds.iv_phone;
      ImageView phoneIcon = rootView.findViewById(id);
      if (phoneIcon == null) {
        break missingId;
      }

      id = ViewIds.iv_phone_dot;
      ImageView phoneDot = rootView.findViewById(id);
      if (phoneDot == null) {
        break missingId;
      }

      id = ViewIds.rl_alternative_msg;
      RelativeLayout altMsgRow = rootView.findViewById(id);
      if (altMsgRow == null) {
        break missingId;
      }

      id = ViewIds.rl_alternative_other_phone;
      RelativeLayout altOtherPhoneRow = rootView.findViewById(id);
      if (altOtherPhoneRow == null) {
        break missingId;
      }

      id = ViewIds.rl_alternative_phone;
      RelativeLayout altPhoneRow = rootView.findViewById(id);
      if (altPhoneRow == null) {
        break missingId;
      }

      id = ViewIds.rl_msg;
      RelativeLayout msgRow = rootView.findViewById(id);
      if (msgRow == null) {
        break missingId;
      }

      id = ViewIds.rl_phone;
      RelativeLayout phoneRow = rootView.findViewById(id);
      if (phoneRow == null) {
        break missingId;
      }

      id = ViewIds.tv_alternative_buyer_name;
      TextView altBuyerName = rootView.findViewById(id);
      if (altBuyerName == null) {
        break missingId;
      }

      id = ViewIds.tv_alternative_buyer_phone;
      TextView altBuyerPhone = rootView.findViewById(id);
      if (altBuyerPhone == null) {
        break missingId;
      }

      id = ViewIds.tv_buyer_name;
      TextView buyerName = rootView.findViewById(id);
      if (buyerName == null) {
        break missingId;
      }

      id = ViewIds.tv_buyer_phone;
      TextView buyerPhone = rootView.findViewById(id);
      if (buyerPhone == null) {
        break missingId;
      }

      // vertical_divider is the last check and is typed as View, so any view class with that id
      // passes.
      id = ViewIds.vertical_divider;
      View verticalDivider = rootView.findViewById(id);
      if (verticalDivider == null) {
        break missingId;
      }

      // rootView is passed uncast, so unlike the bindings with a typed root this step cannot throw
      // ClassCastException.
      return new LayoutContactInfoBinding(
          rootView,
          altMsgIcon,
          altMsgDot,
          altPhone,
          altPhoneDot,
          msgIcon,
          msgDot,
          phoneIcon,
          phoneDot,
          altMsgRow,
          altOtherPhoneRow,
          altPhoneRow,
          msgRow,
          phoneRow,
          altBuyerName,
          altBuyerPhone,
          buyerName,
          buyerPhone,
          verticalDivider);
    }
    // id still holds the id of the failed lookup, resolved here to its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
