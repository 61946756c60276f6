/*
 * Runs a two-step PIN entry (type it, then type it again) and submits the encrypted PIN, either
 * together with bank account details (mode 0) or as a PIN change (mode 1) or reset (mode 2). The
 * static starters pack the mode, a verified nonce and optional bank params into the Intent, and
 * onCreate reads them back and finishes at once if isParamsValid rejects them. handlePinInput
 * keeps the first entry in pin and flips awaitingConfirm, enabling the confirm button only when
 * the repeat matches. submitPin then sends the request while setLoading locks the inputs, and on
 * success opens WalletResultActivity and finishes.
 */
package com.dalveren.spx.wallet.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.network.NetClient;
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;
import com.dalveren.spx.ui.widget.input.VerifyCodeInputLayout;
import com.dalveren.spx.base.bean.SingleResultInfo;
import com.dalveren.spx.wallet.WalletLayouts;
import com.dalveren.spx.wallet.WalletResourceIds;
import com.dalveren.spx.wallet.WalletStringIds;
import com.dalveren.spx.wallet.bean.ChangePinParams;
import com.dalveren.spx.wallet.bean.EditBankAccountParams;
import com.dalveren.spx.wallet.bean.InitPinAndBankParams;
import com.dalveren.spx.wallet.databinding.WalletActivityPinSetOrChangeBinding;
import com.dalveren.spx.wallet.network.WalletApiClient;
import com.dalveren.spx.wallet.utils.BankAccountUtils;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Objects;

