/*
 * Holds direct references to the views of the settlement screen layout, so callers can reach them
 * without repeated lookups. A binding is made in one of two ways. inflate builds the tree from
 * LayoutIds.activity_cod_settlement and hands its root to bind, or bind is called directly on a
 * view tree that already exists. bind looks up each required id in a fixed order and then either
 * builds the binding through the constructor or throws, naming the first view it could not find.
 * Once built, the fields are final and point into that one view tree, whose top is returned by
 * getRoot.
 */
package com.dalveren.spx.codticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.dalveren.spx.codticket.LayoutIds;
import com.dalveren.spx.codticket.ResourceIds;
import com.dalveren.spx.ui.widget.PdaTextView;

/**
 * Implements ViewBinding, so code that handles any binding can reach this layout's top view
 * through getRoot. Every exposed field is assigned once, in the constructor.
 */
public final class ActivityCodSettlementBinding implements ViewBinding {
  /**
   * The top CoordinatorLayout of the layout. bind obtains it by casting the view it was given, not
   * by an id lookup.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout emptyPageContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivSettlementStatus;

  @NonNull
  public final LinearLayout llBtn;

  /**
   * Found under ResourceIds.rv_order_list. The binding only holds the reference and configures
   * nothing on it, so the caller must set up the list itself.
   */
  @NonNull
  public final RecyclerView rvOrderList;

  @NonNull
  public final PdaTextView tvCancel;

  @NonNull
  public final TextView tvOrderDetail;

  @NonNull
  public final TextView tvPayTime;

  @NonNull
  public final TextView tvPaymentHint;

  @NonNull
  public final TextView tvPaymentOption;

  @NonNull
  public final TextView tvPaymentOptionHint;

  @NonNull
  public final PdaTextView tvPositive;

  @NonNull
  public final TextView tvReceivePaymentAmount;

  @NonNull
  public final TextView tvReceivePaymentUnit;

  @NonNull
  public final TextView tvSettlementMethod;

  @NonNull
  public final TextView tvSettlementMethodHint;

  @NonNull
  public final TextView tvSettlementStatusHint;

  @NonNull
  public final TextView tvShopeepay;

  @NonNull
  public final TextView tvTicketId;

  @NonNull
  public final TextView tvTicketIdHint;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTransactionHint;

  @NonNull
  public final TextView tvTransactionId;

  @NonNull
  public final TextView tvTransactionTime;

  @NonNull
  public final TextView tvTransactionTimeHint;

