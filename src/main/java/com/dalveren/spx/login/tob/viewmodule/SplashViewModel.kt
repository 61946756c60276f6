/*
 * Runs the splash-screen login on cold start and decides which screen comes next. There are two
 * paths. startColdStartLogin subscribes to an Rx autoLogin and passes the outcome to the companion
 * handlers onColdStartResult or onColdStartError. checkLoginAndNavigate instead launches a token
 * login capped at 15 seconds, and LoginUtils.handleFlowResult routes it to success, failure or
 * timeout. The activity is held only through a WeakReference, so callbacks that arrive after it is
 * gone, or in the coroutine path while it is finishing, do nothing. Every outcome first reports to
 * LoginEventMonitor and then moves to a terms, KYC, main or login screen, or calls exitToNext.
 */
package com.dalveren.spx.login.tob.viewmodule

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalveren.app.util.log.LogHelper
import com.dalveren.sc.common.base.utils.LegacyLogUtils
import com.dalveren.sc.common.bean.Result
import com.dalveren.sc.common.router.Router2
import com.dalveren.spx.base.StringResourceIds
import com.dalveren.spx.base.bean.user.UserInfo
import com.dalveren.spx.base.common.ApiErrorHelper
import com.dalveren.spx.base.manager.AccountManager
import com.dalveren.spx.base.provider.IKycProvider
import com.dalveren.spx.base.ui.activity.personal.TermsAndAgreementActivity
import com.dalveren.spx.base.utils.AppModeUtils
import com.dalveren.spx.base.utils.CommonUtils
import com.dalveren.spx.base.utils.ToastUtils
import com.dalveren.spx.login.helper.LoginEventMonitor
import com.dalveren.spx.login.tob.business.LoginRepository
import com.dalveren.spx.login.tob.business.LoginServiceHelper
import com.dalveren.spx.login.tob.flow.ExceptionFlow
import com.dalveren.spx.login.tob.flow.FlowTask
import com.dalveren.spx.login.tob.flow.LoginStatusFlow
import com.dalveren.spx.login.tob.flow.RegisterStatusFlow
import com.dalveren.spx.login.ui.activity.CheckToBLoginActivity
import com.dalveren.spx.login.ui.activity.SplashActivity
import com.dalveren.spx.login.utils.LoginUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import java.lang.ref.WeakReference
import java.net.SocketTimeoutException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

class SplashViewModel : ViewModel() {

    companion object {

        private const val TAG = "SplashViewModel"

        /**
         * The elapsed time is measured from getLoginStartTime, which startColdStartLogin sets
         * through startLogin. On strict success the result is reported with code 0. Otherwise it
         * is reported with its retcode, and only retcode 981000003 is skipped by ApiErrorHelper
         * and passed as true in the second argument of exitToNext.
         */
        fun onColdStartResult(
            activityWeakReference: WeakReference<SplashActivity>,
            result: Result<*>
        ) {
            // If the activity has been collected, nothing is reported and nothing is navigated.
            val actContext = activityWeakReference.get() ?: return
            if (result.isStrictSuccess) {
                LoginEventMonitor.INSTANCE.reportLoginAll(
                    200,
                    0,
                    SystemClock.elapsedRealtime() - LoginEventMonitor.INSTANCE.getLoginStartTime(), null, null
                )
                // This cast assumes that strict-success data is a UserInfo. Any other type throws
                // ClassCastException.
                val userInfo = result.data as UserInfo
                if (AccountManager.needAcceptProtocol(userInfo)) {
                    TermsAndAgreementActivity.start(
                        actContext,
                        100,
                        true
                    )
                } else {
                    // The launch intent's extras are forwarded so the opened page can act on them.
                    AppModeUtils.openRelevantPage(actContext, actContext.intent?.extras)
                }
                actContext.finish()
            } else {
                LoginEventMonitor.INSTANCE.reportLoginAll(
                    200,
                    result.retcode,
                    SystemClock.elapsedRealtime() - LoginEventMonitor.INSTANCE.getLoginStartTime(), null, null
                )
                val retry = (result.retcode == 981000003)
                if (!retry) {
                    ApiErrorHelper.reportResult(result)
                }
                actContext.exitToNext(true, retry)
            }
        }

        fun onColdStartError(activityWeakReference: WeakReference<SplashActivity>, it: Throwable) {
            // This is logged before the weak-reference check, so the error is recorded even when
            // the activity is gone.
            LegacyLogUtils.logFatal("code start login error: $it")
            val actContext = activityWeakReference.get() ?: return
            val errorCode = -210
            // The second argument is -210 in both branches. Only IO exceptions also send -210 as
            // the first argument, and all others send 200.
            if (CommonUtils.isIoException(it)) {
                // 网络错误/超时
                LoginEventMonitor.INSTANCE.reportLoginAll(
                    -210,
                    errorCode,
                    SystemClock.elapsedRealtime() - LoginEventMonitor.INSTANCE.getLoginStartTime(), null, null
                )
            } else {
                LoginEventMonitor.INSTANCE.reportLoginAll(
                    200,
                    errorCode,
                    SystemClock.elapsedRealtime() - LoginEventMonitor.INSTANCE.getLoginStartTime(), null, null
                )
            }
            ApiErrorHelper.showThrowable(it)
            actContext.exitToNext(true, false)
        }
    }