public class PinSetOrChangeActivity
        extends BaseViewBindingActivity<WalletActivityPinSetOrChangeBinding> {

    /**
     * Intent extra holding editMode; onCreate falls back to 0 when it is absent.
     */
    public static final String EXTRA_KEY_EDIT_MODE = "edit_mode";
    /**
     * Intent extra holding the nonce passed to the server with the encrypted PIN; it is required
     * in every valid mode.
     */
    public static final String EXTRA_KEY_VERIFIED_NONCE = "verified_nonce";

    /**
     * Written by startWithMode and read back in onCreate as a Serializable; it may be null outside
     * mode 0.
     */
    private static final String EXTRA_KEY_EDIT_BANK_ACCOUNT_PARAMS = "edit_bank_account_params";

    /**
     * Passed to every PatchProxy.proxy call below; when that call reports isSupported, the method
     * returns the proxied result instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public EditBankAccountParams bankAccountParams;
    /**
     * 0 sets the PIN with a bank account, 1 changes the PIN and 2 resets it, matching the three
     * starters; any other value fails isParamsValid.
     */
    public int editMode;
    public String verifiedNonce;
    /**
     * First PIN entry, kept in plain text; it is encrypted only at submit time.
     */
    public String pin;
    /**
     * False while waiting for the first entry, true while waiting for the repeat; handlePinInput
     * is the only method that flips it.
     */
    public boolean awaitingConfirm = false;

    /**
     * Reset uses mode 2 and has no bank details, so the result screen gets the reset flag from
     * editMode == 2 in submitPin.
     */
    public static void startResetPin(@NonNull Context context, @NonNull String verifiedNonce) {
        if (PatchProxy.proxy(new Object[]{context, verifiedNonce}, null, changeQuickRedirect, true, 8679,
                new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        startWithMode(context, 2, verifiedNonce, null);
    }

    /**
     * Mode 0 is the only mode that needs params; without them isParamsValid fails and the screen
     * closes with an error toast.
     */
    public static void startSetupWithBank(@NonNull Context context,
            @NonNull String verifiedNonce, @NonNull EditBankAccountParams params) {
        if (PatchProxy.proxy(new Object[]{context, verifiedNonce, params}, null, changeQuickRedirect, true,
                8677, new Class[]{Context.class, String.class, EditBankAccountParams.class},
                Void.TYPE).isSupported) {
            return;
        }
        startWithMode(context, 0, verifiedNonce, params);
    }

    public static void startChangePin(@NonNull Context context, @NonNull String verifiedNonce) {
        if (PatchProxy.proxy(new Object[]{context, verifiedNonce}, null, changeQuickRedirect, true, 8678,
                new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        startWithMode(context, 1, verifiedNonce, null);
    }

    /**
     * Accepts any mode and null values; validation happens later in onCreate, not here.
     */
    public static void startWithMode(@NonNull Context context, int editMode,
            @Nullable String verifiedNonce, @Nullable EditBankAccountParams params) {
        if (PatchProxy.proxy(new Object[]{context, new Integer(editMode), verifiedNonce, params}, null,
                changeQuickRedirect, true, 8680,
                new Class[]{Context.class, Integer.TYPE, String.class, EditBankAccountParams.class},
                Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(context, PinSetOrChangeActivity.class);
        intent.putExtra(EXTRA_KEY_VERIFIED_NONCE, verifiedNonce);
        intent.putExtra(EXTRA_KEY_EDIT_MODE, editMode);
        intent.putExtra(EXTRA_KEY_EDIT_BANK_ACCOUNT_PARAMS, params);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 8681,
                new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // createBegin and createEnd bracket creation, and both exit paths of onCreate call
        // createEnd, including the early finish.
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);

        // A missing mode defaults to 0, so such an Intent must also carry bank params or it is
        // rejected.
        editMode = getIntent().getIntExtra(EXTRA_KEY_EDIT_MODE, 0);
        verifiedNonce = getIntent().getStringExtra(EXTRA_KEY_VERIFIED_NONCE);
        bankAccountParams = (EditBankAccountParams) getIntent().getSerializableExtra(
                EXTRA_KEY_EDIT_BANK_ACCOUNT_PARAMS);

        // For example, mode 1 with an empty nonce shows the internal error toast and finishes
        // without ever building the views.
        if (!isParamsValid()) {
            ToastUtils.showShortToast(WalletStringIds.internal_error);
            finish();
            ActivityLifecycleManager.createEnd(this);
            return;
        }

        initViews();
        ActivityLifecycleManager.createEnd(this);
    }

    /**
     * Example: mode 0 with a nonce but null bank params gives false; mode 2 with a nonce gives
     * true; mode 3 always gives false.
     */
    public final boolean isParamsValid() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8682,
                new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }

        switch (editMode) {
            case 0:
                return !TextUtils.isEmpty(verifiedNonce) && bankAccountParams != null;
            case 1:
            case 2:
                return !TextUtils.isEmpty(verifiedNonce);
            default:
                return false;
        }
    }

    public final void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8683, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }

        // Routed through onBackPressed so the title's back button shows the same cancel dialog as
        // the system back key in mode 0.
        getBinding().title.setOnBackClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8693,
                    new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            onBackPressed();
        });
        getBinding().titleView.setText(getTitleResId());

        // Completing the code field drives the two-step flow; any edit disables confirm until a
        // matching repeat enables it again.
        getBinding().verifyCodeLayout.setOnInputListener(new VerifyCodeInputLayout.OnInputListener() {
            @Override
            public void onInputComplete(@NonNull String code) {
                handlePinInput(code);
            }

            @Override
            public void onInputChanged(@NonNull String code) {
                getBinding().confirmButton.setEnabled(false);
            }
        });
        getBinding().confirmButton.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8692,
                    new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            submitPin();
        });
    }

    @StringRes
    public final int getTitleResId() {
        // Only mode 1 gets the change title; modes 0 and 2 share the set-PIN title.
        return editMode == 1 ? WalletStringIds.title_change_pin
                : WalletStringIds.title_set_wallet_pin;
    }

    /**
     * Three cases: first entry stores the PIN and asks for the repeat; a mismatched repeat returns
     * to step one; a matching repeat only enables confirm, and submission waits for the button.
     * Example: "1234" then "1234" enables confirm, while "1234" then "4321" shows the mismatch
     * toast and waits for a new first entry.
     */
    public final void handlePinInput(@NonNull String pinFromUI) {
        if (PatchProxy.proxy(new Object[]{pinFromUI}, this, changeQuickRedirect, false, 8685,
                new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }

        if (!awaitingConfirm) {
            pin = pinFromUI;
            getBinding().message.setText(WalletStringIds.wallet_msg_confirm_wallet_pin);
            // The field is cleared so the repeat is typed from empty; clearing may fire
            // onInputChanged, which keeps confirm disabled.
            getBinding().verifyCodeLayout.clearInput();
            getBinding().confirmButton.setVisibility(View.VISIBLE);
            awaitingConfirm = true;
        } else if (!Objects.equals(pin, pinFromUI)) {
            ToastUtils.showShortToast(WalletStringIds.wallet_msg_pin_not_match);
            AppContextHolder.notifyError();
            getBinding().message.setText(WalletStringIds.wallet_msg_set_wallet_pin);
            getBinding().verifyCodeLayout.clearInput();
            getBinding().confirmButton.setVisibility(View.GONE);
            // Returning to step one; the old pin stays stored but the next completed entry
            // overwrites it.
            awaitingConfirm = false;
        } else {
            getBinding().confirmButton.setEnabled(true);
        }
    }

    /**
     * Blocks typing and button taps while a request is in flight so a second submit cannot start;
     * doFinally in submitPin undoes it.
     */
    public final void setLoading(boolean loading) {
        if (PatchProxy.proxy(new Object[]{new Byte(loading ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, 8684, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        getBinding().verifyCodeLayout.setEditTextEnabled(!loading);
        getBinding().confirmButton.setRefreshing(loading);
        getBinding().confirmButton.setClickable(!loading);
    }

    public final void submitPin() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8686, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }

        // Nothing is stored until the first entry completes, so a click before that does nothing.
        if (TextUtils.isEmpty(pin)) {
            return;
        }
        String encryptedPin = BankAccountUtils.encryptString(pin);
        // Captured as a final local so the result lambda can branch on it after editMode is read
        // once.
        final boolean bankMode = editMode == 0;

        // In mode 0, bankAccountParams is non-null because isParamsValid required it; modes 1 and
        // 2 send only the encrypted PIN and the nonce.
        Single<Result<SingleResultInfo>> requestObservable =
                bankMode
                        ? WalletApiClient.getInstance().getService()
                                .addBankAccountWithPin(
                                        new InitPinAndBankParams(
                                                encryptedPin,
                                                verifiedNonce,
                                                bankAccountParams.getAccountName(),
                                                bankAccountParams.getAccountNumber(),
                                                bankAccountParams.getBankCode()))
                        : WalletApiClient.getInstance().getService()
                                .modifyPinCode(new ChangePinParams(encryptedPin, verifiedNonce));

        // Loading starts before subscribing, and doFinally clears it after success, error or
        // disposal alike.
        setLoading(true);
        // Results are observed on the main thread because both handlers touch views and start
        // activities; autoDispose ties the subscription to this screen's lifecycle.
        requestObservable
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8691,
                            new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    setLoading(false);
                })
                .as(autoDispose())
                .subscribe(
                        result -> {
                            if (PatchProxy.proxy(
                                    new Object[]{new Byte(bankMode ? (byte) 1 : (byte) 0), result}, this,
                                    changeQuickRedirect, false, 8690,
                                    new Class[]{Boolean.TYPE, Result.class}, Void.TYPE).isSupported) {
                                return;
                            }

                            if (result.isSuccess()) {
                                if (bankMode) {
                                    // Mode 0 success marks the wallet PIN as initialized in
                                    // AccountManager and in cached app settings, and starts a
                                    // fresh query whose result is not used here.
                                    AccountManager.getInstance().setWalletPinInitialized(true);
                                    AccountManager.getInstance().queryWalletPinInitialized(true).subscribe();
                                    CacheAccess.AppSettings.setWalletPinInitialized(true);
                                    WalletResultActivity.startDefault(this);
                                } else {
                                    // Stores the server time of the change; the flag passed to the
                                    // result screen is true only for a reset (mode 2).
                                    CacheAccess.AppSettings.setLastChangePinMillis(NetClient.getServerTime());
                                    WalletResultActivity.startWithFlag(this, editMode == 2);
                                }
                                // Finishing happens only on success; on failure the screen stays
                                // with confirm still enabled, so the same PIN can be sent again.
                                finish();
                            } else {
                                // A response that arrives but is not successful is passed to
                                // ApiErrorHelper instead of being shown here.
                                ApiErrorHelper.reportResult(result);
                            }
                        },
                        e -> {
                            if (PatchProxy.proxy(new Object[]{e}, null, changeQuickRedirect,
                                    true, 8689, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                                return;
                            }

                            // Transport or other thrown errors are logged and then handed to
                            // ApiErrorHelper.
                            LegacyLogUtils.logFatal("changePin error: " + e);
                            ApiErrorHelper.handleThrowable(e, true);
                        });
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8687, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }

        // Modes 1 and 2 leave directly; only setup mode asks before discarding the entry.
        if (editMode != 0) {
            super.onBackPressed();
            return;
        }

        // "No" only dismisses the dialog; "Yes" dismisses it and finishes the screen without
        // submitting.
        FluentDialog dialog =
                new FluentDialog(this, WalletLayouts.dialog_notify_normal_new)
                        .setTextResource(
                                WalletResourceIds.tv_message,
                                WalletStringIds.wallet_msg_cancel_setup_wallet)
                        .setTextResource(WalletResourceIds.tv_cancel, WalletStringIds.no)
                        .setTextResource(WalletResourceIds.tv_confirm, WalletStringIds.yes)
                        .setViewVisibility(WalletResourceIds.tv_title, View.GONE)
                        .setViewVisibility(WalletResourceIds.divider_button, View.VISIBLE)
                        .bindDismissClick(WalletResourceIds.tv_cancel, null)
                        .bindDismissClick(WalletResourceIds.tv_confirm, v -> {
                            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8688,
                                    new Class[]{View.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            finish();
                        });
        dialog.show();
    }

    /**
     * Each lifecycle override wraps the super call in the matching begin and end hooks of
     * ActivityLifecycleManager.
     */
    @Override
    public void onRestart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8696, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8697, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8695, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }
}
