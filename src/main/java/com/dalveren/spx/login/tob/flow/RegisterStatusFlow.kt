package com.dalveren.spx.login.tob.flow

import com.dalveren.app.util.log.LogHelper
import com.dalveren.sc.common.bean.Result
import com.dalveren.sc.common.util.NetworkUtils2
import com.dalveren.spx.base.StringResourceIds
import com.dalveren.spx.base.bean.user.ToBRegisterResp
import com.dalveren.spx.base.common.ApiErrorHelper
import com.dalveren.spx.base.common.BaseApplication
import com.dalveren.spx.base.manager.AccountManager
import com.dalveren.spx.login.tob.business.LoginRepository
import java.net.SocketTimeoutException
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * The signup counterpart of LoginStatusFlow: after a ToB token login that came from signup, the
 * driver is registered with the backend. retcode 100 marks no network or a timeout (cancelled).
 */
class RegisterStatusFlow(listener: ObservableFlow.FlowListener?) :
    ObservableFlow<Result<ToBRegisterResp>>(listener) {

    private lateinit var result: Result<ToBRegisterResp>

    override fun isSuccess(): Boolean = result.isSuccess

    override fun hasPassed(clz: Class<out FlowTask<*>>): Boolean = clz == RegisterStatusFlow::class.java

    override fun isCancelled(): Boolean = result.retcode == 100

    override fun getValue(): Result<ToBRegisterResp> = result

    override suspend fun fireImpl3(): FlowTask<Result<ToBRegisterResp>> {
        result = requestRegister()
        return this
    }

    private suspend fun requestRegister(): Result<ToBRegisterResp> {
        if (!NetworkUtils2.isNetworkAvailable()) {
            LogHelper.logError("RegisterStatusFlow", "fireImpl() >>> network not available")
            return Result(null, 100, BaseApplication.getApp().getString(StringResourceIds.net_error))
        }
        return suspendCoroutine { continuation ->
            AccountManager.getInstance()
                .toBRegister(LoginRepository.loginData)
                .subscribe({ continuation.resume(it) }, { e ->
                    LogHelper.logError("RegisterStatusFlow", "fireImpl() >>> Tob register error: $e")
                    continuation.resume(
                        if (e is SocketTimeoutException) Result(null, 100)
                        else Result(null, 1, ApiErrorHelper.getErrorMessage(e))
                    )
                })
        }
    }
}
