/*
 * Runs wallet identity verification through the ToB OTP module and shares the steps that follow
 * it. sendSms starts the OTP screen. handleActivityResult reads the JSON that the screen returns,
 * and when it holds an accepted status and a token, verifyTobToken exchanges the token with the
 * wallet server for a nonce. The static launchNextPage turns that nonce into the bank-account or
 * PIN-reset page, and closeOnResult finishes the calling Activity per closeMode; SmsPresenter
 * calls both helpers too. Loading state and the attached view come from BasePresenter.
 */
package com.dalveren.spx.wallet.contract.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.contract.BasePresenter;
import com.dalveren.sc.common.util.JsonUtils;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.login.utils.LoginUtils;
import com.dalveren.spx.wallet.WalletStringIds;
import com.dalveren.spx.wallet.bean.SingleNonceInfo;
import com.dalveren.spx.wallet.bean.TobOtpResultBean;
import com.dalveren.spx.wallet.bean.VerifyTobTokenParams;
import com.dalveren.spx.wallet.contract.WalletFlowContract;
import com.dalveren.spx.wallet.contract.WalletView;
import com.dalveren.spx.wallet.network.WalletApiClient;
import com.dalveren.spx.wallet.ui.activity.BankAccountEditActivity;
import com.dalveren.spx.wallet.ui.activity.PinSetOrChangeActivity;
import com.dalveren.tob.acc.OperationType;
import com.dalveren.tob.acc.ToBAccModule;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class TobOtpPresenter extends BasePresenter<WalletView> implements WalletFlowContract<WalletView> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void sendSms(int verifyType) {
        if (PatchProxy.proxy(new Object[]{verifyType }, this, changeQuickRedirect, false, 8387, new Class[]{Integer.TYPE }, Void.TYPE).isSupported) {
            return;
        }
        // With no attached view there is no Activity to launch the OTP screen from, so the call is
        // ignored.
        if (view == null) {
            return;
        }
        Activity activity = view.getActivity();
        // If the ToB module cannot be set up for this Activity, the user gets an internal-error
        // toast and no OTP screen opens.
        if (!LoginUtils.INSTANCE.initToBModule(activity)) {
            ToastUtils.showShortToast(WalletStringIds.internal_error);
            return;
        }
        // Only 51003 maps to PIN_NEW; 51004 and any other value map to PIN_RESET.
        OperationType type = verifyType == 51003 ?
                OperationType.SPX_DRIVER_WALLET_PIN_NEW :
                OperationType.SPX_DRIVER_WALLET_PIN_RESET;
        // verifyType is passed along with the operation type; handleActivityResult later accepts
        // only request codes 51003 and 51004.
        ToBAccModule.INSTANCE.verifyWithOtp(activity, verifyType, type, false);
    }

    @Override
    public boolean handleActivityResult(int requestCode, int resultCode, @Nullable Intent data, @NonNull Activity activity, int closeMode) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{requestCode, resultCode, data, activity, closeMode }, this, changeQuickRedirect, false, 8388, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class, Activity.class, Integer.TYPE }, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // data is nullable under the contract; when it is null, jsonStr stays null and the check
        // below rejects the result.
        String jsonStr = null;
        if (data != null) {
            jsonStr = data.getStringExtra("PUSH_DATA_KEY");
        }
        LegacyLogUtils.logVerbose("handleActivityResult requestCode="+requestCode+", resultCode="+resultCode+", hasJson="+(jsonStr != null));
        // Three conditions must all hold: a known request code, RESULT_OK and a JSON payload. If
        // any fails, the caller is closed per closeMode with result false, so mode 2 still
        // finishes the Activity and mode 1 does not.
        if (!((requestCode == 51003 || requestCode == 51004)
                && resultCode == Activity.RESULT_OK && jsonStr != null)) {
            closeOnResult(activity,false, closeMode);
            return false;
        }
        // Only a parsed bean with status 3 and a non-empty OTP token goes on to the server;
        // anything else is handled like the rejection above.
        TobOtpResultBean resultBean = JsonUtils.fromJson(jsonStr, TobOtpResultBean.class);
        if (resultBean == null || resultBean.getStatus() != 3 || TextUtils.isEmpty(resultBean.getOtpToken())) {
            closeOnResult(activity,false, closeMode);
            return false;
        }
        // Returning true only means that verification was started; closing and the next page are
        // decided later in verifyTobToken's callbacks.
        verifyTobToken(requestCode, resultBean.getOtpToken(), closeMode);
        return true;
    }

    /**
     * 验证 Tob 验证码
     * @param requestCode 验证的场合
     * @param token Tob 验证码生成的验证用的 token
     * @param closeMode int , 表示关闭当前界面的模式, 1-只有在成功才关闭, 2-总是关闭, 其它-不关闭
     */
    public final void verifyTobToken(int requestCode, String token, int closeMode) {
        if (PatchProxy.proxy(new Object[]{requestCode, token, closeMode }, this, changeQuickRedirect, false, 8389, new Class[]{Integer.TYPE, String.class, Integer.TYPE }, Void.TYPE).isSupported) {
            return;
        }
        // There is no doFinally here, so each callback below turns loading off itself before
        // acting.
        showLoading(true);
        addDisposable(WalletApiClient.getInstance().getService().verifyOtpToken(new VerifyTobTokenParams(token))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (PatchProxy.proxy(new Object[]{requestCode, closeMode, result }, this, changeQuickRedirect, false, 8393, new Class[]{Integer.TYPE, Integer.TYPE, Result.class }, Void.TYPE).isSupported) {
                        return;
                    }
                    showLoading(false);
                    // The view may have detached while the request ran. The Activity is then null,
                    // launchNextPage returns false and closeOnResult does nothing.
                    Activity activity = (view != null) ? view.getActivity() : null;
                    if (result.isSuccess()) {
                        // Success needs both a server success and data whose nonce opens a page.
                        // For example, a success with an empty nonce falls through to the
                        // system-error toast and a false close.
                        if (result.data != null && launchNextPage(activity, requestCode, result.data.getNonce())) {
                            closeOnResult(activity, true, closeMode);
                            return;
                        }
                        ToastUtils.showShortToast(WalletStringIds.system_error);
                    } else {
                        // A server-side failure is reported through the shared helper before the
                        // false close below.
                        ApiErrorHelper.reportResult(result);
                    }
                    // 未成功时按 closeMode 处理当前界面
                    closeOnResult(activity,false, closeMode);
                }, e -> {
                    if (PatchProxy.proxy(new Object[]{requestCode, closeMode, e }, this, changeQuickRedirect, false, 8392, new Class[]{Integer.TYPE, Integer.TYPE, Throwable.class }, Void.TYPE).isSupported) {
                        return;
                    }
                    showLoading(false);
                    Activity activity = (view != null) ? view.getActivity() : null;
                    // Stream errors are logged with the request code and shown, then handled like
                    // any other failure.
                    LegacyLogUtils.logFatal("verifyTobOtpToken for " + requestCode + " error: " + e);
                    ApiErrorHelper.showThrowable(e);
                    // 未成功时按 closeMode 处理当前界面
                    closeOnResult(activity,false, closeMode);
                }));
    }

    /**
     * 根据 closeMode 关闭当前界面
     * @param activity  当前的界面
     * @param result 之前的动作的结果
     * @param closeMode 关闭当前界面的模式, 1-只有在成功才关闭, 2-总是关闭, 其它-不关闭
     */
    public static void closeOnResult(Activity activity, boolean result, int closeMode) {
        if (PatchProxy.proxy(new Object[]{activity, (byte) (result ? 1 : 0), closeMode }, null, changeQuickRedirect, true, 8391, new Class[]{Activity.class, Boolean.TYPE, Integer.TYPE }, Void.TYPE).isSupported) {
            return;
        }
        // A null Activity, which the callbacks pass when the view has detached, is ignored.
        if (activity == null) {
            return;
        }
        // Mode 1 closes only when result is true, and mode 2 closes regardless. For example, mode
        // 1 with false keeps the screen, and modes 0 or 3 never close it.
        if ((result && closeMode == 1) || closeMode == 2) {
            activity.finish();
        }
    }

    /**
     * 根据场合打开编辑银行账户界面或者设置 PIN 界面
     * @param activity 当前的 Activity
     * @param requestCode 场合
     * @param nonce 验证得到的 nonce
     * @return true 表示成功, false 表示失败
     */
    public static boolean launchNextPage(Activity activity, int requestCode, String nonce) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{activity, requestCode, nonce }, null, changeQuickRedirect, true, 8390, new Class[]{Activity.class, Integer.TYPE, String.class }, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Both target pages take the nonce, so a null or empty one opens nothing.
        if (activity == null || TextUtils.isEmpty(nonce)) {
            return false;
        }
        // Request code 51003 leads to bank-account setup and 51004 to PIN reset; any other code
        // returns false.
        switch (requestCode) {
            case 51003:
                BankAccountEditActivity.startSetup(activity, nonce);
                return true;
            case 51004:
                PinSetOrChangeActivity.startResetPin(activity, nonce);
                return true;
        }
        return false;
    }
}
