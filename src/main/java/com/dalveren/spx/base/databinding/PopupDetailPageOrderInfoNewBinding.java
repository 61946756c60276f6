/*
 * Gives callers typed access to the twenty-six child views of the order-info popup layout through
 * final fields, so they do not have to look each one up by id. There are two ways in. inflate
 * builds a fresh tree from LayoutIds.popup_detail_page_order_info_new and hands it to bind, or a
 * caller passes an existing tree to bind directly. bind looks up the children in a fixed order and
 * gives them, with the root, to the constructor. If any child is absent, it throws and returns no
 * partial binding.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.ui.widget.PdaTextView;

public final class PopupDetailPageOrderInfoNewBinding implements ViewBinding {
  /**
   * Top of the view tree and the value getRoot returns. bind fills it by casting the view it was
   * given, so that view must itself be a FrameLayout.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * Declared as the app's PdaTextView, not a Button, so its methods come from that widget class.
   */
  @NonNull
  public final PdaTextView btnDelivered;

  @NonNull
  public final Button btnOnHold;

  @NonNull
  public final View dashDivider;

  @NonNull
  public final View dashDivider2;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivMap;

  @NonNull
  public final ImageView ivMsg;

  @NonNull
  public final ImageView ivMsgDot;

  /**
   * Typed as Button even though its prefix matches the ImageView fields, because bind reads it as
   * a Button.
   */
  @NonNull
  public final Button ivNext;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ImageView ivPhoneDot;

  @NonNull
  public final LinearLayout layoutButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlMsg;

  @NonNull
  public final RelativeLayout rlPhone;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * This is android.widget.ScrollView, while the sequenced-order binding uses a NestedScrollView
   * under the same id.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvDeliveryWindow;

  @NonNull
  public final TextView tvSpTag;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtBuyerAddr;

  @NonNull
  public final TextView txtBuyerName;

  @NonNull
  public final TextView txtBuyerPhone;

  @NonNull
  public final TextView txtOrderId;

  public PopupDetailPageOrderInfoNewBinding(@NonNull FrameLayout rootView,
      @NonNull PdaTextView btnDelivered, @NonNull Button btnOnHold, @NonNull View dashDivider,
      @NonNull View dashDivider2, @NonNull View divider, @NonNull View divider2,
      @NonNull ImageView ivClose, @NonNull ImageView ivMap, @NonNull ImageView ivMsg,
      @NonNull ImageView ivMsgDot, @NonNull Button ivNext, @NonNull ImageView ivPhone,
      @NonNull ImageView ivPhoneDot, @NonNull LinearLayout layoutButton,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlMsg, @NonNull RelativeLayout rlPhone,
      @NonNull RelativeLayout rlTitle, @NonNull ScrollView scrollView,
      @NonNull TextView tvDeliveryWindow, @NonNull TextView tvSpTag, @NonNull TextView tvTitle,
      @NonNull TextView txtBuyerAddr, @NonNull TextView txtBuyerName,
      @NonNull TextView txtBuyerPhone, @NonNull TextView txtOrderId) {
    this.rootView = rootView;
    this.btnDelivered = btnDelivered;
    this.btnOnHold = btnOnHold;
    this.dashDivider = dashDivider;
    this.dashDivider2 = dashDivider2;
    this.divider = divider;
    this.divider2 = divider2;
    this.ivClose = ivClose;
    this.ivMap = ivMap;
    this.ivMsg = ivMsg;
    this.ivMsgDot = ivMsgDot;
    this.ivNext = ivNext;
    this.ivPhone = ivPhone;
    this.ivPhoneDot = ivPhoneDot;
    this.layoutButton = layoutButton;
    this.progressBar = progressBar;
    this.rlMsg = rlMsg;
    this.rlPhone = rlPhone;
    this.rlTitle = rlTitle;
    this.scrollView = scrollView;
    this.tvDeliveryWindow = tvDeliveryWindow;
    this.tvSpTag = tvSpTag;
    this.tvTitle = tvTitle;
    this.txtBuyerAddr = txtBuyerAddr;
    this.txtBuyerName = txtBuyerName;
    this.txtBuyerPhone = txtBuyerPhone;
    this.txtOrderId = txtOrderId;
  }

  /**
   * Returns the FrameLayout stored at construction. Narrowing the return type from View saves
   * callers a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Each call inflates a new tree, so two calls give two independent bindings with separate views.
   */
  @NonNull
  public static PopupDetailPageOrderInfoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from the parent's type without adding the root to the parent yet.
    View root = inflater.inflate(LayoutIds.popup_detail_page_order_info_new, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly. The root is added as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a child is missing the exception is thrown with the root
    // already inside parent.
    return bind(root);
  }

  /**
   * Works on any inflated tree whose root is a FrameLayout holding every required id. Otherwise it
   * throws, either a NullPointerException for a missing id or a ClassCastException for the wrong
   * root type.
   */
  @NonNull
  public static PopupDetailPageOrderInfoNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step assigns id before its lookup, so after a break id still holds the one that
      // failed. For example, if btn_delivered is found but btn_on_hold is not, the block exits at
      // the second check and the message names btn_on_hold.
      id = ViewIds.btn_delivered;
      // findViewById checks rootView itself and then its descendants. The result is cast to the
      // declared type, so a view with this id but an unrelated class throws ClassCastException
      // here instead of being reported as missing.
      PdaTextView btnDelivered = rootView.findViewById(id);
      if (btnDelivered == null) {
        break missingId;
      }

      id = ViewIds.btn_on_hold;
      Button btnOnHold = rootView.findViewById(id);
      if (btnOnHold == null) {
        break missingId;
      }

      id = ViewIds.dash_divider;
      View dashDivider = rootView.findViewById(id);
      if (dashDivider == null) {
        break missingId;
      }

      id = ViewIds.dash_divider2;
      View dashDivider2 = rootView.findViewById(id);
      if (dashDivider2 == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.divider2;
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = ViewIds.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = ViewIds.iv_map;
      ImageView ivMap = rootView.findViewById(id);
      if (ivMap == null) {
        break missingId;
      }

      id = ViewIds.iv_msg;
      ImageView ivMsg = rootView.findViewById(id);
      if (ivMsg == null) {
        break missingId;
      }

      id = ViewIds.iv_msg_dot;
      ImageView ivMsgDot = rootView.findViewById(id);
      if (ivMsgDot == null) {
        break missingId;
      }

      id = ViewIds.iv_next;
      Button ivNext = rootView.findViewById(id);
      if (ivNext == null) {
        break missingId;
      }

      id = ViewIds.iv_phone;
      ImageView ivPhone = rootView.findViewById(id);
      if (ivPhone == null) {
        break missingId;
      }

      id = ViewIds.iv_phone_dot;
      ImageView ivPhoneDot = rootView.findViewById(id);
      if (ivPhoneDot == null) {
        break missingId;
      }

      id = ViewIds.layout_button;
      LinearLayout layoutButton = rootView.findViewById(id);
      if (layoutButton == null) {
        break missingId;
      }

      id = ViewIds.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.rl_msg;
      RelativeLayout rlMsg = rootView.findViewById(id);
      if (rlMsg == null) {
        break missingId;
      }

      id = ViewIds.rl_phone;
      RelativeLayout rlPhone = rootView.findViewById(id);
      if (rlPhone == null) {
        break missingId;
      }

      id = ViewIds.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = ViewIds.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.tv_delivery_window;
      TextView tvDeliveryWindow = rootView.findViewById(id);
      if (tvDeliveryWindow == null) {
        break missingId;
      }

      id = ViewIds.tv_sp_tag;
      TextView tvSpTag = rootView.findViewById(id);
      if (tvSpTag == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.txt_buyer_addr;
      TextView txtBuyerAddr = rootView.findViewById(id);
      if (txtBuyerAddr == null) {
        break missingId;
      }

      id = ViewIds.txt_buyer_name;
      TextView txtBuyerName = rootView.findViewById(id);
      if (txtBuyerName == null) {
        break missingId;
      }

      id = ViewIds.txt_buyer_phone;
      TextView txtBuyerPhone = rootView.findViewById(id);
      if (txtBuyerPhone == null) {
        break missingId;
      }

      id = ViewIds.txt_order_id;
      TextView txtOrderId = rootView.findViewById(id);
      if (txtOrderId == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups returned non-null. The cast requires the root
      // itself to be a FrameLayout.
      return new PopupDetailPageOrderInfoNewBinding((FrameLayout) rootView, btnDelivered, btnOnHold,
          dashDivider, dashDivider2, divider, divider2, ivClose, ivMap, ivMsg, ivMsgDot, ivNext,
          ivPhone, ivPhoneDot, layoutButton, progressBar, rlMsg, rlPhone, rlTitle, scrollView,
          tvDeliveryWindow, tvSpTag, tvTitle, txtBuyerAddr, txtBuyerName, txtBuyerPhone, txtOrderId);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing id in lookup order, so when several views are absent, fixing
    // one can reveal the next.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
