package com.dalveren.spx.login.tob.business

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.dalveren.app.util.log.LogHelper
import com.dalveren.protocol.action.ResponseTobTokenLogin
import com.dalveren.sc.common.bean.Result
import com.dalveren.spx.login.helper.LoginEventMonitor
import com.dalveren.spx.login.tob.LoginStateCallback
import com.dalveren.spx.login.tob.data.LoginData
import com.dalveren.spx.login.tob.data.LoginDataManager
import com.dalveren.spx.login.tob.flow.ChatNotiPolicy
import com.dalveren.spx.login.tob.flow.ChatReadyFlow
import com.dalveren.spx.login.tob.flow.ClientStatsFlow
import com.dalveren.spx.login.tob.flow.FakeLoginFlow
import com.dalveren.spx.login.tob.flow.FlowTask
import com.dalveren.spx.login.tob.flow.LoginFlowParams
import com.dalveren.spx.login.tob.flow.LoginStatusFlow
import com.dalveren.spx.login.tob.flow.LogoutFlow
import com.dalveren.spx.login.tob.flow.ObservableFlow
import com.dalveren.spx.login.tob.flow.RegisterStatusFlow
import com.dalveren.spx.login.tob.flow.RegressProcessor
import com.dalveren.spx.login.tob.flow.TcpConnectFlow
import com.dalveren.spx.login.tob.flow.TcpDisconnectFlow
import com.dalveren.spx.login.tob.flow.TcpErrorInfo
import com.dalveren.spx.login.tob.flow.ToBSDKLoginFlow
import com.dalveren.spx.login.tob.flow.ToBSDKLoginRequest
import com.dalveren.spx.login.tob.flow.ToBSDKProfileFlow
import com.dalveren.spx.login.tob.flow.ToBSDKProfileRequest
import com.dalveren.spx.login.tob.flow.ToBTokenLoginFlow
import com.dalveren.spx.login.tob.flow.ToBTokenLogoutFlow
import com.dalveren.spx.login.tob.flow.TobTokenInfo
import com.dalveren.spx.login.tob.state.EnumLoginState
import com.dalveren.spx.login.tob.state.LoginStateMachine
import com.dalveren.tob.acc.EventListener
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.reflect.KClass
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds the ToB login data and runs the login flows. Each finished flow is handed to the
 * LoginStateMachine (on the main thread), and state changes are passed on to the registered
 * observers.
 */
object LoginRepository {

    private const val TAG = "LoginRepository"

    /** Java and Kotlin callers reach the repository as LoginRepository.instance too. */
    @JvmField
    val instance: LoginRepository = this

    private val dataManager = LoginDataManager()

    private val observers = CopyOnWriteArrayList<LoginStateCallback>()

    /** Classes of the flows that are running now, with how many of each. */
    private val pendingFlows = ConcurrentHashMap<Class<*>, Int>()

    val loginData: LoginData
        get() = dataManager.loginData

    /** A token login is active when the state machine is logged in and a token is held. */
    val isTokenLoginActive: Boolean
        get() = isLoggedIn() && loginData.isTokenValid()

    /** Kotlin callers read it as a call too; Java's getLoginData() is the property's getter. */
    @JvmName("currentLoginData")
    fun getLoginData(): LoginData = dataManager.loginData

    fun isLoggedIn(): Boolean = LoginStateMachine.isLoggedIn()

    fun hasPendingFlowOf(clz: KClass<out FlowTask<*>>): Boolean = (pendingFlows[clz.java] ?: 0) > 0

    /**
     * With notifyNow the observer hears the current state at once, on the main thread.
     */
    fun registerObserver(callback: LoginStateCallback, notifyNow: Boolean) {
        observers.addIfAbsent(callback)
        if (notifyNow) {
            runOnMain {
                callback.onLoginStateChanged(LoginStateMachine.getLoginState(), LoginStateMachine.getStateName())
            }
        }
    }

