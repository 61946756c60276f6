/*
 * Binds the wallet withdraw layout to typed view references. inflate builds the view tree from its
 * layout resource and passes the root to bind. bind resolves 23 child views by id in a fixed order
 * and throws on the first one that is absent, so any binding it returns had every required view
 * present. The constructor then keeps the root and the views it exposes as final public fields for
 * screen code to read and update.
 */
package com.dalveren.spx.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.ui.widget.PdaTextView;
import com.dalveren.spx.ui.widget.ScCommonTitle;
import com.dalveren.spx.wallet.WalletLayouts;
import com.dalveren.spx.wallet.WalletResourceIds;

public final class WalletActivityWalletWithdrawBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts it to LinearLayout, so the layout's top view must be
   * one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View bgAccountInfo;

  @NonNull
  public final ConstraintLayout containerWithdrawFeeTip;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final ImageView ivBankLogo;

  @NonNull
  public final ImageView ivCloseWithdrawFeeTip;

  @NonNull
  public final TextView tvAccountStatus;

  @NonNull
  public final TextView tvAmountUnit;

  @NonNull
  public final TextView tvAvailableAmount;

  @NonNull
  public final TextView tvBankAndAccount;

  /**
   * Declared as PdaTextView, so the view at tv_confirm must be that class or a subclass.
   */
  @NonNull
  public final PdaTextView tvConfirm;

  @NonNull
  public final TextView tvMiniWithdrawalAmount;

  @NonNull
  public final TextView tvReservedAmount;

  @NonNull
  public final TextView tvTransactionFeeAmount;

  @NonNull
  public final TextView tvWithdrawAll;

  @NonNull
  public final TextView tvWithdrawFeeTip;

  @NonNull
  public final TextView tvWithdrawMiniLimitTip;

  /**
   * Arguments are positional and must follow the order of the call at the end of bind. Swapping
   * two of the same type, such as two TextViews, would still compile and silently bind the wrong
   * view.
   */
  public WalletActivityWalletWithdrawBinding(@NonNull LinearLayout rootView,
      @NonNull View bgAccountInfo, @NonNull ScCommonTitle commonTitle,
      @NonNull ConstraintLayout containerInput,
      @NonNull ConstraintLayout containerWithdrawFeeTip,
      @NonNull ConstraintLayout contentContainer, @NonNull View divider, @NonNull EditText etAmount,
      @NonNull ImageView ivBankLogo, @NonNull ImageView ivCloseWithdrawFeeTip,
      @NonNull ImageView ivWithdrawFeeTip, @NonNull TextView tvAccountStatus,
      @NonNull TextView tvAmountUnit, @NonNull TextView tvAvailableAmount,
      @NonNull TextView tvBankAndAccount, @NonNull PdaTextView tvConfirm,
      @NonNull TextView tvMiniWithdrawalAmount, @NonNull TextView tvReservedAmount,
      @NonNull TextView tvTransactionFeeAmount, @NonNull TextView tvWithdrawAll,
      @NonNull TextView tvWithdrawFeeTip, @NonNull TextView tvWithdrawFeeTipTitle,
      @NonNull TextView tvWithdrawMiniLimitTip, @NonNull ImageView walletImageview) {
    this.rootView = rootView;
    this.bgAccountInfo = bgAccountInfo;
    this.containerWithdrawFeeTip = containerWithdrawFeeTip;
    this.contentContainer = contentContainer;
    this.etAmount = etAmount;
    this.ivBankLogo = ivBankLogo;
    this.ivCloseWithdrawFeeTip = ivCloseWithdrawFeeTip;
    this.tvAccountStatus = tvAccountStatus;
    this.tvAmountUnit = tvAmountUnit;
    this.tvAvailableAmount = tvAvailableAmount;
    this.tvBankAndAccount = tvBankAndAccount;
    this.tvConfirm = tvConfirm;
    this.tvMiniWithdrawalAmount = tvMiniWithdrawalAmount;
    this.tvReservedAmount = tvReservedAmount;
    this.tvTransactionFeeAmount = tvTransactionFeeAmount;
    this.tvWithdrawAll = tvWithdrawAll;
    this.tvWithdrawFeeTip = tvWithdrawFeeTip;
    this.tvWithdrawMiniLimitTip = tvWithdrawMiniLimitTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletActivityWalletWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than
    // parent; parent only lends layout params when non-null. Attaching is done by hand with
    // addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(WalletLayouts.wallet_activity_wallet_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A freshly inflated tree goes through the same lookups as a tree inflated elsewhere, so a
    // layout missing an id fails here too.
    return bind(root);
  }

  @NonNull
  public static WalletActivityWalletWithdrawBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the view that could not be found.
    int id;
    // break jumps straight to the error path and skips the construction at the end of the block.
    missingId: {
      // Lookups run in this order and stop at the first miss. If both et_amount and tv_confirm are
      // absent, id still holds et_amount when the block is left, and tv_confirm is never searched.
      id = WalletResourceIds.bg_account_info;
      // findViewById checks rootView itself and then its descendants, returning the first view
      // that carries the id.
      View bgAccountInfo = rootView.findViewById(id);
      if (bgAccountInfo == null) {
        break missingId;
      }

      id = WalletResourceIds.common_title;
      // findViewById is generic, so the assignment casts the result. A view with this id that is
      // not an ScCommonTitle fails with ClassCastException instead of taking the missing-view
      // path.
      ScCommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = WalletResourceIds.container_input;
      ConstraintLayout containerInput = rootView.findViewById(id);
      if (containerInput == null) {
        break missingId;
      }

      id = WalletResourceIds.container_withdraw_fee_tip;
      ConstraintLayout containerWithdrawFeeTip = rootView.findViewById(id);
      if (containerWithdrawFeeTip == null) {
        break missingId;
      }

      id = WalletResourceIds.content_container;
      ConstraintLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = WalletResourceIds.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = WalletResourceIds.et_amount;
      // The amount field must be an EditText or a subclass; a plain TextView under et_amount would
      // fail the cast.
      EditText etAmount = rootView.findViewById(id);
      if (etAmount == null) {
        break missingId;
      }

      id = WalletResourceIds.iv_bank_logo;
      ImageView ivBankLogo = rootView.findViewById(id);
      if (ivBankLogo == null) {
        break missingId;
      }

      id = WalletResourceIds.iv_close_withdraw_fee_tip;
      ImageView ivCloseWithdrawFeeTip = rootView.findViewById(id);
      if (ivCloseWithdrawFeeTip == null) {
        break missingId;
      }

      id = WalletResourceIds.iv_withdraw_fee_tip;
      ImageView ivWithdrawFeeTip = rootView.findViewById(id);
      if (ivWithdrawFeeTip == null) {
        break missingId;
      }

      id = WalletResourceIds.tv_account_status;
      TextView tvAccountStatus = rootView.findViewById(id);
      if (tvAccountStatus == null) {
        break missingId;
      }

      id = WalletResourceIds.tv_amount_unit;
      TextView tvAmountUnit = rootView.findViewById(id);
      if (tvAmountUnit == null) {
        break missingId;
      }

      id = WalletResourceIds.tv_available_amount;
      TextView tvAvailableAmount = rootView.findViewById(id);
      if (tvAvailableAmount == null) {
        break missingId;
      }

      id = WalletResourceIds.tv_bank_and_account;
      TextView tvBankAndAccount = rootView.findViewById(id);
      if (tvBankAndAccount == null) {
        break missingId;
      }

      id = WalletResourceIds.tv_confirm;
      PdaTextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = WalletResourceIds.tv_mini_withdrawal_amount;
      TextView tvMiniWithdrawalAmount = rootView.findViewById(id);
      if (tvMiniWithdrawalAmount == null) {
        break missingId;
      }

      id = WalletResourceIds.tv_reserved_amount;
      TextView tvReservedAmount = rootView.findViewById(id);
      if (tvReservedAmount == null) {
        break missingId;
      }

      id = WalletResourceIds.tv_transaction_fee_amount;
      TextView tvTransactionFeeAmount = rootView.findViewById(id);
      if (tvTransactionFeeAmount == null) {
        break missingId;
      }

      id = WalletResourceIds.tv_withdraw_all;
      TextView tvWithdrawAll = rootView.findViewById(id);
      if (tvWithdrawAll == null) {
        break missingId;
      }

      id = WalletResourceIds.tv_withdraw_fee_tip;
      TextView tvWithdrawFeeTip = rootView.findViewById(id);
      if (tvWithdrawFeeTip == null) {
        break missingId;
      }

      id = WalletResourceIds.tv_withdraw_fee_tip_title;
      TextView tvWithdrawFeeTipTitle = rootView.findViewById(id);
      if (tvWithdrawFeeTipTitle == null) {
        break missingId;
      }

      id = WalletResourceIds.tv_withdraw_mini_limit_tip;
      TextView tvWithdrawMiniLimitTip = rootView.findViewById(id);
      if (tvWithdrawMiniLimitTip == null) {
        break missingId;
      }

      // This is the last required lookup; reaching the return below means all 23 views were found.
      id = WalletResourceIds.wallet_imageview;
      ImageView walletImageview = rootView.findViewById(id);
      if (walletImageview == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so a layout whose top view is another class throws
      // ClassCastException here even after every id resolved.
      return new WalletActivityWalletWithdrawBinding((LinearLayout) rootView, bgAccountInfo,
          commonTitle, containerInput, containerWithdrawFeeTip, contentContainer, divider, etAmount,
          ivBankLogo, ivCloseWithdrawFeeTip, ivWithdrawFeeTip, tvAccountStatus, tvAmountUnit,
          tvAvailableAmount, tvBankAndAccount, tvConfirm, tvMiniWithdrawalAmount, tvReservedAmount,
          tvTransactionFeeAmount, tvWithdrawAll, tvWithdrawFeeTip, tvWithdrawFeeTipTitle,
          tvWithdrawMiniLimitTip, walletImageview);
    }
    // getResourceName turns the failed id into its package:type/entry name for the message. It
    // throws Resources.NotFoundException itself if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException whose message ends with the missing id's resource name;
    // for et_amount, that name ends in id/et_amount.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
