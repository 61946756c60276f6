/*
 * Carries the fields that TcpLogger.logTcpRequest serializes for one outgoing request.
 */
package com.dalveren.app.util.log

data class TRQData (
    val cmd: Int,
    val serviceId: Int?,
    val subCmd: Int?,
    val requestID: String?
)
