/*
 * Runs a token login over the core TCP connection as a suspending flow task and turns every
 * outcome into a ResponseTobTokenLogin. fireImpl3 calls fireRequest and stores what it returns.
 * fireRequest returns a TIMEOUT-coded response at once when the network or core server is down;
 * otherwise it suspends until the inner callback resumes it. On a valid reply the callback stores
 * login data and starts chat and login scope on the main dispatcher before resuming. isSuccess,
 * isCancelled and getValue all read the stored result, so they must only be called after fireImpl3
 * returns.
 */
package com.dalveren.spx.login.tob.flow

import android.text.TextUtils
import androidx.annotation.AnyThread
import androidx.annotation.WorkerThread
import com.garena.tcpcore.exception.TCPError
import com.dalveren.app.network.CoreServer
import com.dalveren.app.network.processors.data.ProcessorResult
import com.dalveren.app.network.request.extended.TobTokenLoginExtRequest
import com.dalveren.app.store.UISettingStore
import com.dalveren.app.util.job.MessageJob
import com.dalveren.app.util.log.LogHelper
import com.dalveren.app.util.log.TcpLogger
import com.dalveren.protocol.action.ResponseTobTokenLogin
import com.dalveren.sc.common.util.NetworkUtils2
import com.dalveren.spx.base.tracker.Tracker
import com.dalveren.spx.login.tob.business.LoginRepository
import com.dalveren.spx.login.tob.business.LoginScope
import com.dalveren.spx.login.tob.business.LoginServiceHelper
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ToBTokenLoginFlow(inputs: LoginFlowParams, listener: ObservableFlow.FlowListener? = null) : ObservableFlow<ResponseTobTokenLogin>(listener) {

    companion object {
        private const val TAG = "ToBTokenLoginFlow"
    }

    val inputs: LoginFlowParams = inputs
    /**
     * Set only in fireImpl3. Reading it earlier through isSuccess, isCancelled or getValue throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var result: ResponseTobTokenLogin

    /**
     * TIMEOUT is the code fireRequest uses when there is no network or connection, so only those
     * cases and a server TIMEOUT count as cancelled. UNKNOWN and other codes are plain failures.
     */
    override fun isCancelled(): Boolean = result.errcode == TCPError.TIMEOUT.ordinal

    override fun hasPassed(clz: Class<out FlowTask<*>>): Boolean {
        // Only this flow class and ToBTokenLogoutFlow report as passed; every other task class
        // returns false.
        return clz == ToBTokenLoginFlow::class.java || clz == ToBTokenLogoutFlow::class.java
    }

    override fun isSuccess(): Boolean = result.errcode == TCPError.NONE.ordinal

    override fun getValue(): ResponseTobTokenLogin = result

    @AnyThread
    override suspend fun fireImpl3(): FlowTask<ResponseTobTokenLogin> {
        val resp = fireRequest()
        result = resp
        return this
    }

    /**
     * Two early returns build a response locally without sending anything. Only the third path
     * waits on the server.
     */
    suspend fun fireRequest(): ResponseTobTokenLogin {
        if (!NetworkUtils2.isNetworkAvailable()) {
            LogHelper.logError(TAG, "fireImpl() >>> network not available")
            // The request id is empty because no request or session exists yet.
            return ResponseTobTokenLogin.Builder()
                    .requestid("")
                    .errcode(TCPError.TIMEOUT.ordinal)
                    .debug_msg("network not available")
                    .build()
        }
        if (!CoreServer.isConnected()) {
            LogHelper.logError(TAG, "fireImpl() >>> core server not connected")
            return ResponseTobTokenLogin.Builder()
                    .requestid("")
                    .errcode(TCPError.TIMEOUT.ordinal)
                    .debug_msg("core server not connected")
                    .build()
        }
        // The coroutine stays suspended until the callback calls resume. Each branch in onMessage
        // resumes once and then returns.
        return suspendCoroutine{ cont ->
            val request = TobTokenLoginExtRequest(inputs.clientId, inputs.nonce, inputs.lastToken)
            TcpLogger.verbose("TOB_TOKEN_LOGIN : client_id:" + inputs.clientId + " nonce:" + inputs.nonce)
            // The request is handed to the callback so that locally built error responses can
            // carry its session id.
            request.sendAsync(ToBTokenLoginJobCallback(request, cont))
            LogHelper.logInfo(TAG, "fireImpl() >>> [${request.session?.sessionId}] send tob token login:$inputs")
        }
    }

    inner class ToBTokenLoginJobCallback(private val request: TobTokenLoginExtRequest, private val continuation: Continuation<ResponseTobTokenLogin>): MessageJob<ResponseTobTokenLogin> {

        @WorkerThread
        override fun onMessage(response: ResponseTobTokenLogin) {
            // 判断是否成功,并且共享兜底逻辑
            if (response.errcode == null || TCPError.NONE.ordinal != response.errcode) {
                LogHelper.logError(TAG, "onSuccess() >>> response.code not OK, code[${response.errcode}] msg:${response.debug_msg}")
                // 上报失败
                Tracker.track(110100005,
                        response.err_message ?: "", response.errcode?.toString() ?: "",
                        source = "CoreServer:tob_token_login")
                continuation.resume(response)
                return
            }
            // 取数据,UID，tobToken 兜底判断
            val userId = response.tob_account?.userid ?: -1L
            val tobToken = response.token
            // With no account object, hasPwd is true. Otherwise it is true only when the password
            // is non-empty.
            val hasPwd = response.tob_account == null || !TextUtils.isEmpty(response.tob_account.password)
            // Zero or negative ids, including the -1 default, end as UNKNOWN with the session id
            // attached.
            if (userId <=0) {
                LogHelper.logError(TAG, "onSuccess() >>> invalid uid[$userId]")
                Tracker.track(110100006,
                        "invalid uid[$userId]",  "",
                        source = "CoreServer:tob_token_login")
                continuation.resume(ResponseTobTokenLogin.Builder()
                        .requestid(request.session?.getSessionId())
                        .errcode(TCPError.UNKNOWN.ordinal)
                        .debug_msg("invalid uid[$userId]")
                        .build())
                return
            }

            // 取本地,兜底判断
            if (tobToken.isNullOrBlank()) {
                val localToken = LoginRepository.getLoginData().tobToken
                if (localToken.isNullOrBlank()) {
                    LogHelper.logError(TAG, "onSuccess() >>> neither local nor resp had tob token")
                    Tracker.track(110100006, "neither local nor resp had tob token",  "",
                            source = "CoreServer:tob_token_login")
                    continuation.resume(ResponseTobTokenLogin.Builder()
                            .requestid(request.session?.getSessionId())
                            .errcode(TCPError.UNKNOWN.ordinal)
                            .debug_msg("neither local nor rsp had tob token")
                            .build())
                    return
                }
            }
            // The stored login info must come before initChatAsync, and resume comes last. The
            // caller therefore continues only after these steps have run on the main thread,
            // though initChatAsync's own work may still be pending.
            GlobalScope.launch(Dispatchers.Main){
                // stored before the chat starts: its ready step opens the condition tasks' database of the current user
                LoginRepository.updateLoginInfoWithFlags(tobToken, userId, hasPwd, inputs.isRegisterFlow)
                LoginServiceHelper.initChatAsync()
                LogHelper.logVerbose(TAG, "onSuccess() >>> response success, user_id[$userId]")
                // Stores seconds since the epoch as an Int; for example, 1700000000123 ms becomes
                // 1700000000.
                UISettingStore.connectTime = (System.currentTimeMillis() / 1000).toInt()
                LoginScope.init()
                continuation.resume(response)
            }
        }

        @WorkerThread
        override fun onDataProcessed(a1: ProcessorResult?) {
            // This is the failure path. With a null result or null code, the response falls back
            // to UNKNOWN, so isCancelled stays false unless the processor itself reported TIMEOUT.
            LogHelper.logDebug(TAG, "onFailure() >>> get response failure, code:${a1?.code}, msg:${a1?.message}")
            Tracker.track(110100005, a1?.message ?: "", a1?.code?.toString() ?: "",
                    source = "CoreServer:tob_token_login")
            continuation.resume(ResponseTobTokenLogin.Builder()
                    .requestid("")
                    .errcode(a1?.code ?: TCPError.UNKNOWN.ordinal)
                    .debug_msg(a1?.message)
                    .err_message(a1?.message)
                    .build())
        }
    }
}
