/*
 * Wraps another exception as its cause, so the message comes from the cause's toString.
 */
package com.dalveren.sc.chat.business.network.error

class UnknownException(cause: Exception) : Exception(cause)
