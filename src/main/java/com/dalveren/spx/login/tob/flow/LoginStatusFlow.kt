/*
 * Checks the ToB login status as one flow step and keeps the outcome for later reads.
 * ObservableFlow.execute brackets fireImpl3 with the listener's start and end calls. fireImpl3
 * stores what requestStatus returns and then marks the flow loaded. requestStatus answers at once
 * when offline; otherwise it suspends until the RxJava login stream emits. ResultConsumer or
 * ErrorConsumer then turns that emission into a Result and resumes the coroutine with it.
 */
package com.dalveren.spx.login.tob.flow

import com.dalveren.app.util.log.LogHelper
import com.dalveren.sc.common.bean.Result
import com.dalveren.sc.common.util.NetworkUtils2
import com.dalveren.spx.base.StringResourceIds
import com.dalveren.spx.base.bean.user.UserInfo
import com.dalveren.spx.base.common.ApiErrorHelper
import com.dalveren.spx.base.common.BaseApplication
import com.dalveren.spx.base.manager.AccountManager
import com.dalveren.spx.base.tracker.Tracker
import com.dalveren.spx.login.tob.business.LoginRepository
import io.reactivex.functions.Consumer
import java.net.SocketTimeoutException
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine

/**
 * forceRefresh goes unchanged to loginWithToBToken; a null listener makes the start and end calls
 * do nothing.
 */
internal class LoginStatusFlow(private val forceRefresh: Boolean, listener: ObservableFlow.FlowListener?) :
    ObservableFlow<Result<UserInfo>>(listener) {

    /**
     * Reading this through isSuccess, isCancelled or getValue before fireImpl3 has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var result: Result<UserInfo>
    private var loaded = false
    override fun isSuccess(): Boolean {
        return result.isSuccess
    }

    override fun hasPassed(clz: Class<out FlowTask<*>>): Boolean {
        // True only for this class and only once a result has loaded; before then always false.
        return loaded && clz == LoginStatusFlow::class.java
    }

    // retcode 100 is used for an unavailable network or a timed out request
    override fun isCancelled(): Boolean {
        return result.retcode == 100
    }

    override fun getValue(): Result<UserInfo> = result

    override suspend fun fireImpl3(): FlowTask<Result<UserInfo>> {
        result = requestStatus()
        // Set only after result is assigned, so hasPassed can turn true only once the result is
        // readable.
        loaded = true
        return this
    }

    private suspend fun requestStatus(): Result<UserInfo> {
        // Offline, no request is made: the result is Result(null, 100, net_error text), so
        // isCancelled returns true.
        if (!NetworkUtils2.isNetworkAvailable()) {
            LogHelper.logError("ToBLoginStatusFlow", "fireImpl() >>> network not available")
            return Result(null,
                          100,
                          BaseApplication.getApp().getString(StringResourceIds.net_error))
        }
        // Either consumer resumes with a success value, so stream errors come back as failed
        // Results rather than as exceptions from this call.
        return suspendCoroutine { continuation ->
            AccountManager.getInstance()
                .loginWithToBToken(LoginRepository.loginData, forceRefresh)
                .subscribe(ResultConsumer(continuation), ErrorConsumer(continuation))
        }
    }

    private class ErrorConsumer(private val continuation: Continuation<Result<UserInfo>>) :
        Consumer<Throwable> {

        override fun accept(t: Throwable) {
            onError(t)
        }

        private fun onError(e: Throwable) {
            LogHelper.logError("ToBLoginStatusFlow", "fireImpl() >>> Tob login status error: $e")
            Tracker.track(110100007,
                          "network error",
                          e.toString(),
                          source = "http:login_status")
            // A timeout maps to retcode 100 with no message, so it counts as cancelled, just as
            // being offline does. Any other error gets retcode 1 and a message from
            // ApiErrorHelper.
            val result: Result<UserInfo> = if (e is SocketTimeoutException) {
                Result(null, 100)
            } else {
                Result(null, 1, ApiErrorHelper.getErrorMessage(e))
            }
            continuation.resumeWith(kotlin.Result.success(result))
        }

    }

    private class ResultConsumer(
        private val continuation: Continuation<Result<UserInfo>>
    ) : Consumer<Result<UserInfo>> {

        override fun accept(result: Result<UserInfo>) {
            onResult(result)
        }

        private fun onResult(result: Result<UserInfo>) {
            // Only failures are tracked, with a null message sent as an empty string. The result
            // is passed on unchanged either way.
            if (!result.isSuccess) {
                Tracker.track(110100007,
                              result.message ?: "",
                              result.retcode.toString(),
                              source = "http:login_status")
            }
            continuation.resumeWith(kotlin.Result.success(result))
        }

    }

}