  public ActivityCodSettlementBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout clOrderList,
      @NonNull ConstraintLayout clSettlementStatus, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull View divider, @NonNull LinearLayout emptyPageContainer, @NonNull ImageView ivBack,
      @NonNull ImageView ivCopy, @NonNull ImageView ivSettlementStatus, @NonNull LinearLayout llBtn,
      @NonNull RecyclerView rvOrderList, @NonNull View space, @NonNull View topBgView,
      @NonNull PdaTextView tvCancel, @NonNull TextView tvOrderDetail,
      @NonNull TextView tvOrderDetailHint, @NonNull TextView tvPayTime,
      @NonNull TextView tvPaymentHint, @NonNull TextView tvPaymentOption,
      @NonNull TextView tvPaymentOptionHint, @NonNull PdaTextView tvPositive,
      @NonNull TextView tvReceivePaymentAmount, @NonNull TextView tvReceivePaymentUnit,
      @NonNull TextView tvSettlementMethod, @NonNull TextView tvSettlementMethodHint,
      @NonNull TextView tvSettlementStatusHint, @NonNull TextView tvShopeepay,
      @NonNull TextView tvTicketId, @NonNull TextView tvTicketIdHint, @NonNull TextView tvTitle,
      @NonNull TextView tvTransactionHint, @NonNull TextView tvTransactionId,
      @NonNull TextView tvTransactionTime, @NonNull TextView tvTransactionTimeHint) {
    this.rootView = rootView;
    this.divider = divider;
    this.emptyPageContainer = emptyPageContainer;
    this.ivBack = ivBack;
    this.ivCopy = ivCopy;
    this.ivSettlementStatus = ivSettlementStatus;
    this.llBtn = llBtn;
    this.rvOrderList = rvOrderList;
    this.tvCancel = tvCancel;
    this.tvOrderDetail = tvOrderDetail;
    this.tvPayTime = tvPayTime;
    this.tvPaymentHint = tvPaymentHint;
    this.tvPaymentOption = tvPaymentOption;
    this.tvPaymentOptionHint = tvPaymentOptionHint;
    this.tvPositive = tvPositive;
    this.tvReceivePaymentAmount = tvReceivePaymentAmount;
    this.tvReceivePaymentUnit = tvReceivePaymentUnit;
    this.tvSettlementMethod = tvSettlementMethod;
    this.tvSettlementMethodHint = tvSettlementMethodHint;
    this.tvSettlementStatusHint = tvSettlementStatusHint;
    this.tvShopeepay = tvShopeepay;
    this.tvTicketId = tvTicketId;
    this.tvTicketIdHint = tvTicketIdHint;
    this.tvTitle = tvTitle;
    this.tvTransactionHint = tvTransactionHint;
    this.tvTransactionId = tvTransactionId;
    this.tvTransactionTime = tvTransactionTime;
    this.tvTransactionTimeHint = tvTransactionTimeHint;
  }

  /**
   * Returns the same rootView reference on every call, the view that heads the whole bound tree.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Creates the settlement layout's views and binds them in one step. The result is the same as
   * inflating by hand and then calling bind on the root.
   */
  @NonNull
  public static ActivityCodSettlementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false, so the inflater returns the layout's own root rather than
    // the parent; bind needs that root because it casts it to CoordinatorLayout. Passing parent
    // while not attaching still lets the inflater use it to build the root's layout parameters.
    View root = inflater.inflate(LayoutIds.activity_cod_settlement, parent, false);
    // Attaching is done here by hand, so parent must be non-null whenever attachToParent is true,
    // even though the parameter is marked @Nullable.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds a binding from a view tree that must contain every id looked up below and whose root
   * must be a CoordinatorLayout. Each lookup runs findViewById on rootView, so the views may sit
   * anywhere beneath it. Either every lookup succeeds and the constructor runs, or nothing is
   * built and an exception is thrown.
   */
  @NonNull
  public static ActivityCodSettlementBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so a missing one can be named in the error.
    int id;
    // The labeled block is a single exit for every failed lookup: a null result breaks out to the
    // code after the block with id still holding the id that failed, while success returns from
    // inside the block. For example, if the layout lacked tv_pay_time, the lookups from app_bar
    // through tv_order_detail_hint would pass, id would equal ResourceIds.tv_pay_time at the
    // break, and the message would name that entry.
    missingId: {
      id = ResourceIds.app_bar;
      // findViewById takes its return type from this variable. A view that has this id but an
      // incompatible class therefore fails with ClassCastException at this assignment rather than
      // giving null.
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = ResourceIds.cl_order_list;
      ConstraintLayout clOrderList = rootView.findViewById(id);
      if (clOrderList == null) {
        break missingId;
      }

      id = ResourceIds.cl_settlement_status;
      ConstraintLayout clSettlementStatus = rootView.findViewById(id);
      if (clSettlementStatus == null) {
        break missingId;
      }

      // The root is cast partway through the lookups. A root of another type throws
      // ClassCastException only after app_bar, cl_order_list and cl_settlement_status have all
      // been found; if one of those is missing, its NullPointerException is thrown first.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = ResourceIds.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ResourceIds.empty_page_container;
      LinearLayout emptyPageContainer = rootView.findViewById(id);
      if (emptyPageContainer == null) {
        break missingId;
      }

      id = ResourceIds.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = ResourceIds.ivCopy;
      ImageView ivCopy = rootView.findViewById(id);
      if (ivCopy == null) {
        break missingId;
      }

      id = ResourceIds.iv_settlement_status;
      ImageView ivSettlementStatus = rootView.findViewById(id);
      if (ivSettlementStatus == null) {
        break missingId;
      }

      id = ResourceIds.ll_btn;
      LinearLayout llBtn = rootView.findViewById(id);
      if (llBtn == null) {
        break missingId;
      }

      id = ResourceIds.rv_order_list;
      RecyclerView rvOrderList = rootView.findViewById(id);
      if (rvOrderList == null) {
        break missingId;
      }

      id = ResourceIds.space;
      View space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = ResourceIds.top_bg_view;
      View topBgView = rootView.findViewById(id);
      if (topBgView == null) {
        break missingId;
      }

      id = ResourceIds.tv_cancel;
      PdaTextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = ResourceIds.tv_order_detail;
      TextView tvOrderDetail = rootView.findViewById(id);
      if (tvOrderDetail == null) {
        break missingId;
      }

      id = ResourceIds.tv_order_detail_hint;
      TextView tvOrderDetailHint = rootView.findViewById(id);
      if (tvOrderDetailHint == null) {
        break missingId;
      }

      id = ResourceIds.tv_pay_time;
      TextView tvPayTime = rootView.findViewById(id);
      if (tvPayTime == null) {
        break missingId;
      }

      id = ResourceIds.tv_payment_hint;
      TextView tvPaymentHint = rootView.findViewById(id);
      if (tvPaymentHint == null) {
        break missingId;
      }

      id = ResourceIds.tvPaymentOption;
      TextView tvPaymentOption = rootView.findViewById(id);
      if (tvPaymentOption == null) {
        break missingId;
      }

      id = ResourceIds.tvPaymentOptionHint;
      TextView tvPaymentOptionHint = rootView.findViewById(id);
      if (tvPaymentOptionHint == null) {
        break missingId;
      }

      id = ResourceIds.tv_positive;
      PdaTextView tvPositive = rootView.findViewById(id);
      if (tvPositive == null) {
        break missingId;
      }

      id = ResourceIds.tv_receive_payment_amount;
      TextView tvReceivePaymentAmount = rootView.findViewById(id);
      if (tvReceivePaymentAmount == null) {
        break missingId;
      }

      id = ResourceIds.tv_receive_payment_unit;
      TextView tvReceivePaymentUnit = rootView.findViewById(id);
      if (tvReceivePaymentUnit == null) {
        break missingId;
      }

      id = ResourceIds.tvSettlementMethod;
      TextView tvSettlementMethod = rootView.findViewById(id);
      if (tvSettlementMethod == null) {
        break missingId;
      }

      id = ResourceIds.tvSettlementMethodHint;
      TextView tvSettlementMethodHint = rootView.findViewById(id);
      if (tvSettlementMethodHint == null) {
        break missingId;
      }

      id = ResourceIds.tv_settlement_status_hint;
      TextView tvSettlementStatusHint = rootView.findViewById(id);
      if (tvSettlementStatusHint == null) {
        break missingId;
      }

      id = ResourceIds.tv_shopeepay;
      TextView tvShopeepay = rootView.findViewById(id);
      if (tvShopeepay == null) {
        break missingId;
      }

      id = ResourceIds.tvTicketId;
      TextView tvTicketId = rootView.findViewById(id);
      if (tvTicketId == null) {
        break missingId;
      }

      id = ResourceIds.tvTicketIdHint;
      TextView tvTicketIdHint = rootView.findViewById(id);
      if (tvTicketIdHint == null) {
        break missingId;
      }

      id = ResourceIds.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ResourceIds.tv_transaction_hint;
      TextView tvTransactionHint = rootView.findViewById(id);
      if (tvTransactionHint == null) {
        break missingId;
      }

      id = ResourceIds.tv_transaction_id;
      TextView tvTransactionId = rootView.findViewById(id);
      if (tvTransactionId == null) {
        break missingId;
      }

      id = ResourceIds.tvTransactionTime;
      TextView tvTransactionTime = rootView.findViewById(id);
      if (tvTransactionTime == null) {
        break missingId;
      }

      id = ResourceIds.tvTransactionTimeHint;
      TextView tvTransactionTimeHint = rootView.findViewById(id);
      if (tvTransactionTimeHint == null) {
        break missingId;
      }

      // rootView is cast again here for the root field. The same object is also passed as
      // coordinatorLayout, so both arguments refer to one view.
      return new ActivityCodSettlementBinding((CoordinatorLayout) rootView, appBarLayout,
          clOrderList, clSettlementStatus, coordinatorLayout, divider, emptyPageContainer, ivBack,
          ivCopy, ivSettlementStatus, llBtn, rvOrderList, space, topBgView, tvCancel, tvOrderDetail,
          tvOrderDetailHint, tvPayTime, tvPaymentHint, tvPaymentOption, tvPaymentOptionHint,
          tvPositive, tvReceivePaymentAmount, tvReceivePaymentUnit, tvSettlementMethod,
          tvSettlementMethodHint, tvSettlementStatusHint, tvShopeepay, tvTicketId, tvTicketIdHint,
          tvTitle, tvTransactionHint, tvTransactionId, tvTransactionTime, tvTransactionTimeHint);
    }
    // This is reached only through a break, so id holds the first id that was not found.
    // getResourceName turns that number into the resource entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails here, at bind time, instead of surfacing later as a null field, which
    // the @NonNull fields would not allow.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
