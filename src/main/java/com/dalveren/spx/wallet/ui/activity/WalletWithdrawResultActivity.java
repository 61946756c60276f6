/*
 * Full-screen receipt shown after a withdrawal request. start puts a FullWithdrawResultInfo
 * parcelable on the intent. onCreate reads it back and finishes with an error toast if it is
 * missing, otherwise showWithdrawResult fills the amount, bank account, method and transaction id
 * fields. Fee rows are added only when the country-specific IWalletDiff allows handling fees. Back
 * is disabled, so the confirm button, which opens the wallet overview, is the way out.
 */
package com.dalveren.spx.wallet.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.spx.base.diff.countrywallet.IWalletDiff;
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity;
import com.dalveren.spx.base.utils.CommonUtils;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.wallet.WalletStringIds;
import com.dalveren.spx.wallet.bean.FullWithdrawResultInfo;
import com.dalveren.spx.wallet.databinding.WalletActivityWalletWithdrawResultBinding;
import com.dalveren.spx.wallet.utils.BankAccountUtils;

/**
 * Full screen result after request withdraw.
 */
public class WalletWithdrawResultActivity extends BaseViewBindingActivity<WalletActivityWalletWithdrawResultBinding> {
    /**
     * Robust hot-patch hook. A method here skips its own body when PatchProxy reports that a
     * loaded patch handled the call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static public void start(@NonNull Context context, @NonNull FullWithdrawResultInfo info) {
        if (PatchProxy.proxy(new Object[]{context, info}, null, changeQuickRedirect, true, 8925, new Class[]{Context.class, FullWithdrawResultInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent i = new Intent(context, WalletWithdrawResultActivity.class);
        i.putExtra("key_result_info", info);
        context.startActivity(i);
    }

    /**
     * Set once in onCreate. Every later method dereferences it, so they may run only after the
     * null check there has passed.
     */
    public FullWithdrawResultInfo resultInfo;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 8926, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        resultInfo = getIntent().getParcelableExtra("key_result_info");
        if (resultInfo == null) {
            // An intent without the extra cannot be rendered, so the page closes after the toast.
            ToastUtils.showShortToast(WalletStringIds.internal_error);
            finish();
            // createEnd is also called on this early return so that every createBegin has its
            // matching end.
            ActivityLifecycleManager.createEnd(this);
            return;
        }
        showWithdrawResult();
        ActivityLifecycleManager.createEnd(this);
    }

    /**
     * The empty body blocks the system back action.
     */
    @Override
    public void onBackPressed() {
        // Back navigation is disabled on this page
    }

    public final void showWithdrawResult() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8927, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        getBinding().tvAmount.setText(BankAccountUtils.formatAmountWithSign(resultInfo.getAmount(), false, true));
        // The second content line is shown only when the bind status equals 3. Any other value
        // hides it.
        if (resultInfo.getBankAccountBindStatus() == 3) {
            getBinding().tvContent2.setVisibility(View.VISIBLE);
        } else {
            getBinding().tvContent2.setVisibility(View.GONE);
        }
        // Builds a label such as "Bank A (1234)" from the bank name and account number suffix.
        String bankAccount = resultInfo.getBankName() + " (" + resultInfo.getBankAccountNumberSuffix() + ")";
        getBinding().tvBankAccount.setText(bankAccount);
        getBinding().tvWithdrawMethod.setText(getText(WalletStringIds.bank_transfer));
        getBinding().tvTransactionId.setText(resultInfo.getTransactionId());
        getBinding().ivCopyTip.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8931, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            // Copies the transaction id from resultInfo at tap time.
            CommonUtils.copyToClipboard(v.getContext(), resultInfo.getTransactionId());
        });
        getBinding().tvConfirm.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8930, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            navigateToWalletOverview();
        });
        // When the diff reports no fee support, showHandlingFee is not called and the fee views
        // keep their layout state.
        if (CDiffManager.getInstance().getDiff(IWalletDiff.class).supportWithdrawHandlingFee()) {
            showHandlingFee();
        }
    }

    /**
     * Makes the four fee and total views visible before filling them.
     */
    public final void showHandlingFee() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8928, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        getBinding().tvTransactionFeeHint.setVisibility(View.VISIBLE);
        getBinding().tvTransactionFee.setVisibility(View.VISIBLE);
        getBinding().tvTotalDeductionHint.setVisibility(View.VISIBLE);
        getBinding().tvTotalDeduction.setVisibility(View.VISIBLE);
        getBinding().tvTransactionFee.setText(BankAccountUtils.formatAmountWithSign(resultInfo.getHandlingFee(), false, true));
        // The total deduction is amount plus fee: for example, amount 100 and fee 5 show 105, both
        // formatted with the same sign options as the amount.
        getBinding().tvTotalDeduction.setText(BankAccountUtils.formatAmountWithSign(resultInfo.getAmount() + resultInfo.getHandlingFee(), false, true));
    }

    /**
     * Opens the overview and finishes this page, since back is disabled here.
     */
    public final void navigateToWalletOverview() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8929, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        WalletOverviewActivity.start(this);
        finish();
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8932, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The begin/end calls bracket super.onStart. onRestart and onResume below do the same.
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }

    @Override
    public void onRestart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8933, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8934, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }
}