    fun unregisterObserver(callback: LoginStateCallback) {
        observers.remove(callback)
    }

    // ---- login data ----

    fun updateLoginInfoWithFlags(tobToken: String?, userId: Long, hasPwd: Boolean, isRegisterFlow: Boolean) {
        dataManager.updateToBToken2(tobToken, userId, hasPwd, isRegisterFlow)
    }

    /** Stores the backend's user id for the token after a ToB login with the backend. */
    fun updateLoginInfo(tobToken: String?, bizUserId: Long, isRenewal: Boolean) {
        runOnMain { dataManager.updateBizUserId2(tobToken, bizUserId, isRenewal) }
    }

    fun updateLoginToken(clientId: String?) {
        dataManager.updateClientId(clientId)
    }

    /** Clears the token, user id and login time in memory and in the cache. */
    fun resetLoginData() {
        dataManager.clearCachedParams(true)
    }

    fun clearLoginDataAsync() {
        dataManager.clearLoginParams(true)
    }

    /** An offline (cached) login: the state machine moves to the fake login state. */
    fun execFakeLoginDirectly() {
        runOnMain { switchState(FakeLoginFlow::class) }
    }

    // ---- flows ----

    /** Connects to the core server and sends the client stats, which bring the client id. */
    suspend fun fireTcpConnectAndStats(): FlowTask<*> {
        val connect = runFlow(TcpConnectFlow(listener({ LoginEventMonitor.INSTANCE.startTcpTiming() },
            { LoginEventMonitor.INSTANCE.endTcpTiming() })))
        if (!connect.isSuccess) return connect
        return runFlow(ClientStatsFlow(listener({ LoginEventMonitor.INSTANCE.startClientIdTiming() },
            { LoginEventMonitor.INSTANCE.endClientIdTiming() })))
    }

    /** Opens the SDK login page; a user cancel is thrown as ToBSDKLoginCancelException. */
    suspend fun fireToBSDKLogin(activity: FragmentActivity): FlowTask<*> {
        return runFlow(ToBSDKLoginFlow(ToBSDKLoginRequest(WeakReference(activity)),
            listener({ LoginEventMonitor.INSTANCE.startNonceTiming() }, { LoginEventMonitor.INSTANCE.endNonceTiming() })))
    }

    /** Opens the SDK's account page for the logged-in driver; its events (logout ...) go to eventListener. */
    suspend fun loginWithActivity(activity: Activity, eventListener: EventListener): FlowTask<*> =
        ToBSDKProfileFlow(ToBSDKProfileRequest(WeakReference(activity), eventListener)).execute()

    /**
     * Logs in with a nonce (from the SDK login page) or with the last token, then with the
     * backend. Returns the last flow that ran.
     */
    suspend fun fireTokenLoginFlows(
        clientId: String?,
        nonce: String?,
        lastToken: String?,
        notifyLogin: Boolean,
        isManualLogin: Boolean,
        isRegisterFlow: Boolean
    ): FlowTask<*> {
        notifyLoginStart()
        try {
            val tokenFlow = runFlow(ToBTokenLoginFlow(LoginFlowParams(isRegisterFlow, clientId, nonce, lastToken, notifyLogin),
                listener({ LoginEventMonitor.INSTANCE.startTokenTiming() }, { LoginEventMonitor.INSTANCE.endTokenTiming() })))
            if (!tokenFlow.isSuccess) return tokenFlow
            val spxBeTiming = listener({ LoginEventMonitor.INSTANCE.startSpxBeTiming() }, { LoginEventMonitor.INSTANCE.endSpxBeTiming() })
            val statusFlow = if (isRegisterFlow) runFlow(RegisterStatusFlow(spxBeTiming))
            else runFlow(LoginStatusFlow(isManualLogin, spxBeTiming))
            // The token login took the state to RegisterState; the backend answer completes it.
            switchStateOnMain(if (statusFlow.isSuccess) ToBTokenLoginFlow::class else RegressProcessor::class)
            return statusFlow
        } finally {
            notifyLoginEnd()
        }
    }

