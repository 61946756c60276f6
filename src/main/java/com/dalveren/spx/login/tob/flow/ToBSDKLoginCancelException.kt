/*
 * Exception signalling a user-cancelled login, with a fixed message.
 */
package com.dalveren.spx.login.tob.flow

class ToBSDKLoginCancelException : Exception() {
    override val message: String
        get() = "login flow cancelled by user"
}
