/*
 * Models the login lifecycle as five singleton states, each mapping a flow class to the next
 * state. Only an exact KClass match moves the state, and any other class leaves it unchanged, so
 * unlisted signals do nothing. A normal cycle runs from LogoutState through RegisterState to
 * LoggedInState on two ToBTokenLoginFlow signals. It returns through UnregisterState to
 * LogoutState on two LogoutFlow signals. FakeLoginState sits beside LoggedInState, and a token
 * login upgrades it.
 */
package com.dalveren.spx.login.tob.state

import com.dalveren.spx.login.tob.flow.FakeLoginFlow
import com.dalveren.spx.login.tob.flow.LogoutFlow
import com.dalveren.spx.login.tob.flow.RegressProcessor
import com.dalveren.spx.login.tob.flow.ToBBaseFlow
import com.dalveren.spx.login.tob.flow.ToBTokenLoginFlow
import kotlin.reflect.KClass

sealed class LoginState {
    /**
     * 注册
     */
    object RegisterState : LoginState() {
        override fun transition(clz: KClass<out ToBBaseFlow<*>>) = when (clz) {
            ToBTokenLoginFlow::class -> LoggedInState
            // RegressProcessor drops registration straight to LogoutState, skipping
            // UnregisterState.
            RegressProcessor::class -> LogoutState
            else -> this
        }

        override fun toEnumState(): EnumLoginState {
            return EnumLoginState.REGISTER
        }

        override fun toString(): String {
            return "RegisterState@[${hashCode()}]"
        }
    }

    /**
     * 登录
     */
    object LoggedInState : LoginState() {
        override fun transition(clz: KClass<out ToBBaseFlow<*>>) = when (clz) {
            // Logout takes two steps: the first LogoutFlow only reaches UnregisterState.
            LogoutFlow::class -> UnregisterState
            FakeLoginFlow::class -> FakeLoginState
            else -> this
        }

        override fun toEnumState(): EnumLoginState {
            return EnumLoginState.LOGIN
        }

        override fun toString(): String {
            return "LoginState@[${hashCode()}]"
        }
    }

    /**
     * 登出中
     */
    object UnregisterState : LoginState() {
        override fun transition(clz: KClass<out ToBBaseFlow<*>>) = when (clz) {
            // A second LogoutFlow completes the logout.
            LogoutFlow::class -> LogoutState
            else -> this
        }

        override fun toEnumState(): EnumLoginState {
            return EnumLoginState.UNREGISTER
        }

        override fun toString(): String {
            return "UnregisterState@[${hashCode()}]"
        }
    }

    /**
     * 完全登出
     */
    object LogoutState : LoginState() {
        override fun transition(clz: KClass<out ToBBaseFlow<*>>) = when (clz) {
            // A token login from LogoutState enters registration, not login; a second
            // ToBTokenLoginFlow is needed to reach LoggedInState.
            ToBTokenLoginFlow::class -> RegisterState
            else -> this
        }

        override fun toEnumState(): EnumLoginState {
            return EnumLoginState.LOGOUT
        }

        override fun toString(): String {
            return "LogoutState@[${hashCode()}]"
        }
    }

    /**
     * 假登录状态
     */
    object FakeLoginState : LoginState() {
        override fun transition(clz: KClass<out ToBBaseFlow<*>>) = when (clz) {
            // A real token login upgrades the fake login to LoggedInState.
            ToBTokenLoginFlow::class -> LoggedInState
            LogoutFlow::class -> UnregisterState
            else -> this
        }

        override fun toEnumState(): EnumLoginState {
            return EnumLoginState.FAKE_LOGIN
        }

        override fun toString(): String {
            return "FakeLoginState@[${hashCode()}]"
        }
    }

    /**
     * Implementations return this for any class they do not list, so callers detect a change by
     * comparing the states before and after.
     */
    abstract fun transition(clz: KClass<out ToBBaseFlow<*>>): LoginState
    abstract fun toEnumState(): EnumLoginState
}
