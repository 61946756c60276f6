/*
 * Defines an exception type with the four standard Exception constructors, each forwarding to
 * super.
 */
package com.dalveren.spx.base.oom

class OOMReportException: Exception {
    constructor() : super()
    constructor(message: String) : super(message)
    constructor(cause: Throwable) : super(cause)
    constructor(message: String, cause: Throwable) : super(message, cause)
}