    /** Token login with the stored token: connects first when needed. */
    suspend fun fireLoginFlows(
        clientId: String?,
        tobToken: String?,
        notifyLogin: Boolean,
        isManualLogin: Boolean,
        isSignup: Boolean
    ): FlowTask<*> {
        val connect = runFlow(TcpConnectFlow(listener({ LoginEventMonitor.INSTANCE.startTcpTiming() },
            { LoginEventMonitor.INSTANCE.endTcpTiming() })))
        if (!connect.isSuccess) return connect
        return fireTokenLoginFlows(clientId, null, tobToken, notifyLogin, isManualLogin, isSignup)
    }

    suspend fun fireSignupLoginFlow(clientId: String?, tobToken: String?, fromSource: String?): FlowTask<*> =
        fireLoginFlows(clientId, tobToken, false, false, fromSource == "signup")

    suspend fun fireLogoutFlow(params: LogoutFlow.LogoutParams): FlowTask<*> {
        // One logout switches twice: LoggedIn -> Unregister, then Unregister -> Logout.
        switchStateOnMain(LogoutFlow::class)
        return runFlow(LogoutFlow(params))
    }

    suspend fun fireTokenLogoutFlow(clientId: String?, tobToken: String?): FlowTask<*> =
        runFlow(ToBTokenLogoutFlow(TobTokenInfo(clientId, tobToken)))

    suspend fun fireTcpDisconnectFlow(): FlowTask<*> = runFlow(TcpDisconnectFlow())

    suspend fun fireChatReadyFlow(noNeedChat: Boolean, noNeedNotification: Boolean): FlowTask<*> =
        runFlow(ChatReadyFlow(ChatNotiPolicy(noNeedChat, noNeedNotification)))

    /**
     * Reports a failed login step; code names the step and the kind of failure (e.g. -100 a
     * connection timeout, -203 a token login failure), bizCode the flow's own error code.
     */
    fun reportLoginSla(flow: FlowTask<*>, code: Int) {
        val bizCode: Int? = when (val value = runCatching { flow.value }.getOrNull()) {
            is TcpErrorInfo -> value.code
            is ResponseTobTokenLogin -> value.errcode
            is Result<*> -> value.retcode
            else -> null
        }
        LogHelper.logInfo(TAG, "reportLoginSla() >>> code[$code] flow[${flow.javaClass.simpleName}] bizCode[$bizCode]")
        LoginEventMonitor.INSTANCE.reportLoginAll(200, code, null, bizCode, flow.javaClass.simpleName)
    }

    // ---- internals ----

    private suspend fun <T : FlowTask<*>> runFlow(flow: T): T {
        pendingFlows.merge(flow.javaClass, 1) { a, b -> a + b }
        try {
            flow.execute()
        } finally {
            pendingFlows.computeIfPresent(flow.javaClass) { _, n -> if (n > 1) n - 1 else null }
        }
        if (flow.isSuccess) switchStateOnMain(flow::class)
        return flow
    }

    private suspend fun switchStateOnMain(clz: KClass<out FlowTask<*>>) {
        withContext(Dispatchers.Main) { switchState(clz) }
    }

    private fun switchState(clz: KClass<out FlowTask<*>>) {
        LoginStateMachine.switchState(clz) { state: EnumLoginState, msg: String ->
            observers.forEach { it.onLoginStateChanged(state, msg) }
        }
    }

    private fun notifyLoginStart() = observers.forEach { it.onLoginStart() }

    private fun notifyLoginEnd() = observers.forEach { it.onLoginEnd() }

    private fun runOnMain(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else Handler(Looper.getMainLooper()).post(block)
    }

    private fun listener(start: () -> Unit, end: () -> Unit) = object : ObservableFlow.FlowListener {
        override fun onStart() = start()
        override fun onEnd() = end()
    }
}
