/*
 * Drives the in-app withdrawal screen, which loads the wallet overview, the user's bank accounts
 * and the supported banks together, then lets the user pick an account, enter an amount and
 * submit. requestData merges the three responses into one WalletOverviewInfo, and onDataLoaded
 * selects a default account and fills the balance area. submitWithdraw validates the amount and
 * hands off to PIN verification, whose result comes back through onActivityResult and triggers
 * applyWithdraw. The fee and minimum fields are shared by validation, the balance display and the
 * submitted request, so they must be refreshed whenever the selected account changes, before the
 * balance is redrawn.
 */
package com.dalveren.spx.wallet.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.bean.CheckedItem;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.sc.common.widget.adapter.SingleChoiceAdapter;
import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.base.diff.countrywallet.IWalletDiff;
import com.dalveren.spx.base.network.NetClient;
import com.dalveren.spx.base.ui.activity.BaseViewBindingDetailLoadingActivity;
import com.dalveren.spx.base.utils.CommonUtils;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.widget.dialog.SingleChoiceDialog;
import com.dalveren.spx.base.widget.helper.MoneyInputFilter;
import com.dalveren.spx.wallet.WalletColorRes;
import com.dalveren.spx.wallet.WalletLayouts;
import com.dalveren.spx.wallet.WalletResourceIds;
import com.dalveren.spx.wallet.WalletStringIds;
import com.dalveren.spx.wallet.bean.ApplyWithdrawParams;
import com.dalveren.spx.wallet.bean.BankAccountBean;
import com.dalveren.spx.wallet.bean.BankInfoBean;
import com.dalveren.spx.wallet.bean.FullWithdrawResultInfo;
import com.dalveren.spx.wallet.bean.LocalVerifyPinInfo;
import com.dalveren.spx.wallet.bean.SingleTransactionIdInfo;
import com.dalveren.spx.wallet.bean.WalletOverviewInfo;
import com.dalveren.spx.wallet.databinding.WalletActivityWalletWithdrawBinding;
import com.dalveren.spx.wallet.event.WalletEvent;
import com.dalveren.spx.wallet.network.WalletApiClient;
import com.dalveren.spx.wallet.utils.BankAccountUtils;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * In-app withdrawal page.
 *
 *
 * @see PinVerifyForWithdrawActivity
 * @see WalletWithdrawResultActivity
 */
