/*
 * Routes login events for the app through one singleton object that LoginRepository registers as
 * its observer the first time the object is touched. Network-monitor interceptor results 1005 and
 * 1007 are sent to the expiry and kick handlers on the main thread. Those interceptor and
 * foreground listeners are removed in onLoginStart and added back in onLoginEnd, so the events are
 * not handled while a login runs. A local broadcast carrying JSON in its "data" extra is parsed
 * and posted to loginData. The token-login helpers return a FlowTask and call updateChatUnread
 * after a success.
 */
package com.dalveren.spx.login.tob.business

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.annotation.AnyThread
import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.gson.JsonObject
import com.dalveren.app.util.log.LogHelper
import com.dalveren.sc.common.bean.Result
import com.dalveren.sc.common.util.AppContextHolder
import com.dalveren.sc.common.util.NetworkUtils2
import com.dalveren.spx.base.extension.toJsonObject
import com.dalveren.spx.base.manager.AppActivityManager
import com.dalveren.spx.base.manager.AppActivityManager.ForegroundListener
import com.dalveren.spx.base.manager.NetworkStatusManager
import com.dalveren.spx.base.network.interceptor.InterceptorInstances
import com.dalveren.spx.base.network.interceptor.ResultCallback
import com.dalveren.spx.login.helper.LoginEventMonitor
import com.dalveren.spx.login.tob.LoginStateCallback
import com.dalveren.spx.login.tob.flow.ExceptionFlow
import com.dalveren.spx.login.tob.flow.FlowTask
import com.dalveren.spx.login.tob.state.EnumLoginState
import com.dalveren.spx.login.tob.state.LoginStateMachine
import com.dalveren.spx.login.tob.viewmodule.OneShotFactory
import com.dalveren.spx.login.tob.viewmodule.OneShotValue
import com.dalveren.spx.login.utils.LoginUtils
import io.reactivex.Single
import java.net.SocketTimeoutException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

object LoginServiceHelper : ResultCallback, ForegroundListener, LoginStateCallback {

    /**
     * Runs on first access of the object. By Kotlin's textual initialisation order, it runs before
     * the fields declared below it are set.
     */
    init {
        LoginRepository.registerObserver(this, true)
    }

    /**
     * Written only from onActionLoginReceived2, with each parsed object wrapped by
     * OneShotFactory.wrap.
     */
    private val tobLoginData = MutableLiveData<OneShotValue<JsonObject>>()

    val loginData: LiveData<OneShotValue<JsonObject>> = tobLoginData

