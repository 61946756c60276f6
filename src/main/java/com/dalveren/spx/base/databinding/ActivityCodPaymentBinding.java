/*
 * Holds direct, typed references to the views of the LayoutIds.activity_cod_payment layout, so
 * callers reach them as fields instead of searching the view tree each time. inflate builds the
 * tree and hands its root to bind, and bind can also be called on a root that was inflated some
 * other way. bind looks up every required id with findViewById in a fixed order, wraps three
 * included rows in ItemPaychannelWithIconBinding, and passes everything to the constructor. The
 * first lookup that finds nothing stops the process with a NullPointerException naming that
 * resource. All fields are final, so a binding keeps the views that existed when bind ran and does
 * not see views swapped into the tree later.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

/**
 * Implements ViewBinding, so getRoot must return the top of the bound tree. Every field is final
 * and set once in the constructor, which bind calls only after all of its lookups have succeeded.
 */
public final class ActivityCodPaymentBinding implements ViewBinding {
  /**
   * Top view of the inflated layout. bind requires it to be a CoordinatorLayout, and getRoot hands
   * back this same object.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * bind looks up app_bar first, so binding a root from an unrelated layout usually fails with a
   * message naming app_bar.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final CheckBox cbExpandOrder;

  @NonNull
  public final ConstraintLayout clFinishPayment;

  @NonNull
  public final ConstraintLayout clPayChannel;

  @NonNull
  public final ConstraintLayout clPaymentFailedAction;

  @NonNull
  public final ConstraintLayout clPendingPayment;

  @NonNull
  public final ConstraintLayout clPendingPaymentMore;

  @NonNull
  public final ConstraintLayout clTransactionInfo;

  @NonNull
  public final View dividerFailedAction;

  @NonNull
  public final View dividerOrderCount;

  /**
   * Holds the binding that ItemPaychannelWithIconBinding.bind built from the view found at
   * item_first_pay_channel, not that view itself. The next two fields follow the same pattern with
   * their own ids.
   */
  @NonNull
  public final ItemPaychannelWithIconBinding itemFirstPayChannel;

  @NonNull
  public final ItemPaychannelWithIconBinding itemSecondPayChannel;

  @NonNull
  public final ItemPaychannelWithIconBinding itemThirdPayChannel;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPaymentQrcode;

  @NonNull
  public final ImageView ivPaymentResult;

  @NonNull
  public final ImageView ivQrcodeRefresh;

  @NonNull
  public final ImageView ivQrcodeTimeoutIcon;

  @NonNull
  public final ImageView ivQrcodeTimeoutMask;

  @NonNull
  public final ImageView ivShopeePayLogo;

  @NonNull
  public final LinearLayout llOrderList;

  @NonNull
  public final LinearLayout llSaveQrCode;

  @NonNull
  public final RelativeLayout rlOrderCount;

  /**
   * bind finds this RecyclerView but sets no adapter or layout manager on it, so whoever uses the
   * binding has to configure it.
   */
  @NonNull
  public final RecyclerView rvOrderList;

  @NonNull
  public final TextView tvExpireTime;

  @NonNull
  public final TextView tvExpireTimeHint;

  @NonNull
  public final TextView tvFailedRefresh;

  @NonNull
  public final TextView tvFailedSwitchCash;

  @NonNull
  public final TextView tvOrderCount;

  @NonNull
  public final TextView tvOrderReceiver;

  @NonNull
  public final TextView tvPayChannel;

  @NonNull
  public final TextView tvPayChannelDesc;

  @NonNull
  public final TextView tvPayTime;

  @NonNull
  public final TextView tvPaymentAmount;

  @NonNull
  public final TextView tvPaymentHint;

  @NonNull
  public final TextView tvPaymentResultDesc;

  @NonNull
  public final TextView tvPaymentResultHint;

  @NonNull
  public final TextView tvPaymentUnit;

  @NonNull
  public final TextView tvQrcodeHint;

