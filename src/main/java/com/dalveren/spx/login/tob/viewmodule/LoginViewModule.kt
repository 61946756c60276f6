/*
 * Drives a business-side login on the main thread: login() chooses token login when the stored
 * login data holds a valid token, and otherwise runs a chain of TCP connect, SDK nonce fetch and
 * nonce-to-token exchange. Each network step is wrapped in a 30-second withTimeoutOrNull, and its
 * result is passed as a FlowTask to LoginUtils.handleFlowResult with success, timeout and
 * other-failure callbacks. Each failure callback reports a distinct SLA code. The loading, enabled
 * and switching LiveData tell the UI when a step is in flight. handleLoginSuccess ends every
 * successful path by routing to the terms page, the KYC step or the main screen, and finishing the
 * activity.
 */
package com.dalveren.spx.login.tob.viewmodule

import android.app.Activity
import android.text.TextUtils
import androidx.annotation.MainThread
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.dalveren.app.util.log.LogHelper
import com.dalveren.sc.common.router.Router2
import com.dalveren.sc.common.util.AppContextHolder
import com.dalveren.spx.base.bean.user.ToBRegisterResp
import com.dalveren.spx.base.bean.user.UserInfo
import com.dalveren.spx.base.common.ApiErrorHelper
import com.dalveren.spx.base.extension.getStringOrDefault
import com.dalveren.spx.base.StringResourceIds
import com.dalveren.spx.base.manager.AccountManager
import com.dalveren.spx.base.manager.NetErrorHandler
import com.dalveren.spx.base.network.limit.TrafficLimitDialog
import com.dalveren.spx.base.provider.IDriverManagerProvider
import com.dalveren.spx.base.provider.IKycProvider
import com.dalveren.spx.base.ui.activity.personal.TermsAndAgreementActivity
import com.dalveren.spx.base.utils.ToastUtils
import com.dalveren.spx.login.helper.LoginEventMonitor
import com.dalveren.spx.login.tob.business.LoginRepository
import com.dalveren.spx.login.tob.business.LoginServiceHelper
import com.dalveren.spx.login.tob.flow.ExceptionFlow
import com.dalveren.spx.login.tob.flow.FlowTask
import com.dalveren.spx.login.tob.flow.LoginStatusFlow
import com.dalveren.spx.login.tob.flow.RegisterStatusFlow
import com.dalveren.spx.login.tob.flow.ToBSDKLoginCancelException
import com.dalveren.spx.login.utils.LoginUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

/**
 * All state lives in the LiveData fields below, and every coroutine is launched in viewModelScope,
 * so pending login steps stop when the ViewModel is cleared.
 */
class LoginViewModule : ViewModel(), LifecycleObserver {

    init {
        // version holder, created but never kept
        MutableLiveData<String>("6.9.9")
    }

    /**
     * Set true when the connect or token-login step starts, and reset on each failure branch,
     * after the SDK step returns and on a rejected success.
     */
    private val mutableLoading = MutableLiveData<Boolean>(false)
    val loading: LiveData<Boolean> = mutableLoading

    /**
     * enabled and the clickable flag are written only by setBusy, always as the inverse of
     * switching.
     */
    private val mutableEnabled = MutableLiveData<Boolean>(true)
    val enabled: LiveData<Boolean> = mutableEnabled

    private val mutableClickable = MutableLiveData<Boolean>(true)

    private val mutableSwitching = MutableLiveData<Boolean>(false)
    val switching: LiveData<Boolean> = mutableSwitching

    /**
     * A null result is reported as -301. For example, reportResult(null) sends (200, -301, null,
     * -301, null), while reportResult(5) sends (200, 5, null, -301, null).
     */
    fun reportResult(result: Int?) {
        LoginEventMonitor.INSTANCE.reportLoginAll(200, result?:-301, null, -301, null)
    }

