/*
 * Binds the withdraw result layout to typed view references. inflate creates the tree and hands
 * its root to bind. bind resolves 27 child views by id, one after another, and throws on the first
 * that is absent, so bind never yields an instance with a missing view. Each lookup also checks
 * the view's class through the generic findViewById cast. The constructor keeps the root and the
 * views the screen works with as final public fields.
 */
package com.dalveren.spx.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.widget.DividerView;
import com.dalveren.spx.ui.widget.PdaTextView;
import com.dalveren.spx.wallet.WalletLayouts;
import com.dalveren.spx.wallet.WalletResourceIds;

public final class WalletActivityWalletWithdrawResultBinding implements ViewBinding {
  /**
   * Root cast from the inflated view; the layout's top element must be a LinearLayout or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivCopyTip;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBankAccount;

  /**
   * The tv_confirm view in this layout has to be a PdaTextView to pass the lookup cast.
   */
  @NonNull
  public final PdaTextView tvConfirm;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvTotalDeduction;

  @NonNull
  public final TextView tvTotalDeductionHint;

  @NonNull
  public final TextView tvTransactionFee;

  @NonNull
  public final TextView tvTransactionFeeHint;

  @NonNull
  public final TextView tvTransactionId;

  @NonNull
  public final TextView tvWithdrawMethod;