public class WalletWithdrawActivity
    extends BaseViewBindingDetailLoadingActivity<WalletOverviewInfo, WalletActivityWalletWithdrawBinding> {

    /**
     * Accounts shown in the picker dialog; null after clearBankAccount, in which case the picker
     * is not reachable.
     */
    public List<BankAccountBean> bankAccountList;
    /**
     * Account the withdrawal is sent to; submitWithdraw and applyWithdraw both return early while
     * it is null.
     */
    public BankAccountBean selectedBankAccount;
    /**
     * Supported banks used to decide whether an account is selectable and which status text it
     * shows; passed to every bindBankCardView call from this screen.
     */
    public List<BankInfoBean> availableBankList;
    /**
     * Amount validated in submitWithdraw and kept here so applyWithdraw, which runs after the PIN
     * screen returns, submits the same value.
     */
    public double withdrawAmount;
    /**
     * Per-transaction fee of the selected account; only refreshed when the wallet diff supports
     * handling fees, otherwise it keeps its previous value, which starts at zero.
     */
    public double handlingFee;
    /**
     * Per-account minimum set alongside handlingFee and checked only when handling fees are
     * supported; separate from the overview's user minimum.
     */
    public double minWithdrawAmount;
    /**
     * Delayed reset scheduled by showInsufficientHint; disposed before each reschedule and in
     * onDestroy.
     */
    public Disposable pendingFeeTask;
    /**
     * Null until setOverviewInfo runs; submitWithdraw ignores taps before then.
     */
    public WalletOverviewInfo overviewInfo;

    /**
     * Row adapter for the account picker dialog, enabling only rows whose binding is active and
     * whose bank is in the supported list.
     */
    public static class BankAccountAdapter extends SingleChoiceAdapter<BankAccountBean> {

        public List<BankInfoBean> bankList;

        public BankAccountAdapter(@NonNull List<BankAccountBean> bankAccountList,
            BankAccountBean selectedAccount, List<BankInfoBean> bankList) {
            // The initially checked position is the selected account's index; indexOf gives -1
            // when the account is not in the list.
            super(WalletLayouts.item_select_bank_account, bankAccountList, bankAccountList.indexOf(selectedAccount));
            this.bankList = bankList;
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, CheckedItem<BankAccountBean> item) {
            Context context = holder.itemView.getContext();
            CompoundButton checkBox = getCheckBox(holder);

            TextView bankAndAccountNumberTv = holder.getView(WalletResourceIds.tv_bank_and_account);
            // Binds in dropdown mode, so buildBankLabel reserves the 116 dp margin instead of 114.
            bindBankCard(context,
                item.getModel(),
                bankList,
                holder.getView(WalletResourceIds.iv_bank_logo),
                bankAndAccountNumberTv,
                holder.getView(WalletResourceIds.tv_account_status),
                true);

            // set enabled
            boolean enableCheck =
                BankAccountUtils.isBindingActive(item.getModel().getBindStatus())
                    && BankAccountUtils.isBankSupported(item.getModel(), bankList);
            // Disabled rows are forced unchecked, so an inactive or unsupported account can never
            // be the checked one when the dialog opens.
            if (enableCheck) {
                bankAndAccountNumberTv.setTextColor(
                    ContextCompat.getColor(context, WalletColorRes.font_color));
                checkBox.setEnabled(true);
                checkBox.setChecked(item.isCurrentChecked());
            } else {
                bankAndAccountNumberTv.setTextColor(
                    ContextCompat.getColor(context, WalletColorRes.font_color_second));
                checkBox.setEnabled(false);
                checkBox.setChecked(false);
            }
        }

        @Override
        public CompoundButton getCheckBox(BaseViewHolder holder) {
            return holder.getView(WalletResourceIds.compound_button);
        }
    }

    /**
     * Opens the screen with no extras; everything it shows is fetched in requestData.
     */
    public static void start(@NonNull Context context) {
        context.startActivity(new Intent(context, WalletWithdrawActivity.class));
    }

    /**
     * Delegates to bindBankCardView with the same arguments.
     */
    public static void bindBankCard(Context context, BankAccountBean account, List<BankInfoBean> bankList,
        ImageView logoView, TextView bankAndAccountNumberTv, TextView statusView, boolean isDropdown) {
        bindBankCardView(context, account, bankList, logoView, bankAndAccountNumberTv, statusView, isDropdown);
    }

    /**
     * Fills logo, label and status for one account, or blanks all three when the account is null.
     */
    public static void bindBankCardView(Context context, @Nullable BankAccountBean account,
        @Nullable List<BankInfoBean> bankList, ImageView logoView, TextView bankAndAccountNumberTv,
        TextView statusView, boolean isDropdown) {
        if (account != null) {
            BankAccountUtils.loadBankLogo(context, logoView, account);
            bankAndAccountNumberTv.setText(buildBankLabel(context, account, bankAndAccountNumberTv, isDropdown));
            // Status text depends on the bind status only for supported banks; codes outside 1 to
            // 5 show an empty status, and unsupported banks always show the channel-unavailable
            // message regardless of status.
            if (BankAccountUtils.isBankSupported(account, bankList)) {
                switch (account.getBindStatus()) {
                    case 1:
                        statusView.setText(WalletStringIds.wallet_msg_manual_verifying);
                        break;
                    case 2:
                        statusView.setText(WalletStringIds.wallet_msg_rejected_by_operator);
                        break;
                    case 3:
                        statusView.setText(WalletStringIds.msg_bank_account_verification_extra);
                        break;
                    case 4:
                        statusView.setText(WalletStringIds.wallet_msg_withdraw_time);
                        break;
                    case 5:
                        statusView.setText(WalletStringIds.wallet_msg_verification_failed);
                        break;
                    default:
                        statusView.setText("");
                }
            } else {
                statusView.setText(WalletStringIds.wallet_channel_unavailable);
            }
        } else {
            // Resource id 0 clears the image.
            logoView.setImageResource(0);
            bankAndAccountNumberTv.setText("");
            statusView.setText("");
        }
    }

    /**
     * Builds "name (*suffix)" and, when that is wider than the available screen width, trims the
     * bank name one character at a time and inserts "..." before the suffix so the suffix always
     * stays visible.
     */
    public static String buildBankLabel(@NonNull Context context, @NonNull BankAccountBean account,
        TextView bankAndAccountNumberTv, boolean isDropdown) {
        String suffix = " (*" + account.getAccountNumberSuffix() + ")";
        String baseBankName = account.getBankName();
        TextPaint textPaint = bankAndAccountNumberTv.getPaint();
        // 116/114 是预留的边距
        int toBeSubtracted = isDropdown ? ViewUtils.dp2px(116) : ViewUtils.dp2px(114);
        // Example: on a 1080 px screen where dp2px(116) is 348 px, the label may be at most 732 px
        // wide.
        int maxWidth = ViewUtils.getScreenWidth() - toBeSubtracted;

        String bankCard = baseBankName + suffix;
        float nameWidth = textPaint.measureText(bankCard);
        if (maxWidth < nameWidth) {
            float ellipsisWidth = textPaint.measureText("..." + suffix);
            float bankNameWidth = textPaint.measureText(baseBankName);
            String bankName = baseBankName;
            // 注意当 bank name 长度变成0时，maxWidth - bankNameWidth 可能 < ellipsisWidth
            while (maxWidth - bankNameWidth < ellipsisWidth && !bankName.isEmpty()) {
                // Always cuts from the untrimmed name, taking one character fewer than the current
                // length, so each pass shortens the text by one.
                bankName = baseBankName.substring(0, bankName.length() - 1);
                bankNameWidth = textPaint.measureText(bankName);
            }
            bankCard = bankName + "..." + suffix;
        }
        return bankCard;
    }

    @Override
    public Single<Result<WalletOverviewInfo>> requestData() {
        // Runs the three requests in parallel and combines them only when all have emitted; an
        // error from any one fails the whole Single.
        return Single
            .zip(
                WalletApiClient.getInstance().getService().getWalletOverview(),
                WalletApiClient.getInstance().getService().getBankAccountList(new JsonObject()),
                WalletApiClient.getInstance().getService().querySupportBanks(new JsonObject()),
                (overviewResult, accountListResult, bankListResult) -> {
                    // Failures are checked in order overview, accounts, banks, and the first
                    // failing result's code and message are returned with null data.
                    if (!overviewResult.isSuccess()) {
                        return new Result<>(null, overviewResult.retcode, overviewResult.message);
                    }
                    if (!accountListResult.isSuccess()) {
                        return new Result<>(null, accountListResult.retcode, accountListResult.message);
                    }
                    if (!bankListResult.isSuccess()) {
                        return new Result<>(null, bankListResult.retcode, bankListResult.message);
                    } else if (overviewResult.data == null) {
                        // A successful overview with no body is turned into an error, so
                        // onDataLoaded is never called with a null overview.
                        throw new JsonParseException("success no data");
                    } else {
                        // bank account list
                        List<BankAccountBean> bankAccountList = Collections.emptyList();
                        if (accountListResult.data != null) {
                            bankAccountList = accountListResult.data.getList();
                        }
                        overviewResult.data.setBankAccountList(bankAccountList);
                        // available bank list
                        List<BankInfoBean> availableBankList = Collections.emptyList();
                        if (bankListResult.data != null) {
                            availableBankList = bankListResult.data.getAvailableBankList();
                        }
                        if (availableBankList == null) {
                            availableBankList = Collections.emptyList();
                        }
                        overviewResult.data.setAvailableBankList(availableBankList);

                        // The overview result is reused as the combined result, carrying both
                        // lists.
                        return overviewResult;
                    }
                });
    }

    @Override
    public void onDataLoaded(@NonNull WalletOverviewInfo result) {
        // An account is bound only if the default pick exists and its binding is active; otherwise
        // the screen is left with no account and no confirm action.
        BankAccountBean accountToSelect = BankAccountUtils.findDefaultBankAccount(result.getBankAccountList(), result.getAvailableBankList());
        if (accountToSelect != null && BankAccountUtils.isBindingActive(accountToSelect.getBindStatus())) {
            bindSelectedAccount(accountToSelect, result.getBankAccountList(), result.getAvailableBankList());
        } else {
            clearBankAccount();
        }
        // Runs after the account is bound so updateAvailableAmount already sees the selected
        // account's fee.
        setOverviewInfo(result);
    }

    /**
     * Clears the account state and removes the confirm listener, so submitting is impossible until
     * an account is bound again.
     */
    public final void clearBankAccount() {
        availableBankList = null;
        selectBankAccount(null);
        setBankAccounts(null);
        getBinding().tvConfirm.setOnClickListener(null);
    }

    public final void bindSelectedAccount(@NonNull BankAccountBean selectedAccount, @NonNull List<BankAccountBean> bankAccountList, List<BankInfoBean> bankList) {
        // The bank list is stored before selectBankAccount because bindBankCardView inside it
        // reads this field for the support check.
        availableBankList = bankList;
        selectBankAccount(selectedAccount);
        setBankAccounts(bankAccountList);
        getBinding().tvConfirm.setOnClickListener(view -> submitWithdraw());
    }

    /**
     * Validates in order: an account and overview exist, input is not empty, the parsed amount is
     * positive, it reaches the user minimum, amount plus fee fits the balance, and finally the
     * per-account minimum; the first failure shows a message and stops.
     */
    public final void submitWithdraw() {
        if (selectedBankAccount == null || overviewInfo == null) {
            return;
        }

        String withdrawAmountStr = getBinding().etAmount.getText().toString();
        if (TextUtils.isEmpty(withdrawAmountStr)) {
            ToastUtils.showShortToast(WalletStringIds.wallet_msg_input_amount);
            return;
        }

        // Separators are normalised before parsing, and text that cannot be parsed becomes 0, so
        // it gets the same "input amount" toast as an empty field.
        String normalizedAmount = CommonUtils.normalizeSeparators(withdrawAmountStr);
        double withdrawAmount = CommonUtils.parseDoubleOrDefault(normalizedAmount, 0.0);
        if (withdrawAmount <= 0) {
            ToastUtils.showShortToast(WalletStringIds.wallet_msg_input_amount);
            return;
        }
        if (withdrawAmount < overviewInfo.getUserMinWithDrawAmount()) {
            ToastUtils.showShortToast(
                getString(WalletStringIds.wallet_format_minimum_limit,
                    BankAccountUtils.formatAmountWithSign(overviewInfo.getUserMinWithDrawAmount(), false, true)));
            return;
        }
        // With handling fees supported, the fee is charged on top of the amount, so both must fit
        // in the available balance.
        double requiredAmount = withdrawAmount;
        if (CDiffManager.getInstance().getDiff(IWalletDiff.class).supportWithdrawHandlingFee()) {
            requiredAmount += handlingFee;
        }
        // Both sides are scaled by 100000 and rounded before comparing, which avoids double
        // rounding noise; e.g. amount 100 plus fee 2 gives 10200000, which exceeds an available
        // 101 at 10100000, so the hint is shown.
        if (Math.round(requiredAmount * 100000) > Math.round(overviewInfo.getAvailableAmount() * 100000)) {
            showInsufficientHint(overviewInfo, 1);
            if (CDiffManager.getInstance().getDiff(IWalletDiff.class).supportWithdrawHandlingFee()) {
                // With fees, the type 2 hint replaces the type 1 text just set, and its call also
                // restarts the delayed reset.
                showInsufficientHint(overviewInfo, 2);
            }
            return;
        }
        // The per-account minimum is checked only after the balance check, so a low amount that
        // also exceeds the balance shows the balance hint.
        if (CDiffManager.getInstance().getDiff(IWalletDiff.class).supportWithdrawHandlingFee() && withdrawAmount < minWithdrawAmount) {
            showInsufficientHint(overviewInfo, 3);
            return;
        }

        this.withdrawAmount = withdrawAmount;
        // The fee is handed to the PIN screen as it stands now; applyWithdraw later reads the same
        // fields.
        PinVerifyForWithdrawActivity.startWithdrawVerify(this, withdrawAmount, handlingFee);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a non-null parsed PIN result starts the withdrawal request.
        LocalVerifyPinInfo verifyPinInfo = PinVerifyForWithdrawActivity
            .parseVerifyPinResult(requestCode, resultCode, data);
        if (verifyPinInfo != null) {
            applyWithdraw(verifyPinInfo);
        }
    }

    public final void applyWithdraw(LocalVerifyPinInfo verifyPinInfo) {
        // The account is captured once so the request and the result screen use the same account
        // even if the selection changes meanwhile.
        BankAccountBean account = selectedBankAccount;

        if (account == null) {
            return;
        }
        // The loading state disables the confirm button and the account area until doFinally
        // resets it, on success and on error alike.
        setLoading(true);
        WalletApiClient.getInstance().getService().getWithdrawToggle()
            .flatMap(isNewInterfaceResult -> {
                Single<Result<SingleTransactionIdInfo>> result;
                // The toggle decides both the endpoint and the amount scale: the new interface
                // gets amounts scaled by 100000, the legacy one by 100; e.g. 12.34 becomes 1234000
                // or 1234 after rounding.
                if (isNewInterfaceResult.isStrictSuccess() && Boolean.TRUE.equals(isNewInterfaceResult.data.isNewInterface())) {
                    long toSubmitAccount = Math.round(withdrawAmount * 100000);
                    long toSubmitFee = Math.round(handlingFee * 100000);
                    result = WalletApiClient.getInstance().getService().applyWithdraw(verifyPinInfo.getEncryptedPin(),
                        new ApplyWithdrawParams(account.getBankAccountId(), toSubmitAccount, 1, toSubmitFee));
                } else {
                    long toSubmitAccount = Math.round(withdrawAmount * 100);
                    long toSubmitFee = Math.round(handlingFee * 100);
                    result = WalletApiClient.getInstance().getService().applyWithdrawLegacy(verifyPinInfo.getEncryptedPin(),
                        new ApplyWithdrawParams(account.getBankAccountId(), toSubmitAccount, 1, toSubmitFee));
                }
                return result;
            })
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(() -> setLoading(false))
            .as(autoDispose())
            .subscribe(result -> {
                    // On success the account id is stored, other listeners are told through a
                    // WalletEvent, the result screen is opened and this screen closes.
                    if (result.isStrictSuccess()) {
                        CacheAccess.AppSettings.setLatestWithdrawBankAccountId(account.getBankAccountId());
                        EventBus.getDefault().post(new WalletEvent());
                        WalletWithdrawResultActivity.start(this, new FullWithdrawResultInfo(
                            result.data.getTransactionId(),
                            withdrawAmount,
                            account.getBankName(),
                            account.getAccountNumberSuffix(),
                            account.getBindStatus(),
                            handlingFee));
                        finish();
                    } else {
                        // A non-success response is reported and the screen stays open, so the
                        // user can retry.
                        ApiErrorHelper.reportResult(result);
                    }
                },
                throwable -> {
                    // Transport or parsing errors are logged as fatal and shown to the user.
                    LegacyLogUtils.logFatal("applyWithdraw error: " + throwable);
                    ApiErrorHelper.showThrowable(throwable);
                });
    }

    /**
     * Blocks both confirming and changing the account while a request is in flight.
     */
    public final void setLoading(boolean loading) {
        getBinding().tvConfirm.setRefreshing(loading);
        getBinding().tvConfirm.setEnabled(!loading);
        getBinding().bgAccountInfo.setClickable(!loading);
    }

    // region bank account select
    public final void setBankAccounts(@Nullable List<BankAccountBean> bankAccountList) {
        // The picker can be opened only when the list has at least one account.
        this.bankAccountList = bankAccountList;
        if (StringCheckUtil.isCollectionEmpty(bankAccountList)) {
            getBinding().bgAccountInfo.setOnClickListener(null);
        } else {
            getBinding().bgAccountInfo.setOnClickListener(view -> showBankPicker());
        }
    }

    public final void selectBankAccount(@Nullable BankAccountBean bankAccount) {
        // 展示最小提取和手续费提示
        if (bankAccount != null) {
            // Fee and minimum are updated before the label is bound and before the caller redraws
            // the balance, since both read these fields.
            if (CDiffManager.getInstance().getDiff(IWalletDiff.class).supportWithdrawHandlingFee()) {
                handlingFee = bankAccount.getRealHandingFee();
                minWithdrawAmount = bankAccount.getRealMiniWithdrawAmount();

                showMinimumWithdrawTip(bankAccount);
                showFeeHints();
            }
        }
        this.selectedBankAccount = bankAccount;
        bindBankCardView(this, bankAccount, availableBankList, getBinding().ivBankLogo,
            getBinding().tvBankAndAccount, getBinding().tvAccountStatus, false);
    }

    /**
     * Builds a fresh adapter on each opening so the checked row reflects the current selection.
     */
    public final void showBankPicker() {
        if (StringCheckUtil.isCollectionEmpty(bankAccountList)) {
            return;
        }

        BankAccountAdapter bankAccountAdapter = new BankAccountAdapter(bankAccountList, selectedBankAccount,
            availableBankList);

        // Height grows by 76 dp per account plus 129 dp; e.g. three accounts give 76 * 3 + 129 =
        // 357 dp before conversion to pixels.
        int dialogHeight = ViewUtils.dp2px(76 * bankAccountAdapter.getData().size() + 129);
        SingleChoiceDialog bankChoiceDialog;
        bankChoiceDialog = new SingleChoiceDialog(this, bankAccountAdapter, dialogHeight);

        bankChoiceDialog.setTitle(getString(WalletStringIds.title_select_bank_account));
        bankChoiceDialog.setConfirmText(getString(WalletStringIds.confirm));
        bankChoiceDialog.setConfirmListener(view -> {
            bankChoiceDialog.dismiss();

            BankAccountBean model = bankAccountAdapter.getCheckedModel();

            // Reselecting the current account does nothing; a new one updates fee fields first,
            // then redraws the balance with that fee.
            if (model != null && model != selectedBankAccount) {
                selectBankAccount(model);
                updateAvailableAmount(overviewInfo);
            }
        });

        bankChoiceDialog.show();
    }
    // endregion

    // region setData

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        // The loading helper is attached after super.onCreate, when the binding is available.
        initLoadingHelper(getBinding().contentContainer, null, null);
        // money input filter
        MoneyInputFilter moneyInputFilter = new MoneyInputFilter(CDiffManager.getInstance().getDiff(IWalletDiff.class).getMoneyDecimalLength());
        getBinding().etAmount.setFilters(new InputFilter[] {moneyInputFilter});
        getBinding().etAmount.addTextChangedListener(moneyInputFilter);
        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a pending delayed reset so it cannot touch views after the screen is destroyed.
        DisposableUtils.dispose(pendingFeeTask);
    }

    public final void setOverviewInfo(@NonNull WalletOverviewInfo overviewInfo) {
        this.overviewInfo = overviewInfo;
        // The amount label shows the currency code, e.g. "Amount (XYZ)".
        String hintAmount = getString(WalletStringIds.amount)
            + " (" + FormatUtils.getCurrencyCode() + ")";
        getBinding().tvAmountUnit.setText(hintAmount);
        updateAvailableAmount(overviewInfo);
    }

    /**
     * Redraws the balance area in normal colour, showing reserved funds and the withdraw-all
     * shortcut when they apply.
     */
    public final void updateAvailableAmount(@NonNull WalletOverviewInfo overviewInfo) {
        double availableAmount = overviewInfo.getAvailableAmount();

        if (CDiffManager.getInstance().getDiff(IWalletDiff.class).supportWithdrawHandlingFee()) {
            // With fees, the shown balance is the available amount minus the fee, floored at zero;
            // e.g. 100 and fee 2.5 give 97.5, while 2 and fee 2.5 give 0, which also hides
            // withdraw-all.
            if (availableAmount > handlingFee) {
                availableAmount = availableAmount - handlingFee;
            } else {
                availableAmount = 0d;
            }
        }
        String amountStr = FormatUtils.formatAmountTwoDecimals(availableAmount, true);

        // 可用余额
        getBinding().tvAvailableAmount.setTextColor(
            ContextCompat.getColor(this, WalletColorRes.font_color_second));
        getBinding().tvAvailableAmount.setText(getString(WalletStringIds.wallet_format_available_amount, amountStr));

        // 保留金额提示
        if (overviewInfo.getUserFrozenAmount() > 0) {
            getBinding().tvReservedAmount.setVisibility(View.VISIBLE);
            getBinding().tvReservedAmount.setText(
                getString(WalletStringIds.wallet_format_reserved_amount,
                    BankAccountUtils.formatAmountWithSign(overviewInfo.getUserFrozenAmount(), false, true)));
            getBinding().tvReservedAmount.setOnClickListener(view -> {
                ToastUtils.showShortToast(WalletStringIds.msg_withdrawal_in_progress);
            });
        } else {
            getBinding().tvReservedAmount.setVisibility(View.GONE);
        }

        // 提现所有金额
        if (availableAmount > 0) {
            getBinding().tvWithdrawAll.setVisibility(View.VISIBLE);
            // The value is copied into a local so the click fills in the amount computed at this
            // redraw, which already excludes the fee.
            double amountToFill = availableAmount;
            getBinding().tvWithdrawAll.setOnClickListener(view -> {
                getBinding().etAmount.setText(BankAccountUtils.formatAmountWithSign(amountToFill, false, false));
                getBinding().etAmount.setSelection(getBinding().etAmount.getText().length());
            });
        } else {
            getBinding().tvWithdrawAll.setVisibility(View.GONE);
        }
    }

    /**
     * Shows an error in the balance line in the error colour, hides reserved and withdraw-all, and
     * after 1500 ms clears the input and restores the normal balance display.
     */
    public final void showInsufficientHint(@NonNull WalletOverviewInfo overviewInfo, int type) {
        // Type 1 shows the full available amount, not the fee-reduced figure from
        // updateAvailableAmount.
        String amountStr = FormatUtils.formatAmountTwoDecimals(overviewInfo.getAvailableAmount(), true);

        getBinding().tvAvailableAmount.setTextColor(
            ContextCompat.getColor(this, WalletColorRes.text_color_performance_c));
        getBinding().tvReservedAmount.setVisibility(View.GONE);
        getBinding().tvWithdrawAll.setVisibility(View.GONE);
        switch (type) {
            case 1:
                getBinding().tvAvailableAmount.setText(getString(WalletStringIds.wallet_format_insufficient_balance, amountStr));
                break;
            case 2:
                // Types 2 and 3 also hide the minimum and fee lines; the delayed reset brings them
                // back through showFeeHints when fees are supported.
                getBinding().tvAvailableAmount.setText(WalletStringIds.wallet_msg_insufficient_balance_error_hint);
                getBinding().tvMiniWithdrawalAmount.setVisibility(View.GONE);
                getBinding().tvTransactionFeeAmount.setVisibility(View.GONE);
                break;
            case 3:
                getBinding().tvAvailableAmount.setText(WalletStringIds.wallet_msg_withdraw_above_minimum_amount);
                getBinding().tvMiniWithdrawalAmount.setVisibility(View.GONE);
                getBinding().tvTransactionFeeAmount.setVisibility(View.GONE);
                break;
            default:
        }

        // Disposing the earlier task first means repeated errors keep only one pending reset,
        // timed from the latest call.
        DisposableUtils.dispose(pendingFeeTask);
        pendingFeeTask = AndroidSchedulers.mainThread().scheduleDirect(() -> {
            getBinding().etAmount.setText("");
            updateAvailableAmount(overviewInfo);
            if (CDiffManager.getInstance().getDiff(IWalletDiff.class).supportWithdrawHandlingFee()) {
                showFeeHints();
            }
        }, 1500, TimeUnit.MILLISECONDS);
    }
    // endregion

    /**
     * 展示最低提现提示
     */
    public final void showMinimumWithdrawTip(@NonNull BankAccountBean bankAccount) {
        // Uses handlingFee and minWithdrawAmount, so it must run after selectBankAccount has set
        // them; the tip is hidden when the helper reports it is not needed for this bank code and
        // rule-change time.
        if (!BankAccountUtils
            .needShowTransactionFeeTip(bankAccount.getBankCode(), bankAccount.getLastWithdrawRuleChangeTime())) {
            getBinding().containerWithdrawFeeTip.setVisibility(View.GONE);
            return;
        }

        String currency = FormatUtils.getCurrencyCode();
        String minimumWithdrawAmount = BankAccountUtils.formatAmountWithSign(minWithdrawAmount, false, false);
        String feeStr = BankAccountUtils.formatAmountWithSign(handlingFee, false, false);

        getBinding().containerWithdrawFeeTip.setVisibility(View.VISIBLE);
        getBinding().tvWithdrawMiniLimitTip.setText(getString(
            WalletStringIds.wallet_msg_minimum_withdrawal_limit, currency, minimumWithdrawAmount));
        getBinding().tvWithdrawFeeTip.setText(getString(
            WalletStringIds.wallet_msg_withdraw_fee_per_transaction, currency, feeStr));
        getBinding().ivCloseWithdrawFeeTip.setOnClickListener(
            view -> {
                // 记录隐藏提示的时间
                BankAccountUtils.setTransactionFeeTipCloseTime(bankAccount.getBankCode(), TimeUnit.MILLISECONDS.toSeconds(NetClient.getServerTime()));
                getBinding().containerWithdrawFeeTip.setVisibility(View.GONE);
            });
    }

    /**
     * 展示手续费说明和最小提取金额
     */
    public final void showFeeHints() {
        // Shows both lines using the current field values; this also undoes the hiding done by
        // showInsufficientHint types 2 and 3.
        String minimumWithdrawAmount = BankAccountUtils.formatAmountWithSign(minWithdrawAmount, false, true);
        String feeStr = BankAccountUtils.formatAmountWithSign(handlingFee, false, true);
        getBinding().tvMiniWithdrawalAmount.setVisibility(View.VISIBLE);
        getBinding().tvTransactionFeeAmount.setVisibility(View.VISIBLE);
        getBinding().tvMiniWithdrawalAmount.setText(getString(
            WalletStringIds.wallet_msg_minimum_withdrawal_amount, minimumWithdrawAmount));
        getBinding().tvTransactionFeeAmount.setText(getString(
            WalletStringIds.wallet_msg_transaction_fee, feeStr));
    }

    @Override
    public void onStart() {
        // Each lifecycle hook wraps its super call in matching begin and end calls on
        // ActivityLifecycleManager.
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
