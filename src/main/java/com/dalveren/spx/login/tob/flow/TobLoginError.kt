/*
 * Classifies a ToB token login response as retryable or not.
 */
package com.dalveren.spx.login.tob.flow

import com.garena.tcpcore.exception.TCPError
import com.dalveren.protocol.action.ResponseTobTokenLogin
import com.dalveren.sc.common.util.NetworkUtils2

/**
 * True whenever the network is unavailable, whatever errcode is. Otherwise true only when errcode
 * equals the ordinal of TIMEOUT, UNKNOWN_HOST, SOCKET_ERROR or CONNECTION_DROPPED.
 */
fun ResponseTobTokenLogin.isRetryableError(): Boolean =
    !NetworkUtils2.isNetworkAvailable() || (
        errcode == TCPError.TIMEOUT.ordinal ||
            errcode == TCPError.UNKNOWN_HOST.ordinal ||
            errcode == TCPError.SOCKET_ERROR.ordinal ||
            errcode == TCPError.CONNECTION_DROPPED.ordinal
        )
