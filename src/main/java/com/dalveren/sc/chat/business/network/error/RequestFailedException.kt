/*
 * Failed-request exception that keeps the code only inside its message text.
 */
package com.dalveren.sc.chat.business.network.error

class RequestFailedException(code: Int) : Exception("Request failed, error code: $code")
