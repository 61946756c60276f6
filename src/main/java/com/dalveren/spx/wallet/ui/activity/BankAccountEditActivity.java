/*
 * Screen for adding, setting up or editing a bank account, run in one of four integer modes chosen
 * by the static start helpers: 0 adds with a PIN, 1 is part of wallet setup with a verified nonce,
 * 2 edits a given account, 3 adds with a PIN. requestData supplies the bean shown in the form,
 * onDataLoaded fills the form and wires its listeners, and the text listeners keep accountName and
 * accountNumber current for updateConfirmEnabled. Picking a bank returns through onActivityResult
 * and sets the static bankCode and validAccountLengths. Confirm sends the mode's request, then
 * navigateAfterSave moves to the next screen.
 */
package com.dalveren.spx.wallet.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.network.NetClient;
import com.dalveren.spx.base.ui.activity.BaseViewBindingDetailLoadingActivity;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;
import com.dalveren.spx.ui.widget.input.NewEditLayout;
import com.dalveren.spx.base.bean.SingleResultInfo;
import com.dalveren.spx.wallet.WalletLayouts;
import com.dalveren.spx.wallet.WalletResourceIds;
import com.dalveren.spx.wallet.WalletStringIds;
import com.dalveren.spx.wallet.bean.BankAccountBean;
import com.dalveren.spx.wallet.bean.EditBankAccountParams;
import com.dalveren.spx.wallet.bean.InitBankAccountInfo;
import com.dalveren.spx.wallet.bean.SingleAccountNumberInfo;
import com.dalveren.spx.wallet.bean.SingleBankAccountIdInfo;
import com.dalveren.spx.wallet.databinding.WalletActivityBankAccountEditBinding;
import com.dalveren.spx.wallet.network.WalletApiClient;
import com.dalveren.spx.wallet.utils.BankAccountUtils;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class BankAccountEditActivity extends BaseViewBindingDetailLoadingActivity<BankAccountBean, WalletActivityBankAccountEditBinding> {

    /**
     * Every method first passes its arguments to PatchProxy with this field and its own integer
     * id; when the result reports isSupported, that result replaces the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Intent extra keys written by start and read back in onCreate.
     */
    private static final String KEY_BANK_ACCOUNT = "bank_account_bean";
    private static final String KEY_EDIT_MODE = "edit_mode";
    private static final String KEY_ENCRYPTED_PIN = "encrypted_pin";
    private static final String KEY_VERIFIED_NONCE = "verified_nonce";
    /**
     * Static, so each freshly created instance resets it to 0 in onCreate. It stays 0 until a bank
     * is picked or mode 2 loads one, which keeps confirm disabled.
     */
    public static int bankCode;

    /**
     * Account passed in the intent; null for modes 0, 1 and 3, so requestData fetches initial data
     * for them instead.
     */
    public BankAccountBean bankAccountBean;
    /**
     * Mode from the intent, defaulting to 0; it selects the title, the request sent on confirm,
     * the next screen and the back behaviour.
     */
    public int editMode;
    /**
     * Mirrors the name field on each text change; starts empty so updateConfirmEnabled keeps
     * confirm disabled until text is typed.
     */
    @NonNull
    public String accountName = "";
    @NonNull
    public String accountNumber = "";
    /**
     * Passed with the add, edit and reveal-number requests; null in mode 1.
     */
    public String encryptedPin;
    /**
     * Only set in mode 1 and forwarded to the PIN setup screen after confirm.
     */
    public String verifiedNonce;
    /**
     * Allowed account number lengths for the picked bank, parsed in onActivityResult; null means
     * any non-empty length passes isAccountNumberValid.
     */
    @Nullable
    public static int[] validAccountLengths;

    public static void startAdd(@NonNull Context context, @NonNull String encryptedPin) {
        if (PatchProxy.proxy(new Object[]{context, encryptedPin}, null, changeQuickRedirect, true, 8598, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        start(context, null, 0, encryptedPin, null);
    }

    public static void startEditWithPin(@NonNull Context context, @NonNull String encryptedPin) {
        if (PatchProxy.proxy(new Object[]{context, encryptedPin}, null, changeQuickRedirect, true, 8601, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        start(context, null, 3, encryptedPin, null);
    }

    public static void startEditExisting(@NonNull Context context, @NonNull BankAccountBean bean, @NonNull String encryptedPin) {
        if (PatchProxy.proxy(new Object[]{context, bean, encryptedPin}, null, changeQuickRedirect, true, 8600, new Class[]{Context.class, BankAccountBean.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        start(context, bean, 2, encryptedPin, null);
    }

    public static void startSetup(@NonNull Context context, @NonNull String verifiedNonce) {
        if (PatchProxy.proxy(new Object[]{context, verifiedNonce}, null, changeQuickRedirect, true, 8599, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        start(context, null, 1, null, verifiedNonce);
    }

    public static void start(@NonNull Context context, @Nullable BankAccountBean bean, int editMode, @Nullable String encryptedPin, @Nullable String verifiedNonce) {
        if (PatchProxy.proxy(new Object[]{context, bean, new Integer(editMode), encryptedPin, verifiedNonce}, null, changeQuickRedirect, true, 8602, new Class[]{Context.class, BankAccountBean.class, Integer.TYPE, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(context, BankAccountEditActivity.class);
        intent.putExtra(KEY_BANK_ACCOUNT, bean);
        intent.putExtra(KEY_EDIT_MODE, editMode);
        intent.putExtra(KEY_ENCRYPTED_PIN, encryptedPin);
        intent.putExtra(KEY_VERIFIED_NONCE, verifiedNonce);
        context.startActivity(intent);
    }

    /**
     * Modes 1 and 3 fall through to the generic add title; only 0 and 2 get their own.
     */
    public final int getTitleRes(int editMode) {
        switch (editMode) {
            case 0:
                return WalletStringIds.title_add_new_back_account;
            case 2:
                return WalletStringIds.title_edit_back_account;
        }
        return WalletStringIds.title_add_back_account;
    }

    @Override
    public Single<Result<BankAccountBean>> requestData() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8604, new Class[0], Single.class);
        if (proxyResult.isSupported) {
            return (Single) proxyResult.result;
        }
        // No bean came with the intent, so the server's initial account info is turned into a new
        // bean for the form.
        if (bankAccountBean == null) {
            return WalletApiClient.getInstance().getService().getBankAccountInit(new JsonObject()).map(response -> {
                PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{response}, null, changeQuickRedirect, true, 8620, new Class[]{Result.class}, Result.class);
                if (patchResult.isSupported) {
                    return (Result) patchResult.result;
                }
                // On success a bean is built even when data is null, giving an empty form; on
                // failure the retcode and message are carried into a null-data Result.
                if (response.isSuccess()) {
                    BankAccountBean bean = new BankAccountBean();
                    if (response.data != null) {
                        bean.setAccountName(response.data.getDriverName());
                        bean.setBankName(response.data.getBankName());
                        // Fixed code set on the built bean; onDataLoaded only copies a bean's code
                        // into bankCode in mode 2.
                        bean.setBankCode(1000);
                        // The returned number is only prefilled when it is all digits; otherwise
                        // the bean's full number stays unset.
                        if (TextUtils.isDigitsOnly(response.data.getAccountNumber())) {
                            bean.setFullAccountNumber(response.data.getAccountNumber());
                        }
                    }
                    return new Result<>(bean);
                } else {
                    return new Result<BankAccountBean>(null, response.retcode, response.message);
                }
            });
        }

        // A bean that already holds the full number is used as is; otherwise the server is asked
        // to reveal it using encryptedPin and the account id, and the same bean is filled in.
        if (!TextUtils.isEmpty(bankAccountBean.getFullAccountNumber())) {
            return Single.just(new Result<>(bankAccountBean));
        } else {
            return WalletApiClient.getInstance().getService()
                    .showBankAccountNumber(encryptedPin, new SingleBankAccountIdInfo(bankAccountBean.getBankAccountId()))
                    .map(response -> {
                        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 8621, new Class[]{Result.class}, Result.class);
                        if (patchResult.isSupported) {
                            return (Result) patchResult.result;
                        }
                        if (response.isSuccess()) {
                            if (response.data != null) {
                                bankAccountBean.setFullAccountNumber(response.data.getAccountNumber());
                            }
                            return new Result<>(bankAccountBean);
                        } else {
                            return new Result<BankAccountBean>(null, response.retcode, response.message);
                        }
                    });
        }
    }

    @Override
    public void onDataLoaded(@NonNull BankAccountBean bean) {
        if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 8605, new Class[]{BankAccountBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Focus loss on the name field checks it against the logged-in name; each text change
        // updates accountName and re-evaluates confirm.
        getBinding().fullNameLayout.setOnInputListener(new NewEditLayout.OnInputListener() {
            @Override
            public void onFocusChanged(boolean hasFocus) {
                checkAccountName(hasFocus);

            }

            @Override
            public void onTextChanged(@NonNull String text) {
                accountName = text;
                updateConfirmEnabled();
            }
        });
        getBinding().bankName.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8619, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            // Result comes back through onActivityResult with resultCode 999.
            SelectBankActivity.startForResult(BankAccountEditActivity.this);
        });
        getBinding().accountNumberLayout.setOnInputListener(new NewEditLayout.OnInputListener() {
            @Override
            public void onFocusChanged(boolean hasFocus) {
                checkAccountNumberLength(hasFocus);
            }

            @Override
            public void onTextChanged(@NonNull String text) {
                accountNumber = text;
                updateConfirmEnabled();
            }
        });

        // Local named name holds the account number and is written into the number field below.
        String name = bean.getFullAccountNumber();
        // In variant F the name is not prefilled, matching checkAccountName, which skips its check
        // there.
        if (!AppEnvironment.isVariantF()) {
            String accountName = bean.getAccountName();
            getBinding().fullNameLayout.setEditText(accountName);
        }
        getBinding().accountNumberLayout.setEditText(name);
        getBinding().confirmButton.setOnClickListener(view -> {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 8618, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            // Length is checked again on click because confirm can be enabled by
            // updateConfirmEnabled for a number of any non-empty length; e.g. with lengths [10,
            // 12], an 11-digit number shows the error instead of saving.
            if (isAccountNumberValid()) {
                onConfirmClicked(view);
            }else {
                String error = getString(WalletStringIds.msg_bank_account_length_error);
                getBinding().accountNumberLayout.showError(true, error, true);
            }
        });

        getBinding().accountNumberLayout.updateState();
        // In edit mode the bank is fixed: the picker is disabled and its drawables removed,
        // bankCode comes from the bean, and confirm starts disabled until a field change calls
        // updateConfirmEnabled.
        if (editMode == 2) {
            getBinding().bankNameHint.setVisibility(View.VISIBLE);

            getBinding().bankName.setEnabled(false);
            getBinding().bankName.setText(bean.getBankName());
            getBinding().bankName.setCompoundDrawables(null, null, null, null);

            bankCode = bean.getBankCode();

            getBinding().accountNumberLayout.setVisibility(View.VISIBLE);
            getBinding().confirmButton.setEnabled(false);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 8603, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        if (editMode == 2 && bankAccountBean == null) {
            ToastUtils.showShortToast(WalletStringIds.internal_error);
            finish();
            ActivityLifecycleManager.createEnd(this);
            return;
        }
        // Extras are read here; bean and PIN may be null depending on which start helper built the
        // intent.
        bankAccountBean = (BankAccountBean) getIntent().getSerializableExtra(KEY_BANK_ACCOUNT);
        editMode = getIntent().getIntExtra(KEY_EDIT_MODE, 0);
        encryptedPin = getIntent().getStringExtra(KEY_ENCRYPTED_PIN);
        verifiedNonce = getIntent().getStringExtra(KEY_VERIFIED_NONCE);
        // Only a fresh start clears bankCode; on recreation from saved state the static value from
        // the earlier pick is kept.
        if (savedInstanceState == null) {
            bankCode = 0;
        }
        getBinding().title.setOnBackClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8622, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            onBackPressed();
        });
        getBinding().titleView.setText(getTitleRes(editMode));
        initLoadingHelper(getBinding().contentContainer, null, null);
        ActivityLifecycleManager.createEnd(this);
    }

    public final void updateConfirmEnabled() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8606, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // All three must hold; e.g. name "Ana", number "123" but bankCode 0 (no bank picked yet)
        // keeps confirm disabled.
        getBinding().confirmButton.setEnabled(!accountName.isEmpty()
                && bankCode > 0
                && accountNumber.length() > 0);
    }

    public final void checkAccountName(boolean hasFocus) {
        if (PatchProxy.proxy(new Object[]{new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 8607, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Checks run only when focus leaves the field.
        if (hasFocus) {
            return;
        }
        if (AppEnvironment.isVariantF()) return;
        // Case-insensitive: "ana lee" matches "Ana Lee". A mismatch only shows a warning; it does
        // not block confirm, and navigateAfterSave passes the same comparison on to the result
        // screen.
        if (!accountName.equalsIgnoreCase(AccountManager.getInstance().getName())) {
            getBinding().fullNameLayout.showErrorRes(true, WalletStringIds.msg_full_name_different, false);
        }
    }

    public final void checkAccountNumberLength(boolean hasFocus) {
        if (PatchProxy.proxy(new Object[]{new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 8608, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (hasFocus) {
            return;
        }

        // Shows the length error on focus loss; nothing clears it here when the number becomes
        // valid.
        if (!isAccountNumberValid()) {
            String error = getString(WalletStringIds.msg_bank_account_length_error);
            getBinding().accountNumberLayout.showError(true, error, true);
        }
    }

    public final boolean isAccountNumberValid() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8614, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // An empty number is always invalid, even when no lengths are known.
        if (accountNumber.length() == 0) {
            return false;
        }
        if (validAccountLengths == null)
            return true;
        // Exact match against any allowed length; e.g. lengths [10, 12] accept 10 or 12 characters
        // and reject 11.
        for (int num: validAccountLengths) {
            if (accountNumber.length() == num) {
                return true;
            }
        }
        return false;
    }

    public void navigateAfterSave(EditBankAccountParams params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 8611, new Class[]{EditBankAccountParams.class}, Void.TYPE).isSupported) {
            return;
        }
        // Mode 1 hands the entered details to the PIN setup screen instead of a result screen; the
        // other modes show the result screen with the mode and whether the name matches the
        // logged-in name. Each branch finishes this screen.
        switch (editMode) {
            case 1:
                PinSetOrChangeActivity.startSetupWithBank(this, verifiedNonce, params);
                finish();
                break;
            case 2:
            case 0:
            case 3:
                WalletResultActivity.startWithModeAndFlag(this, editMode, accountName.equalsIgnoreCase(AccountManager.getInstance().getName()));
                finish();
                break;
        }
    }

    public void onConfirmClicked(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 8610, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Params are built from the current field values and bankCode; in mode 2 the existing
        // account id is added so the server edits rather than adds.
        EditBankAccountParams params = new EditBankAccountParams(accountName, accountNumber, bankCode);
        Single<Result<SingleResultInfo>> single = null;
        switch (editMode) {
            case 0:
                single = WalletApiClient.getInstance().getService().addBankAccount(encryptedPin, params);
                break;
            case 2:
                params.setBankAccountId(bankAccountBean.getBankAccountId());
                single = WalletApiClient.getInstance().getService().editBankAccount(encryptedPin, params);
                break;
            case 3:
                single = WalletApiClient.getInstance().getService().addBankAccount(encryptedPin, params);
                break;
            case 1:
                // Setup mode sends nothing here: a ready successful Result lets the same success
                // path pass the params on to PIN setup.
                single = Single.just(new Result<>(null));
                break;
        }
        // Any mode outside 0 to 3 leaves single null and confirm does nothing.
        if (single == null) {
            return;
        }

        // Disables confirm while the request runs, so repeated taps do not send it twice.
        setLoading(true);
        // Disposables are handed to the base class; results are observed on the main thread
        // because they update views and start activities.
        addDisposables(single
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (PatchProxy.proxy(new Object[]{params, result}, this, changeQuickRedirect, false, 8617, new Class[]{EditBankAccountParams.class, Result.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    setLoading(false);
                    if (result.isSuccess()) {
                        navigateAfterSave(params);
                        // The change time, taken from server time, is stored only when a request
                        // was really sent, i.e. not in setup mode.
                        if (editMode != 1) {
                            CacheAccess.AppSettings.setLastChangeBankAccountMillis(NetClient.getServerTime());
                        }
                    } else {
                        // Server-side failures are reported through ApiErrorHelper, while thrown
                        // errors are logged and shown in the error callback.
                        ApiErrorHelper.reportResult(result);
                    }
                }, error -> {
                    if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 8616, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    setLoading(false);
                    LegacyLogUtils.logFatal("edit bank account error: " + error);
                    ApiErrorHelper.showThrowable(error);
                }));
    }

    public final void setLoading(boolean isLoading) {
        if (PatchProxy.proxy(new Object[]{new Byte(isLoading ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 8609, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        getBinding().confirmButton.setRefreshing(isLoading);
        // Ending the load re-enables confirm without re-running updateConfirmEnabled.
        getBinding().confirmButton.setEnabled(!isLoading);
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8612, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Leaving setup mode asks for confirmation; No has no listener and Yes finishes the
        // screen.
        if (editMode == 1) {
            new FluentDialog(this, WalletLayouts.dialog_notify_normal_new)
                    .setTextResource(WalletResourceIds.tv_message, WalletStringIds.wallet_msg_cancel_setup_wallet)
                    .setTextResource(WalletResourceIds.tv_cancel, WalletStringIds.no)
                    .setTextResource(WalletResourceIds.tv_confirm, WalletStringIds.yes)
                    .setViewVisibility(WalletResourceIds.tv_title, View.GONE)
                    .setViewVisibility(WalletResourceIds.divider_button, View.VISIBLE)
                    .setOnClickListener(WalletResourceIds.tv_cancel, null)
                    .setOnClickListener(WalletResourceIds.tv_confirm, v -> {
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8615, new Class[]{View.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        finish();
                    })
                    .show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (PatchProxy.proxy(new Object[]{requestCode, new Integer(resultCode), data}, this, changeQuickRedirect, false, 8613, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // result of the bank selection screen
        if (resultCode == 999 && data != null) {

            bankCode = data.getIntExtra("Bank Code", 0);
            // The max input length is taken from the last entry of the parsed lengths; e.g. [10,
            // 12] caps input at 12.
            validAccountLengths = BankAccountUtils.parseIntArray(data.getStringExtra("Valid Length"));
            if (validAccountLengths != null) {
                getBinding().accountNumberLayout.setMaxInputLength(validAccountLengths[validAccountLengths.length - 1]);
            }
            getBinding().bankName.setText(data.getStringExtra("Bank Name"));
            // The old number is cleared because it may not fit the new bank's lengths; the number
            // field and bank hint are then shown.
            getBinding().accountNumberLayout.reset();

            getBinding().accountNumberLayout.setVisibility(View.VISIBLE);
            getBinding().bankNameHint.setVisibility(View.VISIBLE);
        } else {
            // Any other return, such as backing out of the picker, re-evaluates confirm with the
            // current state.
            updateConfirmEnabled();
        }
    }

    @Override
    public void onRestart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8627, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Each lifecycle override wraps the super call in begin and end calls to
        // ActivityLifecycleManager, as onCreate does.
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8628, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8626, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }
}
