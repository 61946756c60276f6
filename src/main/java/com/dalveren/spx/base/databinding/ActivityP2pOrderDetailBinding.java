/*
 * Checks the order detail layout, whose root is a RelativeLayout, for its required views and wraps
 * that root in a typed holder. inflate creates the layout detached, optionally adds it to the
 * parent, and then always calls bind. bind looks up each required view by ID in a fixed order and
 * stops at the first one missing. One entry is an included sub-layout: bind finds its root view
 * here and passes it to ClGuideTicketSupportBinding.bind. Only when every lookup succeeds does
 * bind cast the root and construct the binding; otherwise it throws with the missing view's
 * resource name.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.ui.widget.ScCommonTitle;

/**
 * Exposes the bound RelativeLayout root through getRoot; the nested sub-layout binding is handed
 * to the constructor along with the views.
 */
public final class ActivityP2pOrderDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Unlike the plain view parameters, clGuideTicketSupport is a binding object that bind builds
   * for the included layout before calling here.
   */
  public ActivityP2pOrderDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbBuyerInfo, @NonNull CheckBox cbSellerInfo,
      @NonNull ConstraintLayout clBuyerInfoMore,
      @NonNull ClGuideTicketSupportBinding clGuideTicketSupport,
      @NonNull ConstraintLayout clSellerInfoMore, @NonNull ScCommonTitle commonTitle,
      @NonNull View dividerButton, @NonNull View dividerBuyer, @NonNull View dividerSeller,
      @NonNull ImageView ivBuyerMsg, @NonNull ImageView ivBuyerPhone,
      @NonNull ImageView ivBuyerRoute, @NonNull ImageView ivContact, @NonNull ImageView ivEmpty,
      @NonNull ImageView ivSellerMsg, @NonNull ImageView ivSellerPhone,
      @NonNull ImageView ivSellerRoute, @NonNull LinearLayout llBtn,
      @NonNull RelativeLayout rlEmptyLayout, @NonNull TextView tvBuyerAddress,
      @NonNull TextView tvBuyerDistance, @NonNull TextView tvBuyerInfoLabel,
      @NonNull TextView tvBuyerName, @NonNull TextView tvCodAmount,
      @NonNull TextView tvCodAmountHint, @NonNull TextView tvCompensation,
      @NonNull TextView tvCompensationHint, @NonNull TextView tvContactHint,
      @NonNull TextView tvEmpty, @NonNull TextView tvNegative,
      @NonNull TextView tvOrderInfoLabel, @NonNull TextView tvParcelDimension,
      @NonNull TextView tvParcelDimensionHint, @NonNull TextView tvParcelWeight,
      @NonNull TextView tvParcelWeightHint, @NonNull TextView tvPositive,
      @NonNull TextView tvRedeliver, @NonNull TextView tvSellerAddress,
      @NonNull TextView tvSellerDistance, @NonNull TextView tvSellerInfoLabel,
      @NonNull TextView tvSellerName, @NonNull TextView tvSpxTn, @NonNull TextView tvSpxTnHint,
      @NonNull TextView tvStatusHeader, @NonNull TextView tvSupportTeamLabel,
      @NonNull Guideline verticalGuideline) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The layout is always inflated unattached and then added by hand, so a true attachToParent with
   * a null parent throws at addView.
   */
  @NonNull
  public static ActivityP2pOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activity_p2p_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityP2pOrderDetailBinding bind(@NonNull View rootView) {
    // Each step assigns its ID here before calling findViewById, so after a break this holds the
    // ID of the first view found missing.
    int id;
    // Every break in this block jumps straight to the throw at its end; only the return on the
    // block's last statement avoids it.
    missingId: {
      // Lookups run in this fixed order, and that order decides which ID is reported when several
      // views are missing.
      id = ViewIds.cb_buyer_info;
      CheckBox cbBuyerInfo = rootView.findViewById(id);
      if (cbBuyerInfo == null) {
        break missingId;
      }

      id = ViewIds.cb_seller_info;
      CheckBox cbSellerInfo = rootView.findViewById(id);
      if (cbSellerInfo == null) {
        break missingId;
      }

      id = ViewIds.cl_buyer_info_more;
      ConstraintLayout clBuyerInfoMore = rootView.findViewById(id);
      if (clBuyerInfoMore == null) {
        break missingId;
      }

      // This ID marks the root of an included sub-layout; it is checked for null like the others
      // before being bound further.
      id = ViewIds.cl_guide_ticket_support;
      // Typed as plain View because it is not kept itself but passed to the nested binding's bind.
      View clGuideTicketSupport = rootView.findViewById(id);
      if (clGuideTicketSupport == null) {
        break missingId;
      }
      // Runs as soon as the included root is found, before the later lookups. Any failure inside
      // the nested bind therefore surfaces before the remaining checks in this method.
      ClGuideTicketSupportBinding binding_clGuideTicketSupport = ClGuideTicketSupportBinding.bind(clGuideTicketSupport);

      // The remaining lookups resume after the nested bind, each reassigning id before searching.
      id = ViewIds.cl_seller_info_more;
      ConstraintLayout clSellerInfoMore = rootView.findViewById(id);
      if (clSellerInfoMore == null) {
        break missingId;
      }

      id = ViewIds.common_title;
      ScCommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = ViewIds.divider_button;
      View dividerButton = rootView.findViewById(id);
      if (dividerButton == null) {
        break missingId;
      }

      id = ViewIds.divider_buyer;
      View dividerBuyer = rootView.findViewById(id);
      if (dividerBuyer == null) {
        break missingId;
      }

      id = ViewIds.divider_seller;
      View dividerSeller = rootView.findViewById(id);
      if (dividerSeller == null) {
        break missingId;
      }

      id = ViewIds.iv_buyer_msg;
      ImageView ivBuyerMsg = rootView.findViewById(id);
      if (ivBuyerMsg == null) {
        break missingId;
      }

      id = ViewIds.iv_buyer_phone;
      ImageView ivBuyerPhone = rootView.findViewById(id);
      if (ivBuyerPhone == null) {
        break missingId;
      }

      id = ViewIds.iv_buyer_route;
      ImageView ivBuyerRoute = rootView.findViewById(id);
      if (ivBuyerRoute == null) {
        break missingId;
      }

      id = ViewIds.iv_contact;
      ImageView ivContact = rootView.findViewById(id);
      if (ivContact == null) {
        break missingId;
      }

      id = ViewIds.iv_empty;
      ImageView ivEmpty = rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = ViewIds.iv_seller_msg;
      ImageView ivSellerMsg = rootView.findViewById(id);
      if (ivSellerMsg == null) {
        break missingId;
      }

      id = ViewIds.iv_seller_phone;
      ImageView ivSellerPhone = rootView.findViewById(id);
      if (ivSellerPhone == null) {
        break missingId;
      }

      id = ViewIds.iv_seller_route;
      ImageView ivSellerRoute = rootView.findViewById(id);
      if (ivSellerRoute == null) {
        break missingId;
      }

      // findViewById returns whatever view carries this ID, so a view of another type under the
      // same ID would fail on assignment with a ClassCastException, not at the null check.
      id = ViewIds.ll_btn;
      LinearLayout llBtn = rootView.findViewById(id);
      if (llBtn == null) {
        break missingId;
      }

      // The same RelativeLayout type as the root, but a separate view found inside it by its own
      // ID.
      id = ViewIds.rl_empty_layout;
      RelativeLayout rlEmptyLayout = rootView.findViewById(id);
      if (rlEmptyLayout == null) {
        break missingId;
      }

      id = ViewIds.tv_buyer_address;
      TextView tvBuyerAddress = rootView.findViewById(id);
      if (tvBuyerAddress == null) {
        break missingId;
      }

      id = ViewIds.tv_buyer_distance;
      TextView tvBuyerDistance = rootView.findViewById(id);
      if (tvBuyerDistance == null) {
        break missingId;
      }

      id = ViewIds.tv_buyer_info_label;
      TextView tvBuyerInfoLabel = rootView.findViewById(id);
      if (tvBuyerInfoLabel == null) {
        break missingId;
      }

      id = ViewIds.tv_buyer_name;
      TextView tvBuyerName = rootView.findViewById(id);
      if (tvBuyerName == null) {
        break missingId;
      }

      id = ViewIds.tv_cod_amount;
      TextView tvCodAmount = rootView.findViewById(id);
      if (tvCodAmount == null) {
        break missingId;
      }

      id = ViewIds.tv_cod_amount_hint;
      TextView tvCodAmountHint = rootView.findViewById(id);
      if (tvCodAmountHint == null) {
        break missingId;
      }

      id = ViewIds.tv_compensation;
      TextView tvCompensation = rootView.findViewById(id);
      if (tvCompensation == null) {
        break missingId;
      }

      id = ViewIds.tv_compensation_hint;
      TextView tvCompensationHint = rootView.findViewById(id);
      if (tvCompensationHint == null) {
        break missingId;
      }

      id = ViewIds.tv_contact_hint;
      TextView tvContactHint = rootView.findViewById(id);
      if (tvContactHint == null) {
        break missingId;
      }

      id = ViewIds.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = ViewIds.tv_negative;
      TextView tvNegative = rootView.findViewById(id);
      if (tvNegative == null) {
        break missingId;
      }

      id = ViewIds.tv_order_info_label;
      TextView tvOrderInfoLabel = rootView.findViewById(id);
      if (tvOrderInfoLabel == null) {
        break missingId;
      }

      id = ViewIds.tv_parcel_dimension;
      TextView tvParcelDimension = rootView.findViewById(id);
      if (tvParcelDimension == null) {
        break missingId;
      }

      id = ViewIds.tv_parcel_dimension_hint;
      TextView tvParcelDimensionHint = rootView.findViewById(id);
      if (tvParcelDimensionHint == null) {
        break missingId;
      }

      id = ViewIds.tv_parcel_weight;
      TextView tvParcelWeight = rootView.findViewById(id);
      if (tvParcelWeight == null) {
        break missingId;
      }

      id = ViewIds.tv_parcel_weight_hint;
      TextView tvParcelWeightHint = rootView.findViewById(id);
      if (tvParcelWeightHint == null) {
        break missingId;
      }

      id = ViewIds.tv_positive;
      TextView tvPositive = rootView.findViewById(id);
      if (tvPositive == null) {
        break missingId;
      }

      id = ViewIds.tv_redeliver;
      TextView tvRedeliver = rootView.findViewById(id);
      if (tvRedeliver == null) {
        break missingId;
      }

      id = ViewIds.tv_seller_address;
      TextView tvSellerAddress = rootView.findViewById(id);
      if (tvSellerAddress == null) {
        break missingId;
      }

      id = ViewIds.tv_seller_distance;
      TextView tvSellerDistance = rootView.findViewById(id);
      if (tvSellerDistance == null) {
        break missingId;
      }

      id = ViewIds.tv_seller_info_label;
      TextView tvSellerInfoLabel = rootView.findViewById(id);
      if (tvSellerInfoLabel == null) {
        break missingId;
      }

      id = ViewIds.tv_seller_name;
      TextView tvSellerName = rootView.findViewById(id);
      if (tvSellerName == null) {
        break missingId;
      }

      id = ViewIds.tv_spx_tn;
      TextView tvSpxTn = rootView.findViewById(id);
      if (tvSpxTn == null) {
        break missingId;
      }

      id = ViewIds.tv_spx_tn_hint;
      TextView tvSpxTnHint = rootView.findViewById(id);
      if (tvSpxTnHint == null) {
        break missingId;
      }

      id = ViewIds.tv_status_header;
      TextView tvStatusHeader = rootView.findViewById(id);
      if (tvStatusHeader == null) {
        break missingId;
      }

      id = ViewIds.tv_support_team_label;
      TextView tvSupportTeamLabel = rootView.findViewById(id);
      if (tvSupportTeamLabel == null) {
        break missingId;
      }

      // Guideline is a View subclass, so findViewById finds it under its ID like any other child.
      id = ViewIds.vertical_guideline;
      Guideline verticalGuideline = rootView.findViewById(id);
      if (verticalGuideline == null) {
        break missingId;
      }

      // The cast of the root to RelativeLayout happens only here, after every lookup has passed; a
      // root of another type throws a ClassCastException, not the missing-view exception.
      return new ActivityP2pOrderDetailBinding((RelativeLayout) rootView, cbBuyerInfo,
          cbSellerInfo, clBuyerInfoMore, binding_clGuideTicketSupport, clSellerInfoMore,
          commonTitle, dividerButton, dividerBuyer, dividerSeller, ivBuyerMsg, ivBuyerPhone,
          ivBuyerRoute, ivContact, ivEmpty, ivSellerMsg, ivSellerPhone, ivSellerRoute, llBtn,
          rlEmptyLayout, tvBuyerAddress, tvBuyerDistance, tvBuyerInfoLabel, tvBuyerName,
          tvCodAmount, tvCodAmountHint, tvCompensation, tvCompensationHint, tvContactHint, tvEmpty,
          tvNegative, tvOrderInfoLabel, tvParcelDimension, tvParcelDimensionHint, tvParcelWeight,
          tvParcelWeightHint, tvPositive, tvRedeliver, tvSellerAddress, tvSellerDistance,
          tvSellerInfoLabel, tvSellerName, tvSpxTn, tvSpxTnHint, tvStatusHeader,
          tvSupportTeamLabel, verticalGuideline);
    }
    // Converts the last assigned id into its "package:type/entry" name; the String reuses the
    // label's name, which is legal because labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so the message names exactly one view, the earliest missing
    // one in check order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