    /**
     * First step of nonce login: loading stays true through a successful connect because
     * fetchNonce is chained from the success callback. Timeout reports SLA -100 and other failures
     * report -200.
     */
    fun connectAndFetchNonce(activity: FragmentActivity): Job {
        return viewModelScope.launch(Dispatchers.Main) {
            mutableLoading.value = true
            val flow: FlowTask<*>
            // withTimeoutOrNull yields null after 30000 ms, and the elvis turns that into an
            // ExceptionFlow carrying SocketTimeoutException, so a timeout reaches handleFlowResult
            // like any other result.
            flow = withTimeoutOrNull(30 * 1000L) {
                LoginRepository.fireTcpConnectAndStats()
            } ?: ExceptionFlow(SocketTimeoutException())
            LoginUtils.handleFlowResult(flow,
                { // on success
                    LogHelper.logInfo(TAG, "execConnection() >>> connection build success")
                    fetchNonce(activity)
                },   { // on fail due to timeout
                    mutableLoading.value = false
                    LogHelper.logError(TAG, "execConnection() >>> failure due to Timeout")
                    LoginRepository.reportLoginSla(flow, -100)
                    NetErrorHandler.showNetError(activity)
                },  { // on fail due to some reason
                    LogHelper.logDebug(TAG, "execConnection() >>> failure due to some reason")
                    LoginRepository.reportLoginSla(flow, -200)
                    mutableLoading.value = false
                    ToastUtils.showLongToast(StringResourceIds.network_error)
            })
        }
    }

    /**
     * Runs the SDK login page and turns every exception except a user cancel into an
     * ExceptionFlow. The first matching catch arm wins, so ToBSDKLoginCancelException is handled
     * before the broader arms.
     */
    private fun fetchNonce(activity: FragmentActivity): Job {
        return viewModelScope.launch(Dispatchers.Main) {
            val flow: FlowTask<*> = try {
                LoginRepository.fireToBSDKLogin(activity)
            } catch (exception: ToBSDKLoginCancelException) {
                LogHelper.logInfo(TAG, "execFetchNonce() >>> cancel login flow by user:$exception")
                mutableLoading.value = false
                // A user cancel ends the flow quietly: no SLA report and no toast.
                return@launch
            } catch (exception: CancellationException) {
                LogHelper.logError(TAG, "execFetchNonce() >>> fetch nonce failed cause of suspend func cancelled")
                // java.util.concurrent.CancellationException is the same type that coroutine
                // cancellation uses, so a cancelled suspend call lands here and is kept as a flow
                // instead of ending the coroutine.
                ExceptionFlow(exception)
            } catch (exception: Exception) {
                LogHelper.logDebug(TAG, "execFetchNonce() >>> tob login page fail due to some reason:$exception")
                ExceptionFlow(exception)
            }
            // Loading is cleared before branching, so nonceLogin shows progress through setBusy
            // rather than through loading.
            mutableLoading.value = false
            if (flow.isSuccess) {
                LogHelper.logVerbose(TAG, "execFetchNonce() >>> login success")
                nonceLogin(activity, flow.value as? JsonObject)
            } else if (flow is ExceptionFlow && flow.exception is CancellationException) {
                LogHelper.logInfo(TAG, "execFetchNonce() >>> register broadcast receiver for receiving nonce")
                val context = AppContextHolder.getContext()
                LoginServiceHelper.registerLoginReceiver(context)
            } else if (flow.isCancelled) {
                LoginRepository.reportLoginSla(flow, -101)
            } else {
                LoginRepository.reportLoginSla(flow, -201)
                ToastUtils.showLongToast(StringResourceIds.system_error)
                LogHelper.logError(TAG, "execFetchNonce() >>> login failure")
            }
        }
    }

    fun login(activity: FragmentActivity) {
        val sysAnalyzer = LoginRepository.getLoginData()
        if (sysAnalyzer.isTokenValid()) {
            LogHelper.logInfo(TAG, "execLogin() >>> exec token login")
            tokenLogin(activity)
        } else {
            LogHelper.logInfo(TAG, "execLogin() >>> exec nonce login")
            connectAndFetchNonce(activity)
        }
    }

