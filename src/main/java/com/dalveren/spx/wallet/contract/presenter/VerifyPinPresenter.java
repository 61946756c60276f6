/*
 * Checks the wallet PIN against the server and hands identity verification to a delegate that
 * ContractFactory picks. verifyPin encrypts the PIN and sends it with a random nonce and a
 * timestamp; on success the view receives the encrypted PIN together with the server's nonce.
 * Failures go to handleVerifyResult, which shows a wrong-PIN dialog with the remaining attempts or
 * a locked-account dialog. sendSms and handleActivityResult only forward to the delegate, and
 * attachView and detachView keep the delegate bound to the same view so that it can reach the
 * Activity.
 */
package com.dalveren.spx.wallet.contract.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.contract.BasePresenter;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;
import com.dalveren.spx.wallet.WalletLayouts;
import com.dalveren.spx.wallet.WalletResourceIds;
import com.dalveren.spx.wallet.WalletStringIds;
import com.dalveren.spx.wallet.bean.LocalVerifyPinInfo;
import com.dalveren.spx.wallet.bean.VerifyPinInfo;
import com.dalveren.spx.wallet.bean.VerifyPinParams;
import com.dalveren.spx.wallet.contract.VerifyPinContract;
import com.dalveren.spx.wallet.contract.VerifyPinView;
import com.dalveren.spx.wallet.contract.WalletFlowContract;
import com.dalveren.spx.wallet.contract.WalletView;
import com.dalveren.spx.wallet.contract.factory.ContractFactory;
import com.dalveren.spx.wallet.network.WalletApiClient;
import com.dalveren.spx.wallet.ui.activity.WalletOverviewActivity;
import com.dalveren.spx.wallet.utils.BankAccountUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.UUID;

import okio.ByteString;

public class VerifyPinPresenter extends BasePresenter<VerifyPinView> implements VerifyPinContract {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The delegate is created once, when the presenter is constructed, and its type depends on the
     * diff setting at that moment. Its view must stay in step with this presenter's view; see
     * attachView and detachView.
     */
    public final WalletFlowContract<WalletView> contract = new ContractFactory().createContract();

