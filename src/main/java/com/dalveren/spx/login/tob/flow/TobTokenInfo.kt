/*
 * Pairs a client id with a ToB token and prints them as newline-terminated key:value lines.
 */
package com.dalveren.spx.login.tob.flow

data class TobTokenInfo(
    val clientId: String?,
    val tobToken: String?
) {
    override fun toString(): String {
        return "client_id:$clientId" + "\n" +
            "tob_token:$tobToken" + "\n"
    }
}
