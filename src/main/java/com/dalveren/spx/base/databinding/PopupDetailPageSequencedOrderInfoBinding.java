/*
 * Binds the popup_detail_page_sequenced_order_info layout, whose root is a FrameLayout. inflate
 * builds the tree detached from the parent, adds it only when asked, and passes it to bind. bind
 * looks up twenty-seven required views in a fixed order, among them buttons, dividers, icons,
 * containers, a progress bar, a scroll view, text fields and the CustomItemView, IssueTicketView
 * and PdaTextView widgets. It stops at the first missing view and throws a NullPointerException
 * carrying that view's resource name. A binding is built only when every lookup succeeds.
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

import com.dalveren.spx.base.widget.CustomItemView;
import com.dalveren.spx.base.widget.IssueTicketView;
import com.dalveren.spx.ui.widget.PdaTextView;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

/**
 * Class for complete binding to layout popup_detail_page_sequenced_order_info.xml.
 */
public final class PopupDetailPageSequencedOrderInfoBinding implements ViewBinding {
  /**
   * The top FrameLayout of the popup; getRoot returns it, so callers holding the binding reach the
   * whole view tree through it.
   */
  @NonNull
  public final FrameLayout root;

  public PopupDetailPageSequencedOrderInfoBinding(@NonNull FrameLayout root,
      @NonNull PdaTextView btnConfirm, @NonNull PdaTextView btnDelivered,
      @NonNull Button btnOnHold, @NonNull View dashDivider2, @NonNull View divider,
      @NonNull View divider2, @NonNull ImageView ivClose, @NonNull ImageView ivMsg,
      @NonNull Button ivNext, @NonNull ImageView ivPhone, @NonNull ImageView ivRoute,
      @NonNull CustomItemView layoutShipFee, @NonNull IssueTicketView layoutTicketInfo,
      @NonNull LinearLayout llPay, @NonNull LinearLayout llTodoBtnContainer,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlTitle,
      @NonNull ScrollView scrollView, @NonNull TextView tagPaid, @NonNull TextView tvSpTag,
      @NonNull TextView tvTitle, @NonNull TextView txtBuyerAddr, @NonNull TextView txtBuyerName,
      @NonNull TextView txtOrderId, @NonNull TextView txtOrderSequence,
      @NonNull TextView txtOrderSequenceDelivery, @NonNull TextView txtPay) {
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static PopupDetailPageSequencedOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root its layout parameters but returns the
    // inflated view, which is what bind expects; attaching is done by hand afterwards.
    View root = inflater.inflate(LayoutIds.popup_detail_page_sequenced_order_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupDetailPageSequencedOrderInfoBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the ID of the failed lookup survives the break and can be
    // reported.
    int id;
    missingId: {
      id = ViewIds.btn_confirm;
      // findViewById searches the whole subtree, root included, and returns null when no view has
      // the ID; its generic result is cast to the declared type here, so a view of another class
      // at this ID throws ClassCastException.
      PdaTextView btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = ViewIds.btn_delivered;
      PdaTextView btnDelivered = rootView.findViewById(id);
      if (btnDelivered == null) {
        break missingId;
      }

      id = ViewIds.btn_on_hold;
      // This ID is typed as Button, so the layout must declare a Button or a subclass of it at
      // this ID.
      Button btnOnHold = rootView.findViewById(id);
      if (btnOnHold == null) {
        break missingId;
      }

      id = ViewIds.dash_divider2;
      // The divider IDs are typed only as View, so any view class is accepted; only a missing ID
      // fails.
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

      id = ViewIds.iv_msg;
      ImageView ivMsg = rootView.findViewById(id);
      if (ivMsg == null) {
        break missingId;
      }

      id = ViewIds.iv_next;
      // Typed as Button rather than ImageView, so the layout must place a Button or a subclass at
      // this ID.
      Button ivNext = rootView.findViewById(id);
      if (ivNext == null) {
        break missingId;
      }

      id = ViewIds.iv_phone;
      ImageView ivPhone = rootView.findViewById(id);
      if (ivPhone == null) {
        break missingId;
      }

      id = ViewIds.iv_route;
      ImageView ivRoute = rootView.findViewById(id);
      if (ivRoute == null) {
        break missingId;
      }

      id = ViewIds.layout_ship_fee;
      // The next two IDs require the project's own widget classes; a plain layout at either ID
      // fails the cast instead of the null check.
      CustomItemView layoutShipFee = rootView.findViewById(id);
      if (layoutShipFee == null) {
        break missingId;
      }

      id = ViewIds.layout_ticket_info;
      IssueTicketView layoutTicketInfo = rootView.findViewById(id);
      if (layoutTicketInfo == null) {
        break missingId;
      }

      id = ViewIds.ll_pay;
      LinearLayout llPay = rootView.findViewById(id);
      if (llPay == null) {
        break missingId;
      }

      id = ViewIds.ll_todo_btn_container;
      LinearLayout llTodoBtnContainer = rootView.findViewById(id);
      if (llTodoBtnContainer == null) {
        break missingId;
      }

      id = ViewIds.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = ViewIds.scrollView;
      // The lookup order decides which ID is reported when several are absent: if both scrollView
      // and txt_pay are missing, the message names scrollView, because the block breaks at the
      // first failure.
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.tag_paid;
      TextView tagPaid = rootView.findViewById(id);
      if (tagPaid == null) {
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

      id = ViewIds.txt_order_id;
      TextView txtOrderId = rootView.findViewById(id);
      if (txtOrderId == null) {
        break missingId;
      }

      id = ViewIds.txt_order_sequence;
      TextView txtOrderSequence = rootView.findViewById(id);
      if (txtOrderSequence == null) {
        break missingId;
      }

      id = ViewIds.txt_order_sequence_delivery;
      TextView txtOrderSequenceDelivery = rootView.findViewById(id);
      if (txtOrderSequenceDelivery == null) {
        break missingId;
      }

      id = ViewIds.txt_pay;
      TextView txtPay = rootView.findViewById(id);
      if (txtPay == null) {
        break missingId;
      }

      // The cast to FrameLayout comes after every lookup, so a root of another class passes all
      // checks and then fails with ClassCastException rather than the missing-ID message.
      return new PopupDetailPageSequencedOrderInfoBinding((FrameLayout) rootView, btnConfirm,
          btnDelivered, btnOnHold, dashDivider2, divider, divider2, ivClose, ivMsg, ivNext,
          ivPhone, ivRoute, layoutShipFee, layoutTicketInfo, llPay, llTodoBtnContainer, progressBar,
          rlTitle, scrollView, tagPaid, tvSpTag, tvTitle, txtBuyerAddr, txtBuyerName, txtOrderId,
          txtOrderSequence, txtOrderSequenceDelivery, txtPay);
    }
    // The message joins the fixed prefix and the resource name; for an ID named txt_pay it ends in
    // a form such as "<package>:id/txt_pay".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
