/*
 * Wraps the view tree of the dialog_p2p_accept_order layout so callers get its root as a
 * ConstraintLayout, but only after every required child view has been checked. inflate builds the
 * tree from the layout resource, attaches it to a parent if asked, and hands it to bind. bind
 * looks up each child id in a fixed order and either builds the binding or throws on the first id
 * it cannot find. getRoot then returns the same view bind was given.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.widget.MapContainerFrameLayout;
import com.dalveren.spx.ui.widget.PdaTextView;

public final class DialogP2pAcceptOrderBinding implements ViewBinding {
  /**
   * Top-level view of the layout; bind casts the passed view to ConstraintLayout, so the layout's
   * root element must be that type.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Receives the root followed by each child view, in the order bind looks them up; of these
   * arguments only root is assigned to a field.
   */
  public DialogP2pAcceptOrderBinding(@NonNull ConstraintLayout root,
      @NonNull MapContainerFrameLayout containerMap, @NonNull View dividerButton,
      @NonNull View dividerTitle, @NonNull ImageView ivClose, @NonNull ImageView ivRefreshFail,
      @NonNull LinearLayout llBtn, @NonNull ProgressBar pbRefresh,
      @NonNull RelativeLayout refreshContainer, @NonNull ScrollView svContainer,
      @NonNull PdaTextView tvAccept, @NonNull TextView tvBuyerAddress,
      @NonNull TextView tvBuyerDistance, @NonNull TextView tvCodAmountInfo,
      @NonNull TextView tvCombinedTip, @NonNull TextView tvCompensation,
      @NonNull TextView tvParcelInfo, @NonNull TextView tvRefreshFailHint,
      @NonNull PdaTextView tvReject, @NonNull TextView tvSellerAddress,
      @NonNull TextView tvSellerDistance, @NonNull TextView tvTitle,
      @NonNull Guideline verticalGuideline, @NonNull View viewBg, @NonNull View viewBuyerDot,
      @NonNull View viewBuyerDot2, @NonNull View viewSellerDot, @NonNull View viewSellerDot2,
      @NonNull View viewSmallArrow1, @NonNull View viewSmallArrow2, @NonNull View viewSmallArrow3,
      @NonNull View viewSmallArrow4) {
    this.root = root;
  }

  /**
   * Returns the view bind was called with, with no new lookup.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogP2pAcceptOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params from the
    // parent while leaving the new view detached, so attachment is decided only by the flag below.
    View root = inflater.inflate(LayoutIds.dialog_p2p_accept_order, parent, false);
    // When attaching, the view is added as the parent's last child before bind runs, so if a child
    // view is missing the exception is thrown with the view already in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the required children of rootView and its subtree with findViewById, in the order the
   * constructor takes them, and returns a binding only if all of them are present.
   */
  @NonNull
  public static DialogP2pAcceptOrderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each check that fails breaks out of this labeled block with id still naming the view just
    // looked up; a full pass returns from inside, so the code after the block runs only on
    // failure.
    missingId: {
      // The id is assigned before each lookup, and that order must hold: for example, if
      // container_map is found and divider_button is not, the break leaves id equal to
      // ViewIds.divider_button and the exception names it.
      id = ViewIds.container_map;
      MapContainerFrameLayout containerMap = rootView.findViewById(id);
      if (containerMap == null) {
        break missingId;
      }

      id = ViewIds.divider_button;
      View dividerButton = rootView.findViewById(id);
      if (dividerButton == null) {
        break missingId;
      }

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

      id = ViewIds.iv_refresh_fail;
      ImageView ivRefreshFail = rootView.findViewById(id);
      if (ivRefreshFail == null) {
        break missingId;
      }

      id = ViewIds.ll_btn;
      LinearLayout llBtn = rootView.findViewById(id);
      if (llBtn == null) {
        break missingId;
      }

      id = ViewIds.pb_refresh;
      ProgressBar pbRefresh = rootView.findViewById(id);
      if (pbRefresh == null) {
        break missingId;
      }

      id = ViewIds.refresh_container;
      RelativeLayout refreshContainer = rootView.findViewById(id);
      if (refreshContainer == null) {
        break missingId;
      }

      id = ViewIds.sv_container;
      ScrollView svContainer = rootView.findViewById(id);
      if (svContainer == null) {
        break missingId;
      }

      id = ViewIds.tv_accept;
      PdaTextView tvAccept = rootView.findViewById(id);
      if (tvAccept == null) {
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

      id = ViewIds.tv_cod_amount_info;
      TextView tvCodAmountInfo = rootView.findViewById(id);
      if (tvCodAmountInfo == null) {
        break missingId;
      }

      id = ViewIds.tv_combined_tip;
      TextView tvCombinedTip = rootView.findViewById(id);
      if (tvCombinedTip == null) {
        break missingId;
      }

      id = ViewIds.tv_compensation;
      TextView tvCompensation = rootView.findViewById(id);
      if (tvCompensation == null) {
        break missingId;
      }

      id = ViewIds.tv_parcel_info;
      TextView tvParcelInfo = rootView.findViewById(id);
      if (tvParcelInfo == null) {
        break missingId;
      }

      id = ViewIds.tv_refresh_fail_hint;
      TextView tvRefreshFailHint = rootView.findViewById(id);
      if (tvRefreshFailHint == null) {
        break missingId;
      }

      id = ViewIds.tv_reject;
      PdaTextView tvReject = rootView.findViewById(id);
      if (tvReject == null) {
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

      id = ViewIds.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.vertical_guideline;
      Guideline verticalGuideline = rootView.findViewById(id);
      if (verticalGuideline == null) {
        break missingId;
      }

      id = ViewIds.view_bg;
      View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      id = ViewIds.view_buyer_dot;
      View viewBuyerDot = rootView.findViewById(id);
      if (viewBuyerDot == null) {
        break missingId;
      }

      id = ViewIds.view_buyer_dot2;
      View viewBuyerDot2 = rootView.findViewById(id);
      if (viewBuyerDot2 == null) {
        break missingId;
      }

      id = ViewIds.view_seller_dot;
      View viewSellerDot = rootView.findViewById(id);
      if (viewSellerDot == null) {
        break missingId;
      }

      id = ViewIds.view_seller_dot2;
      View viewSellerDot2 = rootView.findViewById(id);
      if (viewSellerDot2 == null) {
        break missingId;
      }

      id = ViewIds.view_small_arrow1;
      View viewSmallArrow1 = rootView.findViewById(id);
      if (viewSmallArrow1 == null) {
        break missingId;
      }

      id = ViewIds.view_small_arrow2;
      View viewSmallArrow2 = rootView.findViewById(id);
      if (viewSmallArrow2 == null) {
        break missingId;
      }

      id = ViewIds.view_small_arrow3;
      View viewSmallArrow3 = rootView.findViewById(id);
      if (viewSmallArrow3 == null) {
        break missingId;
      }

      id = ViewIds.view_small_arrow4;
      View viewSmallArrow4 = rootView.findViewById(id);
      if (viewSmallArrow4 == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the cast throws ClassCastException if
      // the root element is not a ConstraintLayout.
      return new DialogP2pAcceptOrderBinding((ConstraintLayout) rootView, containerMap,
          dividerButton, dividerTitle, ivClose, ivRefreshFail, llBtn, pbRefresh, refreshContainer,
          svContainer, tvAccept, tvBuyerAddress, tvBuyerDistance, tvCodAmountInfo, tvCombinedTip,
          tvCompensation, tvParcelInfo, tvRefreshFailHint, tvReject, tvSellerAddress,
          tvSellerDistance, tvTitle, verticalGuideline, viewBg, viewBuyerDot, viewBuyerDot2,
          viewSellerDot, viewSellerDot2, viewSmallArrow1, viewSmallArrow2, viewSmallArrow3,
          viewSmallArrow4);
    }
    // getResourceName turns the id into its full resource name in package:type/entry form; it
    // throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException carrying that name rather than as a null
    // return, so callers never get a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
