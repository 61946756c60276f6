/*
 * Guide screen shown before the wallet exists, with a single confirm button that starts wallet
 * setup. onCreate builds a WalletFlowContract presenter through ContractFactory and attaches this
 * activity as its WalletView. Tapping confirm queries the PIN state, maps the reply to a Result,
 * and on the main thread either asks the presenter to send an SMS, jumps to the wallet overview,
 * or reports the error. While the query runs, the button is disabled. Activity results go to the
 * presenter, and onDestroy detaches it.
 */
package com.dalveren.spx.wallet.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity;
import com.dalveren.spx.wallet.contract.WalletFlowContract;
import com.dalveren.spx.wallet.contract.WalletView;
import com.dalveren.spx.wallet.contract.factory.ContractFactory;
import com.dalveren.spx.wallet.databinding.WalletActivityWalletWelcomeBinding;
import com.uber.autodispose.SingleSubscribeProxy;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Guide page to create SPX Wallet.
 */
public class WalletWelcomeActivity extends BaseViewBindingActivity<WalletActivityWalletWelcomeBinding> implements WalletView {
    /**
     * Robust hot-patch hook. A method here skips its own body when PatchProxy reports that a
     * loaded patch handled the call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static public void start(@NonNull Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 8871, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent i = new Intent(context, WalletWelcomeActivity.class);
        context.startActivity(i);
    }

    /**
     * Created in onCreate and used by the click handler, onActivityResult and onDestroy, so those
     * paths rely on onCreate having run.
     */
    public WalletFlowContract<WalletView> presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 8872, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        presenter = new ContractFactory().createContract();
        // Attaching the view lets the presenter call back into showLoading and getActivity.
        presenter.attachView(this);

        getBinding().tvConfirm.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8882, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            checkWalletInitialization();
        });
        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8873, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        presenter.detachView();
    }

    /**
     * Trace of the three outcomes. If the query succeeds and the PIN is set, the code 982700001
     * sends the user to the overview. If the query succeeds and the PIN is not set, the success
     * retcode passes through and sendSms(51003) runs. If the query fails, its retcode and message
     * pass through to ApiErrorHelper.reportResult.
     */
    public final void checkWalletInitialization() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8876, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Disables the confirm button for the duration of the request so repeated taps do not
        // start parallel queries. Every subscriber path below re-enables it first.
        setLoading(true);
        AccountManager.getInstance().queryWalletPinInitialized(true)
                .flatMap(result -> {
                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{result}, null, changeQuickRedirect, true, 8881, new Class[]{Result.class}, SingleSource.class);
                    if (proxyResult.isSupported) {
                        return (SingleSource<Result<Boolean>>) proxyResult.result;
                    }
                    // A dedicated code signals that the wallet PIN is already set up
                    if (result.isSuccess() && AccountManager.getInstance().isWalletPinInitialized()) {
                        return Single.just(new Result<Boolean>(null, 982700001));
                    }
                    return Single.just(new Result<Boolean>(null, result.retcode, result.message));
                })
                .observeOn(AndroidSchedulers.mainThread()).as(autoDispose())
                .subscribe(result -> {
                    if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 8880, new Class[]{Result.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    setLoading(false);
                    if (result.isSuccess()) {
                        presenter.sendSms(51003);
                    } else {
                        // The code check sits in the failure branch, so it works only because the
                        // marker Result does not count as a success.
                        if (result.retcode == 982700001) {
                            LegacyLogUtils.logWarn("Wallet guide page find pin initialized, go to wallet overview.");
                            navigateToWalletOverview();
                        } else {
                            ApiErrorHelper.reportResult(result);
                        }
                    }
                }, e -> {
                    if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 8879, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    setLoading(false);
                    LegacyLogUtils.logError("checkAndSendSmsForInit error: " + e);
                    ApiErrorHelper.showThrowable(e);
                });
    }

    /**
     * Gives the presenter its host activity through the WalletView contract.
     */
    @NonNull
    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, changeQuickRedirect, false, 8877, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the presenter together with this view, after the base class has
        // handled it.
        presenter.handleActivityResult(requestCode, resultCode, data, this, 1);
    }

    public final void navigateToWalletOverview() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8874, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        WalletOverviewActivity.start(this);
        finish();
    }

    @Override
    public void showLoading(boolean isLoading) {
        // Presenter-facing entry to the same button state as setLoading.
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(isLoading ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 8878, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        setLoading(isLoading);
    }

    public final void setLoading(boolean loading) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(loading ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 8875, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A true value shows the button's refreshing state and disables it. A false value reverses
        // both.
        getBinding().tvConfirm.setRefreshing(loading);
        getBinding().tvConfirm.setEnabled(!loading);
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8883, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }

    @Override
    public void onRestart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8884, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8885, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }
}