    /**
     * A null loginInfo makes all three values null, and a missing key gives "", so both cases take
     * the blank-nonce branch.
     */
    private fun nonceLogin(activity: Activity,
                           loginInfo: JsonObject?): Job {
        return viewModelScope.launch(Dispatchers.Main) {
            val nonce = loginInfo?.getStringOrDefault("nonce", "")
            val notifyType = loginInfo?.getStringOrDefault("notifyType", "")
            val fromSource = loginInfo?.getStringOrDefault("fromSource", "")
            // For example, {"nonce":"  "} is blank: busy is cleared and a system-error toast is
            // shown without any network call.
            if (nonce.isNullOrBlank()) {
                LogHelper.logDebug(TAG, "execToBNonceLogin() >>> fail to parse nonce")
                setBusy(false)
                ToastUtils.showLongToast(StringResourceIds.system_error)
            } else {
                LoginServiceHelper.printLoginInfo2("ToBLoginViewModule-before")
                setBusy(true)
                LogHelper.logVerbose(TAG, "execToBNonceLogin() >>> tob otp login success " +
                        "with nonce:***, notifyType[$notifyType]\nstart tob token login")
                // TextUtils.equals treats a null fromSource as not equal, so only the exact value
                // "signup" marks a sign-up.
                val isSignup = TextUtils.equals(fromSource, "signup")
                // The token exchange runs on the IO dispatcher with its own 30 s timeout, and the
                // callbacks below run back on Main.
                val flow: FlowTask<*> = withContext(Dispatchers.IO) {
                    withTimeoutOrNull(30 * 1000L) {
                        LoginServiceHelper.execTokenLoginWithNonce(nonce, isSignup)
                    } ?: ExceptionFlow(SocketTimeoutException())
                }
                LoginUtils.handleFlowResult(flow,
                    { // on success
                        LogHelper.logInfo(TAG, "execToBNonceLogin() >>> tob token login success")
                        if (!TextUtils.equals(fromSource, "signup")) {
                            // The safe cast yields null when the route has no matching service,
                            // and in that case the driver manager is skipped.
                            val driverProvider = Router2.getService("/driverGroup/provider/driverGroup") as? IDriverManagerProvider
                            driverProvider?.startDriverManager(activity)
                        }
                        handleLoginSuccess(activity, flow)
                    },  { // on fail due to Timeout
                        LoginRepository.reportLoginSla(flow, -102)
                        setBusy(false)
                        LogHelper.logError(TAG, "execToBNonceLogin() >>> failure due to Timeout")
                        NetErrorHandler.showNetError(activity)
                    },  { // on fail due to some reason
                        LogHelper.logError(TAG, "execToBNonceLogin() >>> fail due to some reason")
                        LoginRepository.reportLoginSla(flow, -202)
                        setBusy(false)
                        // Retcode 989899999 posts a traffic-limit notice with the message, or ""
                        // if the message is null. Retcode 100106003 opens the KYC page. Any other
                        // retcode goes to ApiErrorHelper, and a flow that is not a LoginStatusFlow
                        // shows a system-error toast.
                        when (flow) {
                            is LoginStatusFlow -> {
                                if (flow.value.retcode == 989899999) {
                                    TrafficLimitDialog.postNotify(flow.value.message ?: "")
                                } else if (flow.value.retcode == 100106003) {
                                    val kycProvider = Router2.getService("/kyc/provider") as? IKycProvider
                                    kycProvider?.openKycPage(activity)
                                    // Returns from the lambda only, so the logout below is skipped
                                    // and the session survives for the KYC page.
                                    return@handleFlowResult
                                } else {
                                    ApiErrorHelper.reportResult(flow.value)
                                }
                            }
                            else -> ToastUtils.showLongToast(StringResourceIds.system_error)
                        }
                        // Every other failure path ends with a logout.
                        LoginServiceHelper.logout(true, false)
                    })
            }
        }
    }

    /**
     * Mirrors nonceLogin but uses the stored token, tracks progress with loading and reports -103
     * for a timeout and -203 for other failures. The call runs in the Main-dispatched coroutine
     * without switching to IO.
     */
    private fun tokenLogin(activity: FragmentActivity): Job {
        return viewModelScope.launch(Dispatchers.Main) {
            mutableLoading.value = true
            val flow = withTimeoutOrNull(30 * 1000L) {
                LoginServiceHelper.execToBTokenLoginWithToken2(
                    isAutoLogin = false)
            } ?: ExceptionFlow(SocketTimeoutException())
            LoginUtils.handleFlowResult(flow,
                {  // on success
                    LogHelper.logInfo(TAG, "execToBTokenLogin() >>> tob token login success")
                    handleLoginSuccess(activity, flow)
                },  { // on fail due to Timeout
                    mutableLoading.value = false
                    LogHelper.logError(TAG, "execToBTokenLogin() >>> timeout issue")
                    LoginRepository.reportLoginSla(flow, -103)
                    NetErrorHandler.showNetError(activity)
                },  { // on fail due to some reason
                    mutableLoading.value = false
                    LoginRepository.reportLoginSla(flow, -203)
                    when (flow) {
                        is LoginStatusFlow -> {
                            if (flow.value.retcode == 989899999) {
                                TrafficLimitDialog.postNotify(flow.value.message ?: "")
                            } else if (flow.value.retcode == 100106003) {
                                val kycProvider = Router2.getService("/kyc/provider") as? IKycProvider
                                kycProvider?.openKycPage(activity)
                                return@handleFlowResult
                            } else {
                                ApiErrorHelper.reportResult(flow.value)
                            }
                        }
                        else -> ToastUtils.showLongToast(StringResourceIds.system_error)
                    }
                    LogHelper.logDebug(TAG, "execToBTokenLogin() >>> tob token login failure")
                    LoginServiceHelper.logout(true, false)
                })
        }
    }

