/*
 * Exception whose fixed message reports a response with no body.
 */
package com.dalveren.sc.chat.business.network.error

class EmptyResponseBodyException : Exception("Response body is null")