    /**
     * A null code falls back to -301. For example, null gives reportLoginAll(200, -301, null,
     * -301, null).
     */
    fun reportTokenLoginCode(integer: Int?) {
        LoginEventMonitor.INSTANCE.reportLoginAll(
            200,
            integer ?: -301,
            null,
            -301,
            null
        )
    }

    /**
     * The activity is wrapped in a WeakReference before launching, so the coroutine never holds it
     * strongly. The returned Job is cancelled with viewModelScope.
     */
    fun coldStartTokenLoginWithTimeout2(activity: SplashActivity): Job = WeakReference(activity).let { activityRef -> viewModelScope.launch(Dispatchers.Main) {
        LogHelper.logInfo(TAG, "coldStartTokenLoginWithTimeout() >>> start")
        LoginServiceHelper.printLoginInfo2(TAG + "-before")

        // When 15000 ms pass, withTimeoutOrNull cancels the login and returns null. The next line
        // turns that null into an ExceptionFlow with a SocketTimeoutException, so handleFlowResult
        // always receives a FlowTask.
        val result = withTimeoutOrNull(15000L) {
            LoginServiceHelper.execToBTokenLoginWithToken2(true)
        }

        val flowTask = result ?: ExceptionFlow(SocketTimeoutException())

        LoginUtils.handleFlowResult(
            flowTask,
            onSuccess = {
                LogHelper.logInfo(TAG, "coldStartTokenLoginWithTimeout() >>> tob token login success")
                activityRef.live()?.let { handleLoginSuccessFlow2(it, flowTask) }
            },
            onFailure = failure@{
                LogHelper.logError(TAG, "coldStartTokenLoginWithTimeout() >>> tob token login failure")
                // This failure is reported to the SLA before branching, so it is recorded even
                // when the KYC page is opened.
                LoginRepository.reportLoginSla(flowTask, -203)
                if (flowTask is LoginStatusFlow) {
                    // Retcode 100106003 opens the KYC page and returns before logout and the login
                    // page. If the service is not registered or the activity is no longer live,
                    // nothing opens at all.
                    if (flowTask.value.retcode == 100106003) {
                        (Router2.getService("/kyc/provider") as? IKycProvider)
                            ?.openKycPage(activityRef.live() ?: return@failure)
                        return@failure
                    } else {
                        ApiErrorHelper.reportResult(flowTask.value)
                    }
                } else {
                    // Failures that are not a LoginStatusFlow carry no server result, so only a
                    // generic toast is shown.
                    ToastUtils.showLongToast(StringResourceIds.system_error)
                }
                // The session is cleared before the login page opens.
                LoginServiceHelper.logout(true, false)
                activityRef.live()?.toLoginPage2()
            },
            onTimeout = {
                LogHelper.logError(TAG, "handleTimeout() >>> timeout issue due to other reason")
                LoginRepository.reportLoginSla(flowTask, -103)
                LoginServiceHelper.timeoutWithPortal(false, false)
                activityRef.live()?.toLoginPage2()
            }
        )
    } }

