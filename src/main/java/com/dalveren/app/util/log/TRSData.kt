/*
 * Carries the fields that TcpLogger serializes for a response or notification, including an error
 * code.
 */
package com.dalveren.app.util.log

data class TRSData (
    val cmd: Int,
    val serviceId: Int?,
    val subCmd: Int?,
    val requestID: String,
    val error: Int?
)
