/*
 * Binds the order info popup layout, a FrameLayout root with twenty-one required children,
 * including views of the custom types CustomItemView, IssueTicketView and PdaTextView. inflate
 * builds the tree and hands it to bind. bind looks up each id in alphabetical order and returns a
 * binding only when all are present; otherwise it throws with the resource name of the first
 * absent id. getRoot returns the root for the caller to show.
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
import com.dalveren.spx.base.widget.CustomItemView;
import com.dalveren.spx.base.widget.IssueTicketView;
import com.dalveren.spx.ui.widget.PdaTextView;

public final class PopupDetailPageOrderInfoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * bind reaches this only after all twenty-one lookups found a view, passing them in lookup
   * order; several neighbouring parameters share a type, so their positions must stay matched to
   * bind.
   */
  public PopupDetailPageOrderInfoBinding(@NonNull FrameLayout rootView,
      @NonNull PdaTextView btnDelivered, @NonNull Button btnOnHold, @NonNull View dashDivider,
      @NonNull View dashDivider2, @NonNull View divider, @NonNull View divider2,
      @NonNull ImageView ivClose, @NonNull LinearLayout layoutButton,
      @NonNull CustomItemView layoutShipFee, @NonNull IssueTicketView layoutTicketInfo,
      @NonNull LinearLayout llPay, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rlTitle, @NonNull ScrollView scrollView, @NonNull TextView tagPaid,
      @NonNull TextView tvSpTag, @NonNull TextView tvTitle, @NonNull TextView txtBuyerAddr,
      @NonNull TextView txtBuyerName, @NonNull TextView txtOrderId, @NonNull TextView txtPay) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupDetailPageOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params for parent and returns the root
    // itself, not parent.
    View root = inflater.inflate(LayoutIds.popup_detail_page_order_info, parent, false);
    if (attachToParent) {
      // The root is added with the params set during inflation; a missing id found by bind
      // afterwards throws while the root stays attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupDetailPageOrderInfoBinding bind(@NonNull View rootView) {
    // Keeps the id of each lookup so a missing view can be reported by its resource name.
    int id;
    // A break from any lookup leaves id set to the view just searched, so the code after this
    // block reports that id; the return inside is reached only when nothing broke out.
    missingId: {
      id = ViewIds.btn_delivered;
      // The assignment casts to PdaTextView, so a view with this id of another class throws
      // ClassCastException instead of the missing-view error.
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

      id = ViewIds.layout_button;
      LinearLayout layoutButton = rootView.findViewById(id);
      if (layoutButton == null) {
        break missingId;
      }

      id = ViewIds.layout_ship_fee;
      // The lookup only matches the id, and the assignment then casts to CustomItemView; another
      // class under layout_ship_fee throws ClassCastException rather than reporting a missing
      // view.
      CustomItemView layoutShipFee = rootView.findViewById(id);
      if (layoutShipFee == null) {
        break missingId;
      }

      id = ViewIds.layout_ticket_info;
      // As with the previous lookup, the type check here comes from the cast to IssueTicketView,
      // not from findViewById.
      IssueTicketView layoutTicketInfo = rootView.findViewById(id);
      if (layoutTicketInfo == null) {
        break missingId;
      }

      id = ViewIds.ll_pay;
      LinearLayout llPay = rootView.findViewById(id);
      if (llPay == null) {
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

      // The txt_ ids come last because they sort after tv_. For example, if txt_pay and tv_title
      // are both absent, tv_title is the one reported.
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

      id = ViewIds.txt_pay;
      TextView txtPay = rootView.findViewById(id);
      if (txtPay == null) {
        break missingId;
      }

      // The cast to FrameLayout is the last check; a root of another class throws
      // ClassCastException even though every child was found.
      return new PopupDetailPageOrderInfoBinding((FrameLayout) rootView, btnDelivered, btnOnHold,
          dashDivider, dashDivider2, divider, divider2, ivClose, layoutButton, layoutShipFee,
          layoutTicketInfo, llPay, progressBar, rlTitle, scrollView, tagPaid, tvSpTag, tvTitle,
          txtBuyerAddr, txtBuyerName, txtOrderId, txtPay);
    }
    // getResourceName gives the package:type/entry name of the id that broke out; for example, an
    // absent progress_bar yields a message ending in id/progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
