/*
 * Holds the process-wide current LoginState, seeds it once from repository data, and advances it
 * when told which flow class ran. switchState reports only actual changes through the supplied
 * callback.
 */
package com.dalveren.spx.login.tob.state

import androidx.annotation.MainThread
import com.dalveren.app.util.log.LogHelper
import com.dalveren.spx.login.tob.business.LoginRepository
import com.dalveren.spx.login.tob.business.LoginScope
import com.dalveren.spx.login.tob.flow.LogoutFlow
import com.dalveren.spx.login.tob.flow.ToBBaseFlow
import com.dalveren.spx.login.tob.flow.ToBTokenLoginFlow
import kotlin.reflect.KClass

/**
 * 简单的有限状态机
 */
object LoginStateMachine {
    private var currentState: LoginState

    init {
        // Pending flows are checked before the token, and a pending token login wins over a
        // pending logout, so an interrupted flow resumes in its intermediate state.
        val initialState = when {
            LoginRepository.instance.hasPendingFlowOf(ToBTokenLoginFlow::class) -> {
                LoginState.RegisterState
            }
            LoginRepository.instance.hasPendingFlowOf(LogoutFlow::class) -> {
                LoginState.UnregisterState
            }
            LoginRepository.instance.loginData.isTokenValid() -> {
                LoginState.LoggedInState
            }
            else -> {
                LoginState.LogoutState
            }
        }
        LogHelper.logInfo("FiniteStateMachine", "() >>> State init with:$initialState")
        // LoginScope is initialised here only when the machine starts logged in.
        if (LoginState.LoggedInState == initialState) {
            LoginScope.init()
        }
        currentState = initialState
    }

    fun getLoginState(): EnumLoginState {
        return currentState.toEnumState()
    }

    fun getStateName(): String {
        return currentState.toString()
    }

    /**
     * 是否已经登录：正常登录和假登录都视为登录
     */
    fun isLoggedIn(): Boolean {
        return LoginState.LoggedInState == currentState || LoginState.FakeLoginState == currentState
    }

    /**
     * Only LogoutState counts, so RegisterState and UnregisterState are neither logged in nor
     * logged out.
     */
    fun isLoggedOut(): Boolean {
        return LoginState.LogoutState == currentState
    }

    @MainThread
    fun switchState(clz: KClass<out ToBBaseFlow<*>>, funcNotify: (EnumLoginState, String) -> Unit) {
        val previousState = currentState

        LogHelper.logVerbose("FiniteStateMachine", "switch() >>> switch before:[${currentState}] clz[$clz]")
        currentState = currentState.transition(clz)
        LogHelper.logVerbose("FiniteStateMachine", "switch() >>> switch after:[${currentState}]")

        // A class the state does not handle returns the same object, so no callback fires, for
        // example LogoutFlow while in LogoutState.
        if (previousState != currentState) {
            funcNotify.invoke(currentState.toEnumState(), currentState.toString())
        }
    }
}
