/*
 * Checks that the earnings overview layout contains every view its screen needs, and wraps that
 * layout's root in a typed holder. inflate creates the layout without attaching it, adds it to the
 * parent only when asked, and then always hands the new root to bind. bind looks up each required
 * view by its ID in a fixed order and stops at the first one that is absent. Only when every
 * lookup succeeds does it build the binding. Otherwise it throws with that view's resource name.
 * getRoot returns the root that bind was given, after its cast to RelativeLayout.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.ui.widget.ScCommonTitle;

/**
 * Holds the root of the bound layout and is built only through bind, directly or via inflate.
 */
public final class ActivityP2pEarningsOverviewBinding implements ViewBinding {
  /**
   * Set once in the constructor and returned by getRoot; its RelativeLayout type is why bind casts
   * the root view before constructing.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * bind is the only caller shown, and it passes only views that its lookups have already proved
   * non-null.
   */
  public ActivityP2pEarningsOverviewBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardView, @NonNull CheckBox cbTime,
      @NonNull ConstraintLayout clContent, @NonNull ScCommonTitle commonTitle,
      @NonNull View divider, @NonNull View divider2, @NonNull TextView tvBasicPay,
      @NonNull TextView tvBasicPayEntrance, @NonNull TextView tvBasicPayTip,
      @NonNull TextView tvIncentive, @NonNull TextView tvIncentiveAuditEntrance,
      @NonNull TextView tvIncentiveTip, @NonNull TextView tvOrderCompleted,
      @NonNull TextView tvTotalAmount, @NonNull TextView tvTotalAmountTip,
      @NonNull View viewHeaderBg) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The layout is always inflated with attachToParent false and added by hand afterwards, so bind
   * sees the same root either way; passing true with a null parent throws a NullPointerException
   * at addView.
   */
  @NonNull
  public static ActivityP2pEarningsOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activity_p2p_earnings_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityP2pEarningsOverviewBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so the code after it still knows which ID was being
    // looked up when the block was left.
    int id;
    // Each break skips the return at the block's end and falls through to the throw below, so the
    // first missing view found ends the search.
    missingId: {
      id = ViewIds.card_view;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = ViewIds.cb_time;
      CheckBox cbTime = rootView.findViewById(id);
      if (cbTime == null) {
        break missingId;
      }

      id = ViewIds.cl_content;
      ConstraintLayout clContent = rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      id = ViewIds.common_title;
      ScCommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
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

      id = ViewIds.tv_basic_pay;
      TextView tvBasicPay = rootView.findViewById(id);
      if (tvBasicPay == null) {
        break missingId;
      }

      id = ViewIds.tv_basic_pay_entrance;
      TextView tvBasicPayEntrance = rootView.findViewById(id);
      if (tvBasicPayEntrance == null) {
        break missingId;
      }

      id = ViewIds.tv_basic_pay_tip;
      TextView tvBasicPayTip = rootView.findViewById(id);
      if (tvBasicPayTip == null) {
        break missingId;
      }

      id = ViewIds.tv_incentive;
      TextView tvIncentive = rootView.findViewById(id);
      if (tvIncentive == null) {
        break missingId;
      }

      id = ViewIds.tv_incentive_audit_entrance;
      TextView tvIncentiveAuditEntrance = rootView.findViewById(id);
      if (tvIncentiveAuditEntrance == null) {
        break missingId;
      }

      id = ViewIds.tv_incentive_tip;
      TextView tvIncentiveTip = rootView.findViewById(id);
      if (tvIncentiveTip == null) {
        break missingId;
      }

      id = ViewIds.tv_order_completed;
      TextView tvOrderCompleted = rootView.findViewById(id);
      if (tvOrderCompleted == null) {
        break missingId;
      }

      id = ViewIds.tv_total_amount;
      TextView tvTotalAmount = rootView.findViewById(id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = ViewIds.tv_total_amount_tip;
      TextView tvTotalAmountTip = rootView.findViewById(id);
      if (tvTotalAmountTip == null) {
        break missingId;
      }

      id = ViewIds.view_header_bg;
      View viewHeaderBg = rootView.findViewById(id);
      if (viewHeaderBg == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after all lookups succeed; a root of another type
      // fails here with a ClassCastException instead of the missing-view message.
      return new ActivityP2pEarningsOverviewBinding((RelativeLayout) rootView, cardView, cbTime,
          clContent, commonTitle, divider, divider2, tvBasicPay, tvBasicPayEntrance, tvBasicPayTip,
          tvIncentive, tvIncentiveAuditEntrance, tvIncentiveTip, tvOrderCompleted, tvTotalAmount,
          tvTotalAmountTip, viewHeaderBg);
    }
    // Turns the int ID of the first missing view into its "package:type/entry" resource name; this
    // local String may share the label's name because labels live in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised only when some lookup returned null, so the message names exactly one view, the
    // earliest missing one in check order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
