/*
 * Server error that carries a message plus a numeric code exposed as code.
 */
package com.dalveren.sc.chat.business.network.error

class ServerException(msg: String, val code: Int) : Exception(msg)
