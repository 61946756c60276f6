/*
 * Flat labels that each LoginState object reports through toEnumState.
 */
package com.dalveren.spx.login.tob.state

enum class EnumLoginState {
    LOGOUT,
    REGISTER,
    LOGIN,
    UNREGISTER,
    FAKE_LOGIN
}
