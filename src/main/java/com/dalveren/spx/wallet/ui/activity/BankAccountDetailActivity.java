/*
 * Shows one bound bank account passed in through the launching intent. It renders a status banner
 * from the bind status along with masked account details. Viewing the full number, editing and
 * removing all first go through PIN verification. The chosen action is stored in pendingAction
 * before PinVerifyActivity opens, and onActivityResult then dispatches it with the encrypted PIN.
 * Network calls toggle the loading state, which also blocks the action buttons until the call
 * ends.
 */
package com.dalveren.spx.wallet.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity;
import com.dalveren.spx.base.utils.CommonUtils;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;
import com.dalveren.spx.wallet.WalletLayouts;
import com.dalveren.spx.wallet.WalletResourceIds;
import com.dalveren.spx.wallet.WalletStringIds;
import com.dalveren.spx.wallet.bean.BankAccountBean;
import com.dalveren.spx.wallet.bean.LocalVerifyPinInfo;
import com.dalveren.spx.wallet.bean.SingleBankAccountIdInfo;
import com.dalveren.spx.wallet.databinding.WalletActivityBankAccountDetailBinding;
import com.dalveren.spx.wallet.network.WalletApiClient;
import com.dalveren.spx.wallet.utils.BankAccountUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class BankAccountDetailActivity extends BaseViewBindingActivity<WalletActivityBankAccountDetailBinding> {

    /**
     * Passes the bean as a Serializable extra under the same key that onCreate reads back.
     */
    public static void start(@NonNull Context context, @NonNull BankAccountBean bankAccountBean) {
        Intent intent = new Intent(context, BankAccountDetailActivity.class);
        intent.putExtra("bank_account_bean", bankAccountBean);
        context.startActivity(intent);
    }

    /**
     * Marks which PIN-gated action onActivityResult should run; ACTION_NONE means nothing is
     * waiting.
     */
    private static final int ACTION_NONE = 0;
    private static final int ACTION_VIEW_NUMBER = 1;
    private static final int ACTION_EDIT_ACCOUNT = 2;
    private static final int ACTION_REMOVE_ACCOUNT = 3;

    public BankAccountBean bankAccount;
    /**
     * Set by startPinVerification and cleared only after a verification result arrives. A
     * cancelled verification leaves it set until the next button press overwrites it.
     */
    public int pendingAction = ACTION_NONE;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        bankAccount = (BankAccountBean) getIntent().getSerializableExtra("bank_account_bean");
        // A missing extra closes the screen, and createEnd is still called so the lifecycle begin
        // and end markers stay paired.
        if (bankAccount == null) {
            ToastUtils.showShortToast(WalletStringIds.internal_error);
            finish();
            ActivityLifecycleManager.createEnd(this);
            return;
        }
        bindDetails();
        ActivityLifecycleManager.createEnd(this);
    }

    /**
     * Making the three buttons unclickable while loading stops a second request from starting
     * before the first one finishes.
     */
    @Override
    public void setLoadingVisible(boolean visible) {
        super.setLoadingVisible(visible);
        getBinding().editBankAccount.setClickable(!visible);
        getBinding().viewAccountNumber.setClickable(!visible);
        getBinding().removeBankAccount.setClickable(!visible);
    }

    /**
     * Picks banner content by status code; only statuses 2 and 5 show the edit button.
     */
    public final void bindDetails() {
        // Bind status: 1 = verifying, 2 = rejected by ops, 5 = verification failed
        switch (bankAccount.getBindStatus()) {
            case 1:
                setStatusBanner(0, false,
                        WalletStringIds.title_verifying,
                        0xff3274f7, 0xfff0f7ff);
                break;
            case 2:
                setStatusBanner(WalletStringIds.msg_ops_rejection_tip, true,
                        WalletStringIds.title_ops_rejection,
                        0xfff32345, 0xfffff0f0);
                break;
            case 5:
                setStatusBanner(WalletStringIds.msg_verification_failed_long, true,
                        WalletStringIds.title_verification_failed,
                        0xfff32345, 0xfffff0f0);
                break;
            default:
                // Passing zeros hides the tip, edit button and status label, so an unknown status
                // shows only the account details.
                setStatusBanner(0, false, 0, 0, 0);
                break;
        }

        BankAccountUtils.loadBankLogo(this, getBinding().bankLogo, bankAccount);
        getBinding().bankName.setText(bankAccount.getBankName());
        getBinding().accountName.setText(BankAccountUtils.maskName(bankAccount.getAccountName()));
        // Only the stored suffix is shown masked here; the full number is fetched on demand after
        // PIN entry.
        getBinding().accountNumber.setText(BankAccountUtils.maskShortSecret(bankAccount.getAccountNumberSuffix()));
        // The view and remove buttons are wired for every status, but edit is wired only through
        // setStatusBanner.
        getBinding().viewAccountNumber.setOnClickListener(v -> startPinVerification(ACTION_VIEW_NUMBER));
        getBinding().removeBankAccount.setOnClickListener(v -> startPinVerification(ACTION_REMOVE_ACCOUNT));
    }

    public void startPinVerification(int action) {
        pendingAction = action;
        PinVerifyActivity.startPinVerify(this);
    }

    /**
     * getVerifyResult returns null for unrelated or failed results, so other activity results do
     * not touch pendingAction.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LocalVerifyPinInfo result = PinVerifyActivity.getVerifyResult(requestCode, resultCode, data);
        if (result != null) {
            switch (pendingAction) {
                case ACTION_VIEW_NUMBER:
                    loadFullAccountNumber(result);
                    break;
                case ACTION_EDIT_ACCOUNT:
                    openBankAccountEdit(result);
                    break;
                case ACTION_REMOVE_ACCOUNT:
                    unbindAccount(result);
                    break;
            }
            pendingAction = ACTION_NONE;
        }
    }

    public final void openBankAccountEdit(@NonNull LocalVerifyPinInfo result) {
        // Hands the encrypted PIN on to the edit screen so it can authorize its own request.
        BankAccountEditActivity.startEditExisting(this, bankAccount, result.getEncryptedPin());
    }

    
    public final void unbindAccount(@NonNull LocalVerifyPinInfo result) {
        setLoadingVisible(true);

        // doFinally clears the loading state on success, error or disposal, and autoDispose ties
        // the subscription to this activity's lifecycle.
        WalletApiClient.getInstance().getService()
                .unbindBankAccount(result.getEncryptedPin(), new SingleBankAccountIdInfo(bankAccount.getBankAccountId()))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> setLoadingVisible(false))
                .as(autoDispose())
                .subscribe(result1 -> {
                    if (result1.isStrictSuccess()) {
                        ToastUtils.showShortToast(WalletStringIds.msg_removed);
                        // Back to Bank Account List
                        BankAccountListActivity.launchWithClearTop(this, true);
                        // Finishing this screen after the clear-top launch keeps the removed
                        // account's detail page off the back stack.
                        finish();
                    } else {
                        // Server-side refusals are reported through ApiErrorHelper instead of a
                        // toast, so the screen stays open.
                        ApiErrorHelper.reportResult(result1);
                    }
                }, throwable -> {
                    LegacyLogUtils.logFatal("unbindBankAccount error: " + throwable);
                    ApiErrorHelper.showThrowable(throwable);
                });
    }

    public final void loadFullAccountNumber(@NonNull LocalVerifyPinInfo result) {
        // The number is cached on the bean after a fetch, so a second view in this screen skips
        // the request, though the PIN was still asked for.
        if (!TextUtils.isEmpty(bankAccount.getFullAccountNumber())) {
            showNumberDialog(bankAccount.getFullAccountNumber());
            return;
        }

        setLoadingVisible(true);

        WalletApiClient.getInstance().getService()
                .showBankAccountNumber(result.getEncryptedPin(), new SingleBankAccountIdInfo(bankAccount.getBankAccountId()))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> setLoadingVisible(false))
                .as(autoDispose())
                .subscribe(result1 -> {
                    if (result1.isStrictSuccess()) {
                        // Stores the number before showing it so that the cache check above works
                        // on the next tap.
                        bankAccount.setFullAccountNumber(result1.data.getAccountNumber());
                        showNumberDialog(result1.data.getAccountNumber());
                    } else {
                        ApiErrorHelper.reportResult(result1);
                    }
                }, throwable -> {
                    LegacyLogUtils.logFatal("getBankAccountShowNumber error: " + throwable);
                    ApiErrorHelper.showThrowable(throwable);
                });
    }

    public void showNumberDialog(String accountNumber) {
        // The message uses the unmasked account name, unlike the masked one bound on the screen.
        new FluentDialog(this, WalletLayouts.dialog_wallet_number_info)
                .setViewText(WalletResourceIds.tv_message, getString(WalletStringIds.wallet_format_bank_account_info, bankAccount.getAccountName()))
                .setViewText(WalletResourceIds.tv_number, accountNumber)
                .setViewClickListener(WalletResourceIds.tv_negative, null)
                .setViewClickListener(WalletResourceIds.tv_positive, view -> CommonUtils.copyToClipboard(view.getContext(), accountNumber))
                .show();
    }

    /**
     * A zero string resource hides the matching view. The colors are applied only when statusText
     * is non-zero, which is why the default case can pass 0 for them.
     */
    public final void setStatusBanner(@StringRes int tipText, boolean showEdit, @StringRes int statusText, @ColorInt int statusTextColor, @ColorInt int statusBackColor) {
        if (tipText != 0) {
            getBinding().accountStatusTip.setVisibility(View.VISIBLE);
            getBinding().accountStatusTip.setText(tipText);
        } else {
            getBinding().accountStatusTip.setVisibility(View.GONE);
        }

        if (showEdit) {
            getBinding().editBankAccount.setVisibility(View.VISIBLE);
            getBinding().editBankAccount.setOnClickListener(v -> {
                // When the utility says editing is not allowed, a tap does nothing and no PIN
                // prompt opens.
                if (BankAccountUtils.isBankAccountEditable()) {
                    startPinVerification(ACTION_EDIT_ACCOUNT);
                }
            });
        } else {
            getBinding().editBankAccount.setVisibility(View.GONE);
        }

        if (statusText != 0) {
            getBinding().accountStatus.setVisibility(View.VISIBLE);
            getBinding().accountStatus.setText(statusText);
            getBinding().accountStatus.setTextColor(statusTextColor);
            getBinding().accountStatus.setBackgroundTintList(ColorStateList.valueOf(statusBackColor));
        } else {
            getBinding().accountStatus.setVisibility(View.GONE);
        }
    }

    /**
     * Each lifecycle override wraps the super call in the manager's begin and end markers.
     */
    @Override
    public void onStart() {
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }
    

    @Override
    public void onRestart() {
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onResume() {
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }
}