    /**
     * Shared by token login and nonce login. Because the caller may have set either loading or
     * busy, the rejection path resets both.
     */
    private fun handleLoginSuccess(activity: Activity, flow: FlowTask<*>) {
        LoginServiceHelper.printLoginInfo2("ToBLoginViewModule-after")
        // A flow marked as success is still rejected if the repository does not report a logged-in
        // state, and no success event is sent in that case.
        if (!LoginRepository.isLoggedIn()) {
            LogHelper.logError(TAG, "handleLoginSuccessFlow() >>> login success with wrong tob status!")
            mutableLoading.value = false
            setBusy(false)
            return
        }
        LoginEventMonitor.INSTANCE.reportLoginToB(200, 0, null, null)
        LoginEventMonitor.INSTANCE.reportLoginAll(200, 0, null, null, null)
        if (flow is LoginStatusFlow) {
            // The && short-circuits, so data is cast to UserInfo only when the response is a
            // strict success.
            if (flow.value.isStrictSuccess && AccountManager.needAcceptProtocol(flow.value.data as UserInfo)) {
                LogHelper.logInfo(TAG, "handleLoginSuccessFlow() >>> login success, needAcceptProtocol navigate to term page")
                TermsAndAgreementActivity.startWithOptions(activity, 100, true, true)
                activity.finish()
                return // Route to TermsAndAgree
            }
        }
        // A login flow that needed no protocol acceptance falls through to here. The KYC step
        // applies only to a successful registration flow.
        if (flow is RegisterStatusFlow) {
            if (flow.value.isStrictSuccess) {
                val kycProvider = Router2.getService("/kyc/provider") as? IKycProvider
                kycProvider?.startKycStep(activity,
                    (flow.value.data as ToBRegisterResp).registerResult)
                activity.finish()
                return // Route to Kyc
            }
        }
        // Default route for every success that took neither early return above.
        activity.startActivity(com.dalveren.spx.base.utils.AppModeUtils.getJumpMainIntent(activity))
        activity.finish()
    }

    /**
     * LiveData.value may only be set on the main thread. For example, setBusy(true) sets enabled
     * to false, clickable to false and switching to true.
     */
    @MainThread
    private fun setBusy(isBusy: Boolean) {
        mutableEnabled.value = !isBusy
        mutableClickable.value = !isBusy
        mutableSwitching.value = isBusy
    }

    /**
     * Resumes nonce login from a value posted to LoginServiceHelper.loginData. module and activity
     * must be assigned before a value arrives, or the !! calls throw.
     */
    class OnRestoreInstanceObserver : Observer<OneShotValue<JsonObject>> {

        internal var module: LoginViewModule? = null
        internal var activity: FragmentActivity? = null

        override fun onChanged(loginInfo: OneShotValue<JsonObject>?) {
            // Removing itself first means only the first delivered value is handled, even when
            // that value is null or consumes to null.
            LoginServiceHelper.loginData.removeObserver(this)
            LogHelper.logInfo(TAG, "onRestoreInstance() >>> receive ActionLogin Data from broadcast")
            val obj :JsonObject? = loginInfo?.consume()
            if (obj != null) {
                LogHelper.logInfo(TAG, "onRestoreInstance() >>> parse jsonObject success, exec nonce login")
                module!!.nonceLogin(activity!!, obj)
            }
        }
    }

    companion object {
        /**
         * Shared by the view model and the nested observer, so both log under one tag.
         */
        private const val TAG = "ToBLoginViewModule"
    }
}
