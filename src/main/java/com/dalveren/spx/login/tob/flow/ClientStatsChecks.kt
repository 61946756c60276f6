/*
 * Classifies a client stats response as a network error: always while offline, otherwise only when
 * its error code is one of four connection-level TCP errors.
 */
package com.dalveren.spx.login.tob.flow

import com.garena.tcpcore.exception.TCPError
import com.dalveren.protocol.action.ClientStatsResponse
import com.dalveren.sc.common.util.NetworkUtils2

fun ClientStatsResponse.isNetworkError(): Boolean {
    if (NetworkUtils2.isNetworkAvailable()) {
        return listOf(
            TCPError.TIMEOUT.ordinal,
            TCPError.UNKNOWN_HOST.ordinal,
            TCPError.SOCKET_ERROR.ordinal,
            TCPError.CONNECTION_DROPPED.ordinal
        ).contains(this.errcode)
    }
    return true
}
