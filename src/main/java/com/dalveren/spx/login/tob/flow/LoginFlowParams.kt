/*
 * Holds the options for one login flow and prints them as newline-separated key:value lines.
 */
package com.dalveren.spx.login.tob.flow

data class LoginFlowParams(
    val isRegisterFlow: Boolean,
    val clientId: String?,
    val nonce: String?,
    val lastToken: String?,
    val notifyLogin: Boolean
) {
    /**
     * Every entry ends with a newline, including the last, and null fields print as "null".
     */
    override fun toString(): String {
        return "client_id:$clientId\n" +
            "nonce:$nonce\n" +
            "last_token:$lastToken\n" +
            "notify_login:$notifyLogin\n" +
            "isRegisterFlow:$isRegisterFlow" + "\n"
    }
}
