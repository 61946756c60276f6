/*
 * Decides whether a recorded request succeeded, based on its error code, HTTP status code and
 * return code.
 */
package com.dalveren.apm.net.record

import com.dalveren.apm.base.api.net.NetRequestRecord

internal fun NetRequestRecord.isSuccessful(): Boolean {
    val isErrorCodeValid = errorCode == 0
    // A status code of 0 or less counts as absent and passes. For example, 404 fails and 302
    // passes.
    val isStatusCodeValid = if (statusCode > 0) {
        statusCode in 200 until 400
    } else {
        // No status code.
        true
    }
    // A blank return code also passes; otherwise only "0" does.
    val isReturnCodeValid = if (returnCode.isNotBlank()) {
        returnCode == "0"
    } else {
        // No return code.
        true
    }
    return isErrorCodeValid && isStatusCodeValid && isReturnCodeValid
}