  @NonNull
  public final TextView tvReceivePaymentAmount;

  @NonNull
  public final TextView tvReceivePaymentUnit;

  @NonNull
  public final TextView tvShopeepay;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTransactionId;

  @NonNull
  public final TextView tvTransactionIdHint;

  @NonNull
  public final TextView tvTransactionTime;

  /**
   * Many parameters share a type, so bind must pass them in exactly this order. Swapping two
   * TextView arguments still compiles but stores the wrong view in a field, and nothing here
   * detects it.
   */
  public ActivityCodPaymentBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull Button btnNext, @NonNull CheckBox cbExpandOrder,
      @NonNull ConstraintLayout clFinishPayment, @NonNull ConstraintLayout clPayChannel,
      @NonNull ConstraintLayout clPaymentFailedAction,
      @NonNull ConstraintLayout clPendingPayment, @NonNull ConstraintLayout clPendingPaymentMore,
      @NonNull ConstraintLayout clTransactionInfo, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull View divider, @NonNull View dividerFailedAction, @NonNull View dividerOrderCount,
      @NonNull ItemPaychannelWithIconBinding itemFirstPayChannel,
      @NonNull ItemPaychannelWithIconBinding itemSecondPayChannel,
      @NonNull ItemPaychannelWithIconBinding itemThirdPayChannel, @NonNull ImageView ivBack,
      @NonNull ImageView ivPaymentQrcode, @NonNull ImageView ivPaymentResult,
      @NonNull ImageView ivQrcodeRefresh, @NonNull ImageView ivQrcodeTimeoutIcon,
      @NonNull ImageView ivQrcodeTimeoutMask, @NonNull ImageView ivSaveImage,
      @NonNull ImageView ivShopeePayLogo, @NonNull LinearLayout llOrderList,
      @NonNull LinearLayout llSaveQrCode, @NonNull View loadingDivider,
      @NonNull RelativeLayout rlOrderCount, @NonNull RecyclerView rvOrderList,
      @NonNull ScrollView scrollView2, @NonNull View space, @NonNull View topBgView,
      @NonNull TextView tvExpireTime, @NonNull TextView tvExpireTimeHint,
      @NonNull TextView tvFailedRefresh, @NonNull TextView tvFailedSwitchCash,
      @NonNull TextView tvNmidHint, @NonNull TextView tvNmidNum, @NonNull TextView tvOrderCount,
      @NonNull TextView tvOrderReceiver, @NonNull TextView tvPayChannel,
      @NonNull TextView tvPayChannelDesc, @NonNull TextView tvPayTime,
      @NonNull TextView tvPaymentAmount, @NonNull TextView tvPaymentHint,
      @NonNull TextView tvPaymentResultDesc, @NonNull TextView tvPaymentResultHint,
      @NonNull TextView tvPaymentUnit, @NonNull TextView tvQrcodeHint,
      @NonNull TextView tvReceivePaymentAmount, @NonNull TextView tvReceivePaymentUnit,
      @NonNull TextView tvSaveImage, @NonNull TextView tvShopeepay, @NonNull TextView tvTitle,
      @NonNull TextView tvTransactionId, @NonNull TextView tvTransactionIdHint,
      @NonNull TextView tvTransactionTime) {
    // Plain assignments with no checks. The androidx @NonNull annotations are not enforced at
    // runtime, so any caller other than bind must make sure it passes non-null views itself.
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnNext = btnNext;
    this.cbExpandOrder = cbExpandOrder;
    this.clFinishPayment = clFinishPayment;
    this.clPayChannel = clPayChannel;
    this.clPaymentFailedAction = clPaymentFailedAction;
    this.clPendingPayment = clPendingPayment;
    this.clPendingPaymentMore = clPendingPaymentMore;
    this.clTransactionInfo = clTransactionInfo;
    this.dividerFailedAction = dividerFailedAction;
    this.dividerOrderCount = dividerOrderCount;
    // Storing the nested binding objects keeps each included row's inner views reachable through
    // the binding rather than through a raw View.
    this.itemFirstPayChannel = itemFirstPayChannel;
    this.itemSecondPayChannel = itemSecondPayChannel;
    this.itemThirdPayChannel = itemThirdPayChannel;
    this.ivBack = ivBack;
    this.ivPaymentQrcode = ivPaymentQrcode;
    this.ivPaymentResult = ivPaymentResult;
    this.ivQrcodeRefresh = ivQrcodeRefresh;
    this.ivQrcodeTimeoutIcon = ivQrcodeTimeoutIcon;
    this.ivQrcodeTimeoutMask = ivQrcodeTimeoutMask;
    this.ivShopeePayLogo = ivShopeePayLogo;
    this.llOrderList = llOrderList;
    this.llSaveQrCode = llSaveQrCode;
    this.rlOrderCount = rlOrderCount;
    this.rvOrderList = rvOrderList;
    this.tvExpireTime = tvExpireTime;
    this.tvExpireTimeHint = tvExpireTimeHint;
    this.tvFailedRefresh = tvFailedRefresh;
    this.tvFailedSwitchCash = tvFailedSwitchCash;
    this.tvOrderCount = tvOrderCount;
    this.tvOrderReceiver = tvOrderReceiver;
    this.tvPayChannel = tvPayChannel;
    this.tvPayChannelDesc = tvPayChannelDesc;
    this.tvPayTime = tvPayTime;
    this.tvPaymentAmount = tvPaymentAmount;
    this.tvPaymentHint = tvPaymentHint;
    this.tvPaymentResultDesc = tvPaymentResultDesc;
    this.tvPaymentResultHint = tvPaymentResultHint;
    this.tvPaymentUnit = tvPaymentUnit;
    this.tvQrcodeHint = tvQrcodeHint;
    this.tvReceivePaymentAmount = tvReceivePaymentAmount;
    this.tvReceivePaymentUnit = tvReceivePaymentUnit;
    this.tvShopeepay = tvShopeepay;
    this.tvTitle = tvTitle;
    this.tvTransactionId = tvTransactionId;
    this.tvTransactionIdHint = tvTransactionIdHint;
    this.tvTransactionTime = tvTransactionTime;
  }

  /**
   * Covariant override that narrows ViewBinding.getRoot's View to CoordinatorLayout. It returns
   * the exact object passed to the constructor and does no lookup.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout, optionally attaches it to parent, and binds the result. parent may be
   * null only when attachToParent is false. With attachToParent true and parent null,
   * parent.addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityCodPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the call returns the layout's own root rather
    // than parent. LayoutInflater still uses a non-null parent to build the root's layout params,
    // so passing parent matters even when not attaching.
    View root = inflater.inflate(LayoutIds.activity_cod_payment, parent, false);
    // Attaching is done by hand after inflation, so the value returned above stays the layout root
    // that bind needs, whatever attachToParent is.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches root's own subtree, so its result is the same whether or not root was just
    // added to parent. A missing view surfaces here as bind's NullPointerException, after any
    // addView has already happened.
    return bind(root);
  }

  /**
   * Builds a binding from a root that is already inflated. Every id looked up below must resolve
   * inside rootView's subtree, or the method throws. When several are missing, only the first one
   * in this lookup order is reported.
   */
  @NonNull
  public static ActivityCodPaymentBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // id is reassigned before every lookup, so whenever a break leaves the block it still holds
      // the id that failed. For example, if app_bar and btn_next are found but cbExpandOrder is
      // not, the break leaves id equal to ViewIds.cbExpandOrder and the message names that
      // resource.
      id = ViewIds.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = ViewIds.btn_next;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = ViewIds.cbExpandOrder;
      CheckBox cbExpandOrder = rootView.findViewById(id);
      if (cbExpandOrder == null) {
        break missingId;
      }

      id = ViewIds.cl_finish_payment;
      ConstraintLayout clFinishPayment = rootView.findViewById(id);
      if (clFinishPayment == null) {
        break missingId;
      }

      id = ViewIds.clPayChannel;
      ConstraintLayout clPayChannel = rootView.findViewById(id);
      if (clPayChannel == null) {
        break missingId;
      }

      id = ViewIds.clPaymentFailedAction;
      ConstraintLayout clPaymentFailedAction = rootView.findViewById(id);
      if (clPaymentFailedAction == null) {
        break missingId;
      }

      id = ViewIds.cl_pending_payment;
      ConstraintLayout clPendingPayment = rootView.findViewById(id);
      if (clPendingPayment == null) {
        break missingId;
      }

      id = ViewIds.cl_pending_payment_more;
      ConstraintLayout clPendingPaymentMore = rootView.findViewById(id);
      if (clPendingPaymentMore == null) {
        break missingId;
      }

      id = ViewIds.clTransactionInfo;
      ConstraintLayout clTransactionInfo = rootView.findViewById(id);
      if (clTransactionInfo == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root of another type throws ClassCastException here,
      // but only after the nine lookups above succeed, because a missing view breaks out first and
      // is reported instead.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = ViewIds.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.dividerFailedAction;
      View dividerFailedAction = rootView.findViewById(id);
      if (dividerFailedAction == null) {
        break missingId;
      }

      id = ViewIds.dividerOrderCount;
      View dividerOrderCount = rootView.findViewById(id);
      if (dividerOrderCount == null) {
        break missingId;
      }

      // Included rows are found as plain Views and wrapped only after the null check. A missing
      // include is therefore reported under its own id and is never passed to
      // ItemPaychannelWithIconBinding.bind.
      id = ViewIds.item_first_pay_channel;
      View itemFirstPayChannel = rootView.findViewById(id);
      if (itemFirstPayChannel == null) {
        break missingId;
      }
      // Any failure inside the nested bind comes from that class and propagates unchanged. It does
      // not go through this method's missing-id path.
      ItemPaychannelWithIconBinding binditemFirstPayChannel = ItemPaychannelWithIconBinding.bind(itemFirstPayChannel);

      id = ViewIds.item_second_pay_channel;
      View itemSecondPayChannel = rootView.findViewById(id);
      if (itemSecondPayChannel == null) {
        break missingId;
      }
      ItemPaychannelWithIconBinding binditemSecondPayChannel = ItemPaychannelWithIconBinding.bind(itemSecondPayChannel);

      id = ViewIds.item_third_pay_channel;
      View itemThirdPayChannel = rootView.findViewById(id);
      if (itemThirdPayChannel == null) {
        break missingId;
      }
      ItemPaychannelWithIconBinding binditemThirdPayChannel = ItemPaychannelWithIconBinding.bind(itemThirdPayChannel);

      id = ViewIds.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = ViewIds.ivPaymentQrcode;
      ImageView ivPaymentQrcode = rootView.findViewById(id);
      if (ivPaymentQrcode == null) {
        break missingId;
      }

      id = ViewIds.ivPaymentResult;
      ImageView ivPaymentResult = rootView.findViewById(id);
      if (ivPaymentResult == null) {
        break missingId;
      }

      id = ViewIds.ivQrcodeRefresh;
      ImageView ivQrcodeRefresh = rootView.findViewById(id);
      if (ivQrcodeRefresh == null) {
        break missingId;
      }

      id = ViewIds.iv_qrcode_timeout_icon;
      ImageView ivQrcodeTimeoutIcon = rootView.findViewById(id);
      if (ivQrcodeTimeoutIcon == null) {
        break missingId;
      }

      id = ViewIds.iv_qrcode_timeout_mask;
      ImageView ivQrcodeTimeoutMask = rootView.findViewById(id);
      if (ivQrcodeTimeoutMask == null) {
        break missingId;
      }

      // Required like every other id in this block. A layout without iv_save_image makes every
      // call to bind throw, even though the returned binding offers no field for that view.
      id = ViewIds.iv_save_image;
      ImageView ivSaveImage = rootView.findViewById(id);
      if (ivSaveImage == null) {
        break missingId;
      }

      id = ViewIds.ivShopeePayLogo;
      ImageView ivShopeePayLogo = rootView.findViewById(id);
      if (ivShopeePayLogo == null) {
        break missingId;
      }

      id = ViewIds.ll_order_list;
      LinearLayout llOrderList = rootView.findViewById(id);
      if (llOrderList == null) {
        break missingId;
      }

      id = ViewIds.ll_save_qr_code;
      LinearLayout llSaveQrCode = rootView.findViewById(id);
      if (llSaveQrCode == null) {
        break missingId;
      }

      id = ViewIds.loading_divider;
      View loadingDivider = rootView.findViewById(id);
      if (loadingDivider == null) {
        break missingId;
      }

      id = ViewIds.rl_order_count;
      RelativeLayout rlOrderCount = rootView.findViewById(id);
      if (rlOrderCount == null) {
        break missingId;
      }

      id = ViewIds.rv_order_list;
      RecyclerView rvOrderList = rootView.findViewById(id);
      if (rvOrderList == null) {
        break missingId;
      }

      id = ViewIds.scrollView2;
      ScrollView scrollView2 = rootView.findViewById(id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = ViewIds.space;
      View space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = ViewIds.top_bg_view;
      View topBgView = rootView.findViewById(id);
      if (topBgView == null) {
        break missingId;
      }

      id = ViewIds.tv_expire_time;
      TextView tvExpireTime = rootView.findViewById(id);
      if (tvExpireTime == null) {
        break missingId;
      }

      id = ViewIds.tv_expire_time_hint;
      TextView tvExpireTimeHint = rootView.findViewById(id);
      if (tvExpireTimeHint == null) {
        break missingId;
      }

      id = ViewIds.tvFailedRefresh;
      TextView tvFailedRefresh = rootView.findViewById(id);
      if (tvFailedRefresh == null) {
        break missingId;
      }

      id = ViewIds.tvFailedSwitchCash;
      TextView tvFailedSwitchCash = rootView.findViewById(id);
      if (tvFailedSwitchCash == null) {
        break missingId;
      }

      // The same rule applies to tv_nmid_hint and tv_nmid_num: both must exist in the layout for
      // bind to return normally.
      id = ViewIds.tv_nmid_hint;
      TextView tvNmidHint = rootView.findViewById(id);
      if (tvNmidHint == null) {
        break missingId;
      }

      id = ViewIds.tv_nmid_num;
      TextView tvNmidNum = rootView.findViewById(id);
      if (tvNmidNum == null) {
        break missingId;
      }

      id = ViewIds.tv_order_count;
      TextView tvOrderCount = rootView.findViewById(id);
      if (tvOrderCount == null) {
        break missingId;
      }

      id = ViewIds.tv_order_receiver;
      TextView tvOrderReceiver = rootView.findViewById(id);
      if (tvOrderReceiver == null) {
        break missingId;
      }

      id = ViewIds.tvPayChannel;
      TextView tvPayChannel = rootView.findViewById(id);
      if (tvPayChannel == null) {
        break missingId;
      }

      id = ViewIds.tvPayChannelDesc;
      TextView tvPayChannelDesc = rootView.findViewById(id);
      if (tvPayChannelDesc == null) {
        break missingId;
      }

      id = ViewIds.tv_pay_time;
      TextView tvPayTime = rootView.findViewById(id);
      if (tvPayTime == null) {
        break missingId;
      }

      id = ViewIds.tvPaymentAmount;
      TextView tvPaymentAmount = rootView.findViewById(id);
      if (tvPaymentAmount == null) {
        break missingId;
      }

      id = ViewIds.tv_payment_hint;
      TextView tvPaymentHint = rootView.findViewById(id);
      if (tvPaymentHint == null) {
        break missingId;
      }

      id = ViewIds.tvPaymentResultDesc;
      TextView tvPaymentResultDesc = rootView.findViewById(id);
      if (tvPaymentResultDesc == null) {
        break missingId;
      }

      id = ViewIds.tvPaymentResultHint;
      TextView tvPaymentResultHint = rootView.findViewById(id);
      if (tvPaymentResultHint == null) {
        break missingId;
      }

      id = ViewIds.tvPaymentUnit;
      TextView tvPaymentUnit = rootView.findViewById(id);
      if (tvPaymentUnit == null) {
        break missingId;
      }

      id = ViewIds.tv_qrcode_hint;
      TextView tvQrcodeHint = rootView.findViewById(id);
      if (tvQrcodeHint == null) {
        break missingId;
      }

      id = ViewIds.tvReceivePaymentAmount;
      TextView tvReceivePaymentAmount = rootView.findViewById(id);
      if (tvReceivePaymentAmount == null) {
        break missingId;
      }

      id = ViewIds.tvReceivePaymentUnit;
      TextView tvReceivePaymentUnit = rootView.findViewById(id);
      if (tvReceivePaymentUnit == null) {
        break missingId;
      }

      id = ViewIds.tv_save_image;
      TextView tvSaveImage = rootView.findViewById(id);
      if (tvSaveImage == null) {
        break missingId;
      }

      id = ViewIds.tv_shopeepay;
      TextView tvShopeepay = rootView.findViewById(id);
      if (tvShopeepay == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.tvTransactionId;
      TextView tvTransactionId = rootView.findViewById(id);
      if (tvTransactionId == null) {
        break missingId;
      }

      id = ViewIds.tvTransactionIdHint;
      TextView tvTransactionIdHint = rootView.findViewById(id);
      if (tvTransactionIdHint == null) {
        break missingId;
      }

      id = ViewIds.tv_transaction_time;
      TextView tvTransactionTime = rootView.findViewById(id);
      if (tvTransactionTime == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. rootView is cast again for the
      // first argument while coordinatorLayout fills a later one, so both refer to the same
      // object.
      return new ActivityCodPaymentBinding((CoordinatorLayout) rootView, appBar, btnNext,
          cbExpandOrder, clFinishPayment, clPayChannel, clPaymentFailedAction, clPendingPayment,
          clPendingPaymentMore, clTransactionInfo, coordinatorLayout, divider, dividerFailedAction,
          dividerOrderCount, binditemFirstPayChannel, binditemSecondPayChannel,
          binditemThirdPayChannel, ivBack, ivPaymentQrcode, ivPaymentResult, ivQrcodeRefresh,
          ivQrcodeTimeoutIcon, ivQrcodeTimeoutMask, ivSaveImage, ivShopeePayLogo, llOrderList,
          llSaveQrCode, loadingDivider, rlOrderCount, rvOrderList, scrollView2, space, topBgView,
          tvExpireTime, tvExpireTimeHint, tvFailedRefresh, tvFailedSwitchCash, tvNmidHint,
          tvNmidNum, tvOrderCount, tvOrderReceiver, tvPayChannel, tvPayChannelDesc, tvPayTime,
          tvPaymentAmount, tvPaymentHint, tvPaymentResultDesc, tvPaymentResultHint, tvPaymentUnit,
          tvQrcodeHint, tvReceivePaymentAmount, tvReceivePaymentUnit, tvSaveImage, tvShopeepay,
          tvTitle, tvTransactionId, tvTransactionIdHint, tvTransactionTime);
    }
    // Reached only through a break, with id holding the failed lookup. getResourceName turns the
    // numeric id into its full package:type/entry name, so the message identifies the view rather
    // than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so neither bind nor inflate declares it, and nothing in this
    // class catches it. It propagates to whichever code asked for the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