  /**
   * Takes 28 views in a fixed positional order that bind's final call must mirror. Many share the
   * TextView type, so a reordering compiles and binds the wrong view without any error.
   */
  public WalletActivityWalletWithdrawResultBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout containerInfo, @NonNull ConstraintLayout containerTracking,
      @NonNull DividerView dividerView2, @NonNull DividerView dividerView3,
      @NonNull ImageView ivCopyTip, @NonNull TextView tvAmount, @NonNull TextView tvBankAccount,
      @NonNull TextView tvBankAccountHint, @NonNull PdaTextView tvConfirm,
      @NonNull TextView tvContent1, @NonNull TextView tvContent2, @NonNull TextView tvContent3,
      @NonNull TextView tvTitle, @NonNull TextView tvTitle1, @NonNull TextView tvTitle2,
      @NonNull TextView tvTitle3, @NonNull TextView tvTotalDeduction,
      @NonNull TextView tvTotalDeductionHint, @NonNull TextView tvTransactionFee,
      @NonNull TextView tvTransactionFeeHint, @NonNull TextView tvTransactionId,
      @NonNull TextView tvTransactionIdHint, @NonNull TextView tvWithdrawMethod,
      @NonNull TextView tvWithdrawMethodHint, @NonNull View viewDot1, @NonNull View viewDot2,
      @NonNull View viewDot3) {
    // Only reference assignment happens here, with no lookup or null check, so a directly
    // constructed binding is only as correct as its arguments.
    this.rootView = rootView;
    this.ivCopyTip = ivCopyTip;
    this.tvAmount = tvAmount;
    this.tvBankAccount = tvBankAccount;
    this.tvConfirm = tvConfirm;
    this.tvContent2 = tvContent2;
    this.tvTotalDeduction = tvTotalDeduction;
    this.tvTotalDeductionHint = tvTotalDeductionHint;
    this.tvTransactionFee = tvTransactionFee;
    this.tvTransactionFeeHint = tvTransactionFeeHint;
    this.tvTransactionId = tvTransactionId;
    this.tvWithdrawMethod = tvWithdrawMethod;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletActivityWalletWithdrawResultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated layout root. With true, inflate would
    // hand back parent instead, and bind would then search and cast parent. parent, when given,
    // still supplies layout params for the root.
    View root = inflater.inflate(WalletLayouts.wallet_activity_wallet_withdraw_result, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletActivityWalletWithdrawResultBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the view that could not be found.
    int id;
    // Views declared inside the block go out of scope at a break; only id survives to the error
    // path.
    missingId: {
      // The order fixes which id is reported when several are missing: with container_tracking and
      // view_dot3 both absent, the error names container_tracking.
      id = WalletResourceIds.container_info;
      ConstraintLayout containerInfo = rootView.findViewById(id);
      if (containerInfo == null) {
        break missingId;
      }

      id = WalletResourceIds.container_tracking;
      ConstraintLayout containerTracking = rootView.findViewById(id);
      if (containerTracking == null) {
        break missingId;
      }

      id = WalletResourceIds.divider_view2;
      // A view at divider_view2 that is not a DividerView fails the assignment cast with
      // ClassCastException instead of reaching the missing-view message.
      DividerView dividerView2 = rootView.findViewById(id);
      if (dividerView2 == null) {
        break missingId;
      }

      id = WalletResourceIds.divider_view3;
      DividerView dividerView3 = rootView.findViewById(id);
      if (dividerView3 == null) {
        break missingId;
      }

      id = WalletResourceIds.iv_copy_tip;
      ImageView ivCopyTip = rootView.findViewById(id);
      if (ivCopyTip == null) {
        break missingId;
      }

      id = WalletResourceIds.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = WalletResourceIds.tv_bank_account;
      TextView tvBankAccount = rootView.findViewById(id);
      if (tvBankAccount == null) {
        break missingId;
      }

      id = WalletResourceIds.tv_bank_account_hint;
      TextView tvBankAccountHint = rootView.findViewById(id);
      if (tvBankAccountHint == null) {
        break missingId;
      }

      id = WalletResourceIds.tv_confirm;
      PdaTextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // tv_content1 through tv_content3 and tv_title through tv_title3 are separate ids, each
      // required; dropping any one from the layout makes bind throw.
      id = WalletResourceIds.tv_content1;
      TextView tvContent1 = rootView.findViewById(id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = WalletResourceIds.tv_content2;
      TextView tvContent2 = rootView.findViewById(id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = WalletResourceIds.tv_content3;
      TextView tvContent3 = rootView.findViewById(id);
      if (tvContent3 == null) {
        break missingId;
      }

      id = WalletResourceIds.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = WalletResourceIds.tv_title1;
      TextView tvTitle1 = rootView.findViewById(id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = WalletResourceIds.tv_title2;
      TextView tvTitle2 = rootView.findViewById(id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = WalletResourceIds.tv_title3;
      TextView tvTitle3 = rootView.findViewById(id);
      if (tvTitle3 == null) {
        break missingId;
      }

      id = WalletResourceIds.tv_total_deduction;
      TextView tvTotalDeduction = rootView.findViewById(id);
      if (tvTotalDeduction == null) {
        break missingId;
      }

      id = WalletResourceIds.tv_total_deduction_hint;
      TextView tvTotalDeductionHint = rootView.findViewById(id);
      if (tvTotalDeductionHint == null) {
        break missingId;
      }

      id = WalletResourceIds.tv_transaction_fee;
      TextView tvTransactionFee = rootView.findViewById(id);
      if (tvTransactionFee == null) {
        break missingId;
      }

      id = WalletResourceIds.tv_transaction_fee_hint;
      TextView tvTransactionFeeHint = rootView.findViewById(id);
      if (tvTransactionFeeHint == null) {
        break missingId;
      }

      id = WalletResourceIds.tv_transaction_id;
      TextView tvTransactionId = rootView.findViewById(id);
      if (tvTransactionId == null) {
        break missingId;
      }

      id = WalletResourceIds.tv_transaction_id_hint;
      TextView tvTransactionIdHint = rootView.findViewById(id);
      if (tvTransactionIdHint == null) {
        break missingId;
      }

      id = WalletResourceIds.tv_withdraw_method;
      TextView tvWithdrawMethod = rootView.findViewById(id);
      if (tvWithdrawMethod == null) {
        break missingId;
      }

      id = WalletResourceIds.tv_withdraw_method_hint;
      TextView tvWithdrawMethodHint = rootView.findViewById(id);
      if (tvWithdrawMethodHint == null) {
        break missingId;
      }

      // View is the least specific type, so view_dot1 to view_dot3 only need to exist, whatever
      // their class.
      id = WalletResourceIds.view_dot1;
      View viewDot1 = rootView.findViewById(id);
      if (viewDot1 == null) {
        break missingId;
      }

      id = WalletResourceIds.view_dot2;
      View viewDot2 = rootView.findViewById(id);
      if (viewDot2 == null) {
        break missingId;
      }

      id = WalletResourceIds.view_dot3;
      View viewDot3 = rootView.findViewById(id);
      if (viewDot3 == null) {
        break missingId;
      }

      // Reached only once all 27 lookups returned non-null; the root cast to LinearLayout happens
      // here, after the children are resolved.
      return new WalletActivityWalletWithdrawResultBinding((LinearLayout) rootView, containerInfo,
          containerTracking, dividerView2, dividerView3, ivCopyTip, tvAmount, tvBankAccount,
          tvBankAccountHint, tvConfirm, tvContent1, tvContent2, tvContent3, tvTitle, tvTitle1,
          tvTitle2, tvTitle3, tvTotalDeduction, tvTotalDeductionHint, tvTransactionFee,
          tvTransactionFeeHint, tvTransactionId, tvTransactionIdHint, tvWithdrawMethod,
          tvWithdrawMethodHint, viewDot1, viewDot2, viewDot3);
    }
    // id holds the failed lookup; a missing tv_transaction_id, for example, yields a message
    // ending in the resource name for id/tv_transaction_id. getResourceName throws
    // Resources.NotFoundException if the id is not in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
