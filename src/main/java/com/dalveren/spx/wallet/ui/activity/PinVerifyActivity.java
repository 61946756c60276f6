/*
 * Asks for the wallet PIN and returns the outcome to the calling Activity through
 * startActivityForResult. Callers start it with startPinVerify or startPinVerifyWithMode, then
 * pass their onActivityResult arguments to getVerifyResult to get the LocalVerifyPinInfo or null.
 * The check itself runs in VerifyPinPresenter: each completed code goes to presenter.verifyPin,
 * and the presenter answers through the VerifyPinView callbacks for loading, success or account
 * lock. changePinMode only selects the prompt text.
 */
package com.dalveren.spx.wallet.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity;
import com.dalveren.spx.ui.widget.input.VerifyCodeInputLayout;
import com.dalveren.spx.wallet.WalletStringIds;
import com.dalveren.spx.wallet.bean.LocalVerifyPinInfo;
import com.dalveren.spx.wallet.contract.VerifyPinContract;
import com.dalveren.spx.wallet.contract.VerifyPinView;
import com.dalveren.spx.wallet.contract.WalletView;
import com.dalveren.spx.wallet.contract.presenter.VerifyPinPresenter;
import com.dalveren.spx.wallet.databinding.WalletActivityPinVerifyBinding;

public class PinVerifyActivity extends
        BaseViewBindingActivity<WalletActivityPinVerifyBinding> implements VerifyPinView,
        WalletView {

    /**
     * getVerifyResult ignores results that arrive under any other request code.
     */
    public static final int REQUEST_CODE_PIN_VERIFY = 3001;
    /**
     * Result extra carrying the parcelable LocalVerifyPinInfo set by onVerifySuccess.
     */
    public static final String KEY_RESULT_VERIFY_INFO = "key_result_verify_info";

    private static final String EXTRA_KEY_FOR_CHANGE_PIN = "key_for_change_pin";

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Created with the activity, attached in onCreate after the input listener is set, and
     * detached in onDestroy.
     */
    public final VerifyPinContract presenter = new VerifyPinPresenter();
    public boolean changePinMode = false;

    public static void startPinVerify(@NonNull Activity fromActivity) {
        if (PatchProxy.proxy(new Object[]{fromActivity}, null, changeQuickRedirect, true, 8698, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        startPinVerifyWithMode(fromActivity, false);
    }

    /**
     * Needs an Activity rather than a Context because the result must be delivered back through
     * startActivityForResult.
     */
    public static void startPinVerifyWithMode(@NonNull Activity fromActivity, boolean changePinMode) {
        if (PatchProxy.proxy(new Object[]{fromActivity, new Byte(changePinMode ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 8699, new Class[]{Activity.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(fromActivity, PinVerifyActivity.class);
        intent.putExtra(EXTRA_KEY_FOR_CHANGE_PIN, changePinMode);
        fromActivity.startActivityForResult(intent, REQUEST_CODE_PIN_VERIFY);
    }

    /**
     * Returns null for another request code, a cancelled result or missing data. Example: (3001,
     * RESULT_OK, data) gives the stored info; (3001, RESULT_CANCELED, data) gives null.
     */
    @Nullable
    public static LocalVerifyPinInfo getVerifyResult(
            int requestCode,
            int resultCode,
            @Nullable Intent data) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, null, changeQuickRedirect, true, 8700, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, LocalVerifyPinInfo.class);
        if (proxyResult.isSupported) {
            return (LocalVerifyPinInfo) proxyResult.result;
        }

        if (requestCode == REQUEST_CODE_PIN_VERIFY) {
            if (resultCode == RESULT_OK && data != null) {
                return data.getParcelableExtra(KEY_RESULT_VERIFY_INFO);
            }
        }
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 8701, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        // The field's initial false serves as the default when the extra is absent.
        changePinMode = getIntent().getBooleanExtra(EXTRA_KEY_FOR_CHANGE_PIN, changePinMode);
        getBinding().message.setText(changePinMode ? WalletStringIds.wallet_msg_enter_pin_to_verify
                : WalletStringIds.wallet_msg_enter_wallet_pin_to_verify);

        getBinding().verifyCodeLayout.setOnInputListener(new VerifyCodeInputLayout.OnInputListener() {
            @Override
            public void onInputChanged(@NonNull String verifyCode) {
                // do nothing
            }

            @Override
            public void onInputComplete(@NonNull String verifyCode) {
                // Every completed code starts a new verification. Input is disabled by setLoadingVisible
                // while one runs.
                presenter.verifyPin(verifyCode);
            }
        });
        // Attached last in onCreate, after the views and listener are ready, so presenter
        // callbacks can reach them.
        presenter.attachView(this);
        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8702, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // Detached after super.onDestroy so the presenter stops calling back into this finished
        // screen.
        presenter.detachView();
    }

    /**
     * Besides the base loading display, disables the code field so no new code can be completed
     * while a verification runs.
     */
    @Override
    public void setLoadingVisible(boolean loading) {
        if (PatchProxy.proxy(new Object[]{new Byte(loading ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 8703, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.setLoadingVisible(loading);
        getBinding().verifyCodeLayout.setEditTextEnabled(!loading);
    }

    /**
     * Only clears the entered digits so the user can type the code again.
     */
    @Override
    public void hideLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8705, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        getBinding().verifyCodeLayout.clearInput();
    }

    /**
     * The result Intent is what getVerifyResult reads back under RESULT_OK.
     */
    @Override
    public void onVerifySuccess(@NonNull LocalVerifyPinInfo verifyPinInfo) {
        if (PatchProxy.proxy(new Object[]{verifyPinInfo}, this, changeQuickRedirect, false, 8704, new Class[]{LocalVerifyPinInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent().putExtra(KEY_RESULT_VERIFY_INFO, verifyPinInfo);
        this.setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Finishes without setting a result, so the caller receives RESULT_CANCELED and
     * getVerifyResult returns null.
     */
    @Override
    public void onAccountLocked() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8706, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        finish();
    }

    /**
     * Results of screens the presenter itself starts are forwarded to it together with this view.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 8707, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        presenter.handleActivityResult(requestCode, resultCode, data, this, 2);
    }

    /**
     * Lets the presenter start activities and read results through the WalletView interface.
     */
    @NonNull
    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Same begin and end hook bracketing as the other lifecycle overrides, here around onRestart.
     */
    @Override
    public void onRestart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8709, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8710, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8708, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }
}
