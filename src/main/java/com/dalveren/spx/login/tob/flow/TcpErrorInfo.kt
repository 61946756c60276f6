/*
 * Pairs a TCP error code with an optional message and decides, from the code and current
 * connectivity, whether the error is worth retrying; the factory builds a default holding the NONE
 * code.
 */
package com.dalveren.spx.login.tob.flow

import com.garena.tcpcore.exception.TCPError
import com.dalveren.sc.common.util.NetworkUtils2

data class TcpErrorInfo(val code: Int, val message: String? = null) {
    /**
     * True when the network is unavailable or the code is a connection-level TCP error.
     */
    fun isRetryableError(): Boolean {
        return !NetworkUtils2.isNetworkAvailable() ||
                code == TCPError.TIMEOUT.ordinal ||
                code == TCPError.UNKNOWN_HOST.ordinal ||
                code == TCPError.SOCKET_ERROR.ordinal ||
                code == TCPError.CONNECTION_DROPPED.ordinal
    }

    override fun toString(): String {
        return "code[$code] msg:$message"
    }

    companion object ErrorFactory {
        fun createDefault(): TcpErrorInfo {
            // NONE is not among the retryable codes, so a default is retryable only while offline.
            return TcpErrorInfo(TCPError.NONE.ordinal)
        }
    }
}