    /**
     * The receiver unregisters itself before parsing, so it handles at most one broadcast per
     * registration. registerLoginReceiver has to be called again before the next one.
     */
    private val loginReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                "TO_B_LOGIN_ACTION" -> {
                    LogHelper.logInfo(
                        "LoginServiceHelper",
                        "onReceive() >>> receive ACTION_LOGIN, unregister receiver and parse content"
                    )
                    // Uses the application context from AppContextHolder rather than the context
                    // passed to onReceive, so the LocalBroadcastManager instance is the one
                    // registerLoginReceiver is expected to have used.
                    unregisterLoginReceiver(context = AppContextHolder.getContext())
                    onActionLoginReceived2(intent?.extras?.getString("data"))
                }
            }
        }
    }

    // 0 means the network became available
    internal val networkObserver = Observer<Int?> { state ->
        if (state == 0) {
            LogHelper.logInfo(
                "LoginServiceHelper",
                "NetworkStateObserver >>> network available now, try re.connect core-server"
            )
            reconnectCoreServer()
        }
    }

    override fun onBackground() {

    }

    override fun onForeground() {

    }

    @WorkerThread
    override fun onResult(event: Int, msg: String?) {
        when (event) {
            1005 -> onLoginStatusExpire()
            1007 -> onDeviceBeenKicked()
            else -> Unit
        }
    }

    override fun onLoginStart() {
        // The interceptor listener is removed at once on the calling thread, while the
        // AppActivityManager change waits for a main-thread dispatch.
        InterceptorInstances.sMonitorInterceptor.value.removeListener(this)
        GlobalScope.launch(Dispatchers.Main) {
            AppActivityManager.removeListener(this@LoginServiceHelper)
        }
    }

    override fun onLoginEnd() {
        InterceptorInstances.sMonitorInterceptor.value.addListener(this)
        GlobalScope.launch(Dispatchers.Main) {
            AppActivityManager.addListener(this@LoginServiceHelper)
        }
    }

    /**
     * The state is handed to LoginStateChangeBlock on the main thread. This method returns before
     * that block runs.
     */
    override fun onLoginStateChanged(state: EnumLoginState, msg: String) {
        LogHelper.logInfo("LoginServiceHelper", "onLoginStateChange() >>> state[$state]")
        GlobalScope.launch(Dispatchers.Main) {
            LoginStateChangeBlock(state)
        }
    }

    @AnyThread
    fun logout(clearLoginParams: Boolean = true, portal: Boolean = true) {
        LogHelper.logInfo("LoginServiceHelper", "logout() >>> clearLoginParams[$clearLoginParams] portal[$portal]")
        GlobalScope.launch(Dispatchers.IO) {
            LogoutTokenBlock()
        }
        GlobalScope.launch(Dispatchers.Default) {
            LogoutCloseBlock(clearLoginParams, portal)
        }
    }

    @AnyThread
    fun timeoutWithPortal(logout: Boolean, portal: Boolean) {
        GlobalScope.launch(Dispatchers.Default) {
            closeLoginScopeWithPortal(logout, portal)
        }
    }

    @AnyThread
    fun initChatAsync(
        sync: Boolean = false,
        tryAgainOnFailure: Boolean = true,
    ): Job {
        return GlobalScope.launch(Dispatchers.IO) {
            asyncChatReady(sync, tryAgainOnFailure)
        }
    }

    fun updateChatUnread(): Job {
        return GlobalScope.launch(Dispatchers.IO) {
        }
    }

    @MainThread
    fun isTokenLoginAvailable2(): Boolean {
        if (!NetworkUtils2.isNetworkAvailable()) {
            LogHelper.logWarning("LoginServiceHelper", "isTokenLoginAvailable() >>> network not available")
            return false
        }
        if (isInLoginState().not()) {
            LogHelper.logWarning(
                "LoginServiceHelper",
                "isTokenLoginAvailable() >>> not in launch state.cur.state[${LoginStateMachine.getLoginState()}][${LoginStateMachine.getStateName()}]"
            )
            return false
        }
        return true
    }

    @WorkerThread
    fun onDeviceBeenKicked(): Job {
        return GlobalScope.launch(Dispatchers.Main) {
            DeviceKickedBlock()
        }
    }

    @WorkerThread
    fun onLoginStatusExpire(): Job {
        return GlobalScope.launch(Dispatchers.Main) {
            loginStatusExpireBlock()
        }
    }

    fun printLoginInfo2(tag: String) {
        LogHelper.logInfo(
            tag,
            "printLoginInfo() >>> \n${LoginRepository.getLoginData()}"
        )
    }

    fun registerLoginReceiver(context: Context) {
        LogHelper.logInfo("LoginServiceHelper", "registerLoginBroadcastReceiver() >>> ")
        LocalBroadcastManager.getInstance(context).registerReceiver(
            loginReceiver, IntentFilter().apply {
                addAction("TO_B_LOGIN_ACTION")
            }
        )
    }

    fun unregisterLoginReceiver(context: Context) {
        LogHelper.logInfo("LoginServiceHelper", "unregisterLoginBroadcastReceiver() >>> ")
        LocalBroadcastManager.getInstance(context).unregisterReceiver(loginReceiver)
    }

    /**
     * After this call, a network-available update no longer starts a core-server reconnect.
     */
    fun handleAppColdStartDone() {
        NetworkStatusManager.getNetworkStatus().removeObserver(networkObserver)
        LogHelper.logInfo("LoginServiceHelper", "handleAppColdStartDone() >>> remove NetworkStateObserver")
    }

    private fun onActionLoginReceived2(data: String?) {
        // Null, empty or unparsable data returns silently. Because postValue is used, two posts
        // made before the main thread runs deliver only the later value.
        LogHelper.logDebug("LoginServiceHelper", "onActionLoginReceived() >>> data:$data")
        if (data.isNullOrEmpty()) return
        val jsonObject = data.toJsonObject() ?: return
        LogHelper.logInfo("LoginServiceHelper", "onActionLoginReceived() >>> parse JsonObject success")
        tobLoginData.postValue(OneShotFactory.wrap(jsonObject))
    }

    /**
     * retryTime counts the retries still allowed, and each retry adds 10 000 ms to the delay.
     * Example: retryTime 2 and delay 0 give an immediate first try. If it fails, a second try
     * follows after 10 000 ms. If that fails too, a third try follows after 20 000 ms with
     * retryTime 0, and its flow is returned whatever the outcome.
     */
    suspend fun execToBTokenLoginWithToken2(
        isAutoLogin: Boolean,
        retryTime: Int = 0,
        delayTime: Long = 0L,
        isEachRoundWillPrintLog: Boolean = false,
    ): FlowTask<*> {
        // Because the check is against zero, startLogin fires on the first call only when no
        // retries were requested. Otherwise it fires on the final attempt.
        if (retryTime == 0)
            LoginEventMonitor.INSTANCE.startLogin()
        // The availability checks run only when there is a delay, which means on every retry. Each
        // check runs on Main before the delay and again after it, and a failed check ends the
        // whole chain with an ExceptionFlow.
        if (delayTime > 0L) {
            if (withContext(Dispatchers.Main) { !execToBTokenLoginCheck2() }) {
                val exception = Exception("token login not available before delay")
                LogHelper.logError("LoginServiceHelper", "execToBTokenLoginWithToken() >>> ${exception.message}")
                return ExceptionFlow(exception)
            }
            delay(delayTime)
            if (withContext(Dispatchers.Main) { !execToBTokenLoginCheck3() }) {
                val exception = Exception("token login not available before delay")
                LogHelper.logError(
                    "LoginServiceHelper",
                    "execToBTokenLoginWithToken() >>> ${exception.message} " +
                            "after delay"
                )
                return ExceptionFlow(exception)
            }
        }
        val tobToken = LoginRepository.getLoginData().tobToken
        val clientId = LoginRepository.getLoginData().clientId
        val fromSource = LoginRepository.getLoginData().fromSource
        // the token itself is never written to the log
        val maskedToken = if (tobToken.isNullOrEmpty()) "" else "***"
        LogHelper.logDebug(
            "LoginServiceHelper",
            "execToBTokenLoginWithToken() >>> clientId[$clientId] tobToken:$maskedToken fromSource[$fromSource]",
        )
        // The login request runs only when LoginUtils.areBothNonBlank accepts the token and client
        // id. Otherwise the caller gets an ExceptionFlow and no network call is made.
        val flow = if (LoginUtils.areBothNonBlank(tobToken, clientId)) {
            withContext(Dispatchers.IO) {
                ExecToBTokenLoginWithTokenResult(
                    clientId, tobToken,
                    notifyLogin = isEachRoundWillPrintLog,
                    isManualLogin = !isAutoLogin,
                    fromSource = fromSource
                )
            }
        } else {
            val message = "invalid token[$maskedToken] or client id[$clientId]"
            LogHelper.logError("LoginServiceHelper", "execToBTokenLoginWithToken() >>> $message")
            return ExceptionFlow(Exception(message))
        }
        return if (flow.isSuccess()) {
            LogHelper.logInfo("LoginServiceHelper", "execToBTokenLoginWithToken() >>> tob token success")
            updateChatUnread()
            flow
        } else {
            // A retry happens only while retries remain and LoginUtils.hasErrorResponse does not
            // flag the failed flow. A flagged failure is returned at once.
            if (retryTime > 0 && !LoginUtils.hasErrorResponse(flow)) {
                val newDelay = delayTime + 10_000L
                LogHelper.logError(
                    "LoginServiceHelper",
                    "execToBTokenLoginWithToken() >>> tob token failure, last retry " +
                            "times[$retryTime], next round delay ms:$newDelay"
                )
                execToBTokenLoginWithToken2(
                    isAutoLogin, retryTime - 1, newDelay, isEachRoundWillPrintLog
                )
            } else flow
        }
    }

    /**
     * The client id is read from the stored login data, and only the nonce and the button flag
     * vary between calls.
     */
    suspend fun execTokenLoginWithNonce(
        nonce: String?,
        isThirdPartyBtnPressed: Boolean
    ): FlowTask<*> {
        val clientId = LoginRepository.getLoginData().clientId
        val flow = LoginRepository.fireTokenLoginFlows(
            clientId,
            nonce,
            null,
            true,
            true,
            isThirdPartyBtnPressed
        )
        if (flow.isSuccess()) updateChatUnread()
        return flow
    }

    fun tokenLoginSingle(): Single<Result<Boolean>> {
        // The login data is read when this method is called, not when the Single is subscribed.
        // Each subscription launches its own IO coroutine.
        val data = LoginRepository.getLoginData()
        return Single.create { emitter ->
            GlobalScope.launch(Dispatchers.IO) {
                // If toBLoginResponse takes longer than 10 000 ms, it is replaced by an
                // ExceptionFlow holding SocketTimeoutException, so a timeout is treated like any
                // other failure.
                val flow = withTimeoutOrNull(10_000L) {
                    toBLoginResponse(data)
                } ?: ExceptionFlow(SocketTimeoutException())
                if (flow.isSuccess()) {
                    emitter.onSuccess(Result(data.hasPwd, 0))
                } else {
                    // tryOnError does not send the error to the global RxJava handler when the
                    // subscriber has already disposed.
                    emitter.tryOnError(Exception("failed to refresh login."))
                }
            }
        }
    }

    private fun reconnectCoreServer() {
        // The observer is removed before the login-state check, so it is gone even when no
        // reconnect happens.
        NetworkStatusManager.getNetworkStatus().removeObserver(networkObserver)
        LogHelper.logInfo("LoginServiceHelper", "asyncTokenLoginWithTimeout() >>> remove NetworkStateObserver")
        if (!isInLoginState()) {
            LogHelper.logError("LoginServiceHelper", "asyncTokenLoginWithTimeout() >>> not in login state")
            return
        }
        // The reconnect runs in LoginScope on Main and not in GlobalScope like the other launches
        // here.
        LoginScope.launch(Dispatchers.Main) {
            asyncTokenLoginWithTimeout()
        }
    }

    fun isInLoginState() = LoginRepository.isLoggedIn()
}
