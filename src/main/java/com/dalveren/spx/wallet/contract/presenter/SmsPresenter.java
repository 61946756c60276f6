/*
 * Runs wallet identity verification by SMS. sendSms asks the server to send a code, then opens
 * PhoneNumberVerifyActivity for a result, passing the resend interval from the response. When that
 * activity returns, handleActivityResult parses the verified nonce from its result. It then uses
 * TobOtpPresenter's static helpers to open the next wallet page and to close the caller according
 * to closeMode, so both presenters share the same follow-up step.
 */
package com.dalveren.spx.wallet.contract.presenter;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.bean.EmptyParams;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.contract.BasePresenter;
import com.dalveren.spx.base.bean.user.SendSmsResp;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.wallet.contract.WalletFlowContract;
import com.dalveren.spx.wallet.contract.WalletView;
import com.dalveren.spx.wallet.network.WalletApiClient;
import com.dalveren.spx.wallet.ui.activity.PhoneNumberVerifyActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class SmsPresenter extends BasePresenter<WalletView> implements WalletFlowContract<WalletView> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void sendSms(int verifyType) {
        if (PatchProxy.proxy(new Object[]{verifyType }, this, changeQuickRedirect, false, 8382, new Class[]{Integer.TYPE }, Void.TYPE).isSupported) {
            return;
        }
        // Loading is turned off in doFinally, so it clears after a success, a failed result or a
        // stream error alike.
        showLoading(true);
        addDisposable(WalletApiClient.getInstance().getService().sendSmsCode(new EmptyParams())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 8386, new Class[]{}, Void.TYPE).isSupported) {
                        return;
                    }
                    showLoading(false);
                })
                .subscribe(result -> {
                    if (PatchProxy.proxy(new Object[]{verifyType, result }, this, changeQuickRedirect, false, 8385, new Class[]{Integer.TYPE, Result.class }, Void.TYPE).isSupported) {
                        return;
                    }
                    if (result.isSuccess()) {
                        // A detached view leaves no Activity to start the verify page from, so a
                        // successful send is dropped silently.
                        if (view == null) {
                            return;
                        }
                        // The interval defaults to 0 when the response has no data; for example, a
                        // success with null data still opens the page with interval 0.
                        long intervalTime = 0;
                        if (result.data != null) {
                            intervalTime = result.data.getSmsIntervalTime();
                        }
                        PhoneNumberVerifyActivity.startVerifyForResult(view.getActivity(), verifyType, intervalTime);
                    } else {
                        // A non-success result goes to the shared error reporter, and no page is
                        // opened.
                        ApiErrorHelper.reportResult(result);
                    }
                }, e -> {
                    if (PatchProxy.proxy(new Object[]{verifyType, e }, null, changeQuickRedirect, true, 8384, new Class[]{Integer.TYPE, Throwable.class }, Void.TYPE).isSupported) {
                        return;
                    }
                    // Stream errors are logged with the verifyType and then shown to the user.
                    LegacyLogUtils.logFatal("send sms for " + verifyType + " error: " + e);
                    ApiErrorHelper.showThrowable(e);
                }));
    }

    @Override
    public boolean handleActivityResult(int requestCode, int resultCode, @Nullable Intent data, @NonNull Activity activity, int closeMode) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{requestCode, resultCode, data, activity, closeMode }, this, changeQuickRedirect, false, 8383, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class, Activity.class, Integer.TYPE }, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Whatever nonce is parsed, launchNextPage refuses a null Activity, a null or empty nonce,
        // and any request code other than 51003 or 51004, and returns false in those cases.
        String nonce = PhoneNumberVerifyActivity.parseVerifiedNonce(requestCode, resultCode, data);
        boolean launched = TobOtpPresenter.launchNextPage(activity, requestCode, nonce);
        // The launch outcome drives closing: with closeMode 1 the caller finishes only if the next
        // page opened, and with 2 it always finishes. A true return means a page was started.
        TobOtpPresenter.closeOnResult(activity, launched, closeMode);
        return launched;
    }
}
