/*
 * Binds the wallet overview layout and gives typed access to its balance, bank-account, today's
 * income and deduction figures, their tip texts, an estimate popup and the transaction and
 * withdraw entries. The one-argument inflate delegates to the three-argument form with no parent
 * and no attachment. That form inflates the tree and passes it to bind. bind resolves each ID in a
 * fixed order and either builds the binding or throws, naming the first missing ID.
 */
package com.dalveren.spx.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.ui.widget.ScCommonTitle;
import com.dalveren.spx.wallet.WalletLayouts;
import com.dalveren.spx.wallet.WalletResourceIds;

/**
 * Binding for the wallet overview layout, with a RelativeLayout root. bind checks 26 views but
 * exposes only 21. bottomBarrier, dividerOne, dividerTwo, viewBgLeft and viewBgRight must exist
 * in the layout but are not kept.
 */
public final class WalletActivityWalletOverviewBinding implements ViewBinding {
  /**
   * Narrowed from ViewBinding's View return type, so getRoot hands callers a RelativeLayout
   * directly.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * bgPopup is a plain View, so any view class at bg_popup passes the lookup.
   */
  @NonNull
  public final View bgPopup;

  @NonNull
  public final ScCommonTitle commonTitle;

  /**
   * Here content_container must be a ConstraintLayout. The transaction-detail binding reads the
   * same ID constant as a FrameLayout, so each layout must use the type its binding expects, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final CardView cvTodayEstimatePopup;

  @NonNull
  public final ImageView ivTodayEstimatePopup;

  @NonNull
  public final ImageView ivTodayEstimateTip;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBalanceTip;

  @NonNull
  public final TextView tvBankAccount;

  @NonNull
  public final TextView tvSubDeduction1;

  @NonNull
  public final TextView tvSubDeduction2;

  @NonNull
  public final TextView tvSubIncome1;

  @NonNull
  public final TextView tvSubIncome2;

  @NonNull
  public final TextView tvTodayDeduction;

  @NonNull
  public final TextView tvTodayIncome;

  public final TextView tvDeductionTip;

  public final TextView tvIncomeTip;

  public final TextView tvTodayEstimateTip;

  @NonNull
  public final TextView tvTodayLastUpdateTime;

  @NonNull
  public final TextView tvTransaction;

  @NonNull
  public final TextView tvWithdraw;

  /**
   * Parameters follow bind's lookup order, not the field order. Most of them are TextViews, so a
   * swapped argument compiles and silently binds the wrong view.
   */
  public WalletActivityWalletOverviewBinding(@NonNull RelativeLayout rootView,
      @NonNull View bgPopup, @NonNull Barrier bottomBarrier, @NonNull ScCommonTitle commonTitle,
      @NonNull ConstraintLayout contentContainer, @NonNull CardView cvTodayEstimatePopup,
      @NonNull View dividerOne, @NonNull View dividerTwo, @NonNull ImageView ivTodayEstimatePopup,
      @NonNull ImageView ivTodayEstimateTip, @NonNull TextView tvBalance,
      @NonNull TextView tvBalanceTip, @NonNull TextView tvBankAccount,
      @NonNull TextView tvDeductionTip, @NonNull TextView tvIncomeTip,
      @NonNull TextView tvSubDeduction1, @NonNull TextView tvSubDeduction2,
      @NonNull TextView tvSubIncome1, @NonNull TextView tvSubIncome2,
      @NonNull TextView tvTodayDeduction, @NonNull TextView tvTodayEstimateTip,
      @NonNull TextView tvTodayIncome, @NonNull TextView tvTodayLastUpdateTime,
      @NonNull TextView tvTransaction, @NonNull TextView tvWithdraw, @NonNull View viewBgLeft,
      @NonNull View viewBgRight) {
    // The assignment order differs from the parameter list: the three tip fields are set after
    // tvTodayIncome. Each final field is still assigned exactly once.
    this.rootView = rootView;
    this.bgPopup = bgPopup;
    this.commonTitle = commonTitle;
    this.contentContainer = contentContainer;
    this.cvTodayEstimatePopup = cvTodayEstimatePopup;
    this.ivTodayEstimatePopup = ivTodayEstimatePopup;
    this.ivTodayEstimateTip = ivTodayEstimateTip;
    this.tvBalance = tvBalance;
    this.tvBalanceTip = tvBalanceTip;
    this.tvBankAccount = tvBankAccount;
    this.tvSubDeduction1 = tvSubDeduction1;
    this.tvSubDeduction2 = tvSubDeduction2;
    this.tvSubIncome1 = tvSubIncome1;
    this.tvSubIncome2 = tvSubIncome2;
    this.tvTodayDeduction = tvTodayDeduction;
    this.tvTodayIncome = tvTodayIncome;
    this.tvDeductionTip = tvDeductionTip;
    this.tvIncomeTip = tvIncomeTip;
    this.tvTodayEstimateTip = tvTodayEstimateTip;
    this.tvTodayLastUpdateTime = tvTodayLastUpdateTime;
    this.tvTransaction = tvTransaction;
    this.tvWithdraw = tvWithdraw;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the inflater applies no parent layout params to the root, and the result is
   * left unattached for the caller to place.
   */
  @NonNull
  public static WalletActivityWalletOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletActivityWalletOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's own root rather than parent, and that
    // root is what bind casts to RelativeLayout.
    View root = inflater.inflate(WalletLayouts.wallet_activity_wallet_overview, parent, false);
    // The one-argument overload never enters this branch. With the three-argument form, true needs
    // a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletActivityWalletOverviewBinding bind(@NonNull View rootView) {
    // The first view that cannot be found ends the lookup and its ID is reported.
    int id;
    // Example: if divider_two and tv_withdraw are both missing, the lookup stops at divider_two,
    // the 7th ID, and the message names it. tv_withdraw is never searched.
    missingId: {
      id = WalletResourceIds.bg_popup;
      View bgPopup = rootView.findViewById(id);
      if (bgPopup == null) {
        break missingId;
      }

      // The view at this ID must exist and be a ConstraintLayout Barrier, even though nothing
      // keeps it afterwards.
      id = WalletResourceIds.bottom_barrier;
      Barrier bottomBarrier = rootView.findViewById(id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = WalletResourceIds.common_title;
      ScCommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = WalletResourceIds.content_container;
      ConstraintLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = WalletResourceIds.cv_today_estimate_popup;
      CardView cvTodayEstimatePopup = rootView.findViewById(id);
      if (cvTodayEstimatePopup == null) {
        break missingId;
      }

      id = WalletResourceIds.divider_one;
      View dividerOne = rootView.findViewById(id);
      if (dividerOne == null) {
        break missingId;
      }

      id = WalletResourceIds.divider_two;
      View dividerTwo = rootView.findViewById(id);
      if (dividerTwo == null) {
        break missingId;
      }

      // The popup and tip icons are both ImageViews, so swapping their IDs in the layout would
      // still pass these lookups.
      id = WalletResourceIds.iv_today_estimate_popup;
      ImageView ivTodayEstimatePopup = rootView.findViewById(id);
      if (ivTodayEstimatePopup == null) {
        break missingId;
      }

      id = WalletResourceIds.iv_today_estimate_tip;
      ImageView ivTodayEstimateTip = rootView.findViewById(id);
      if (ivTodayEstimateTip == null) {
        break missingId;
      }

      id = WalletResourceIds.tv_balance;
      TextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = WalletResourceIds.tv_balance_tip;
      TextView tvBalanceTip = rootView.findViewById(id);
      if (tvBalanceTip == null) {
        break missingId;
      }

      id = WalletResourceIds.tv_bank_account;
      TextView tvBankAccount = rootView.findViewById(id);
      if (tvBankAccount == null) {
        break missingId;
      }

      id = WalletResourceIds.tv_deduction_tip;
      TextView tvDeductionTip = rootView.findViewById(id);
      if (tvDeductionTip == null) {
        break missingId;
      }

      id = WalletResourceIds.tv_income_tip;
      TextView tvIncomeTip = rootView.findViewById(id);
      if (tvIncomeTip == null) {
        break missingId;
      }

      id = WalletResourceIds.tvSubDeduction1;
      TextView tvSubDeduction1 = rootView.findViewById(id);
      if (tvSubDeduction1 == null) {
        break missingId;
      }

      id = WalletResourceIds.tvSubDeduction2;
      TextView tvSubDeduction2 = rootView.findViewById(id);
      if (tvSubDeduction2 == null) {
        break missingId;
      }

      id = WalletResourceIds.tvSubIncome1;
      TextView tvSubIncome1 = rootView.findViewById(id);
      if (tvSubIncome1 == null) {
        break missingId;
      }

      id = WalletResourceIds.tvSubIncome2;
      TextView tvSubIncome2 = rootView.findViewById(id);
      if (tvSubIncome2 == null) {
        break missingId;
      }

      id = WalletResourceIds.tv_today_deduction;
      TextView tvTodayDeduction = rootView.findViewById(id);
      if (tvTodayDeduction == null) {
        break missingId;
      }

      // This TextView ID is distinct from iv_today_estimate_tip, the ImageView checked earlier;
      // both must exist.
      id = WalletResourceIds.tv_today_estimate_tip;
      TextView tvTodayEstimateTip = rootView.findViewById(id);
      if (tvTodayEstimateTip == null) {
        break missingId;
      }

      id = WalletResourceIds.tv_today_income;
      TextView tvTodayIncome = rootView.findViewById(id);
      if (tvTodayIncome == null) {
        break missingId;
      }

      id = WalletResourceIds.tv_today_last_update_time;
      TextView tvTodayLastUpdateTime = rootView.findViewById(id);
      if (tvTodayLastUpdateTime == null) {
        break missingId;
      }

      id = WalletResourceIds.tv_transaction;
      TextView tvTransaction = rootView.findViewById(id);
      if (tvTransaction == null) {
        break missingId;
      }

      id = WalletResourceIds.tv_withdraw;
      TextView tvWithdraw = rootView.findViewById(id);
      if (tvWithdraw == null) {
        break missingId;
      }

      // viewBgLeft and viewBgRight are the last two checks, so a layout missing only one of them
      // fails after all 24 earlier lookups have succeeded.
      id = WalletResourceIds.view_bg_left;
      View viewBgLeft = rootView.findViewById(id);
      if (viewBgLeft == null) {
        break missingId;
      }

      id = WalletResourceIds.view_bg_right;
      View viewBgRight = rootView.findViewById(id);
      if (viewBgRight == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, for example when
      // bind is given a child view rather than the layout's root.
      return new WalletActivityWalletOverviewBinding((RelativeLayout) rootView, bgPopup,
          bottomBarrier, commonTitle, contentContainer, cvTodayEstimatePopup, dividerOne,
          dividerTwo, ivTodayEstimatePopup, ivTodayEstimateTip, tvBalance, tvBalanceTip,
          tvBankAccount, tvDeductionTip, tvIncomeTip, tvSubDeduction1, tvSubDeduction2,
          tvSubIncome1, tvSubIncome2, tvTodayDeduction, tvTodayEstimateTip, tvTodayIncome,
          tvTodayLastUpdateTime, tvTransaction, tvWithdraw, viewBgLeft, viewBgRight);
    }
    // getResourceName maps the int ID back to its package:type/entry name. id holds the last value
    // assigned, which is the ID whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