    /**
     * The login state is checked again after the flow succeeds, and a mismatch goes to the login
     * page. After the success reports, the branches are tried in order: terms acceptance for a
     * LoginStatusFlow, then KYC for a RegisterStatusFlow, then the main page. Each branch finishes
     * the activity.
     */
    private fun handleLoginSuccessFlow2(activity: Activity, flowTask: FlowTask<*>) {
        LoginServiceHelper.printLoginInfo2(TAG + "-after")

        if (!LoginRepository.isLoggedIn()) {
            LogHelper.logError(TAG, "handleLoginSuccessFlow() >>> login success with wrong tob status!")
            activity.toLoginPage2()
            return
        }

        LoginEventMonitor.INSTANCE.reportLoginToB(200, 0, null, null)
        LoginEventMonitor.INSTANCE.reportLoginAll(200, 0, null, null, null)

        // Only a strictly successful LoginStatusFlow is checked for protocol acceptance. A user
        // who needs it never reaches the main page from here.
        if (flowTask is LoginStatusFlow && flowTask.value.isStrictSuccess) {
            val userInfo = flowTask.value.data as UserInfo
            if (AccountManager.needAcceptProtocol(userInfo)) {
                TermsAndAgreementActivity.startWithOptions(
                    activity,
                    100,
                    true,
                    true
                )
                activity.finish()
                return
            }
        }
        if (flowTask is RegisterStatusFlow && flowTask.value.isStrictSuccess) {
            LogHelper.logInfo(TAG, "driver status ${flowTask.value.data!!.registerResult}")
            (Router2.getService("/kyc/provider") as IKycProvider)
                .startKycStep(activity, flowTask.value.data!!.registerResult)
            activity.finish()
            return
        }

        activity.startActivity(AppModeUtils.getJumpMainIntent(activity))
        activity.finish()
    }

    fun checkLoginAndNavigate(activity: SplashActivity) {
        if (LoginServiceHelper.isInLoginState()) {
            // The returned Job is not kept here, so only viewModelScope can cancel it.
            coldStartTokenLoginWithTimeout2(activity)
        } else {
            activity.toLoginPage2()
        }
    }

    /**
     * This returns null both when the activity has been collected and when it is finishing or
     * destroyed.
     */
    private fun WeakReference<SplashActivity>.live(): SplashActivity? =
        get()?.takeUnless { it.isFinishing || it.isDestroyed }

    private fun Activity.toLoginPage2() {
        LogHelper.logInfo(TAG, "toLoginPage() >>> not in login state")
        startActivity(Intent(this, CheckToBLoginActivity::class.java))
        finish()
        // Calling this right after startActivity and finish gives the switch to the login page a
        // fade animation.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    fun startColdStartLogin(activityWeakReference: WeakReference<SplashActivity>) {
        // This records the start time that the companion handlers subtract from elapsedRealtime.
        LoginEventMonitor.INSTANCE.startLogin()

        val disposable = AccountManager.getInstance()
            .autoLogin()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                onColdStartResult(activityWeakReference, it)
            }, { it ->
                onColdStartError(activityWeakReference, it)
            })
        // The subscription is handed to the activity so it can be disposed with it. If the
        // activity is already gone, the disposable is not registered anywhere.
        activityWeakReference.get()?.addDisposables(disposable)
    }
}