    @Override
    public void detachView() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 8372, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // The delegate is detached as well, so its view checks fail instead of reaching a stale
        // Activity.
        super.detachView();
        contract.detachView();
    }

    @Override
    public void attachView(VerifyPinView view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 8371, new Class[]{VerifyPinView.class}, Void.TYPE).isSupported) {
            return;
        }
        // VerifyPinView extends WalletView, so the same object can be attached to the delegate;
        // without this call the delegate's view stays null and its sendSms cannot open any
        // verification screen.
        super.attachView(view);
        contract.attachView(view);
    }

    @Override
    public void verifyPin(@NonNull String pin) {
        if (PatchProxy.proxy(new Object[]{pin}, this, changeQuickRedirect, false, 8373, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Loading is cleared in doFinally after either the response or an error.
        showLoading(true);
        // Only the encrypted form is sent and passed on; this presenter never keeps the plain PIN.
        final String encryptedPin = BankAccountUtils.encryptString(pin);
        // The request nonce is the MD5 of a random UUID string, written as 32 lowercase hex
        // characters, so each request carries a fresh value.
        String nonce = ByteString
                .encodeUtf8(UUID.randomUUID().toString())
                .md5()
                .hex();
        // The timestamp is in whole seconds; for example, 12345 ms becomes 12.
        long timestamp = System.currentTimeMillis() / 1000;
        addDisposable(WalletApiClient.getInstance().getService().verifyPinCode(encryptedPin, new VerifyPinParams(nonce, timestamp))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 8381, new Class[]{}, Void.TYPE).isSupported) {
                        return;
                    }
                    showLoading(false);
                })
                .subscribe(result -> {
                    if (PatchProxy.proxy(new Object[]{encryptedPin, result}, this, changeQuickRedirect, false, 8380, new Class[]{String.class, Result.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Only a result that passes isStrictSuccess counts as verified; every other
                    // result goes to handleVerifyResult.
                    if (result.isStrictSuccess()) {
                        if (view == null) {
                            return;
                        }
                        // The view receives the encrypted PIN and the nonce issued by the server,
                        // not the one generated above.
                        view.onVerifySuccess(new LocalVerifyPinInfo(encryptedPin,result.data.getNonce()));
                    } else {
                        handleVerifyResult(result);
                    }
                }, e -> {
                    if (PatchProxy.proxy(new Object[]{e}, null, changeQuickRedirect, true, 8379, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Stream errors skip handleVerifyResult, so no dialog appears, only the
                    // generic error display.
                    LegacyLogUtils.logFatal("verifyPin error: " + e);
                    ApiErrorHelper.showThrowable(e);
                }));
    }

    /**
     * 处理验证失败的结果
     * 1. PIN 错误时提示剩余的尝试次数
     * 2. 账户被锁定时提示锁定时长
     * 3. 其它错误交给通用处理
     * @param result 网络请求结果
     */
    public final void handleVerifyResult(Result<VerifyPinInfo> result) {
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 8374, new Class[]{Result.class}, Void.TYPE).isSupported) {
            return;
        }
        if (view == null) {
            return;
        }
        // Both calls run for every failure that reaches an attached view, before the result is
        // inspected.
        AppContextHolder.signalInputError();
        view.hideLoading();
        // Without PIN verify details there are no attempts or lock time to show, so the result
        // goes to the generic reporter.
        if (result.data == null || result.data.getPinVerifyResult() == null) {
            ApiErrorHelper.reportResult(result);
            return;
        }
        final Context context = view.getActivity();
        // Only two retcodes get their own dialog; any other retcode with verify details is
        // reported generically.
        switch (result.retcode) {
            // In this dialog the message shows getRemainCount, the left button offers a PIN reset
            // and the right button only dismisses.
            case 152101004:
                new FluentDialog(context, WalletLayouts.dialog_notify_normal_new)
                        .setTextResource(WalletResourceIds.tv_title, WalletStringIds.wallet_msg_wrong_pin)
                        .setViewText(WalletResourceIds.tv_message,
                                context.getString(WalletStringIds.wallet_format_pin_left_attempt, result.data.getPinVerifyResult().getRemainCount()))
                        .setTextResource(WalletResourceIds.tv_cancel, WalletStringIds.title_forgot_pin)
                        .setTextResource(WalletResourceIds.tv_confirm, WalletStringIds.scan_retry)
                        .setViewVisibility(WalletResourceIds.divider_button, View.VISIBLE)
                        .bindDismissClick(WalletResourceIds.tv_cancel, v -> {
                            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8378, new Class[]{View.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            // The view may have detached while the dialog was open; in that case
                            // nothing is sent.
                            if (view == null) {
                                return;
                            }
                            // Reset verification starts only when the PIN is editable.
                            // sendSms(51004) goes through the delegate, so the reset uses SMS or
                            // ToB OTP according to the factory's choice.
                            if (BankAccountUtils.isPinEditable()) {
                                sendSms(51004);
                            }
                        })
                        .bindDismissClick(WalletResourceIds.tv_confirm, null)
                        .show();
                break;
            case 152101005:
                // 剩余锁定时间由秒向上取整为分钟
                long lockedTime = (result.data.getPinVerifyResult().getActiveTime() + 59L) / 60L;
                FluentDialog dialog = new FluentDialog(context, WalletLayouts.dialog_notify_normal_new)
                        .setTextResource(WalletResourceIds.tv_title, WalletStringIds.wallet_msg_account_locked)
                        .setViewText(WalletResourceIds.tv_message,
                                context.getString(WalletStringIds.wallet_format_account_locked, lockedTime))
                        .setTextResource(WalletResourceIds.tv_confirm, WalletStringIds.ok)
                        .setViewVisibility(WalletResourceIds.tv_cancel, View.GONE)
                        .bindDismissClick(WalletResourceIds.tv_confirm, v -> {
                            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8377, new Class[]{View.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            if (view == null) {
                                return;
                            }
                            // Confirming leaves the PIN flow: the overview page is started from
                            // the button's context, and then the view is told about the lock.
                            WalletOverviewActivity.start(v.getContext());
                            view.onAccountLocked();
                        });
                // The dialog is not cancelable, so the lock notice can be left only through the
                // confirm button.
                dialog.setCancelable(false);
                dialog.show();
                break;
            default:
                ApiErrorHelper.reportResult(result);
                break;
        }
    }

    @Override
    public void sendSms(int verifyType) {
        if (PatchProxy.proxy(new Object[]{verifyType}, this, changeQuickRedirect, false, 8375, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // This only forwards the call; the delegate needs the view attached in attachView to open
        // any screen.
        contract.sendSms(verifyType);
    }

    @Override
    public boolean handleActivityResult(int requestCode, int resultCode, @Nullable Intent data, @NonNull Activity activity, int closeMode) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{requestCode, resultCode, data, activity, closeMode }, this, changeQuickRedirect, false, 8376, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class, Activity.class, Integer.TYPE}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // The delegate's answer is returned unchanged, so true means a next page was opened or a
        // token check was started.
        return contract.handleActivityResult(requestCode, resultCode, data, activity, closeMode);
    }
}
