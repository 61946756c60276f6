/*
 * Upload failure that carries only a caller-supplied message, with no code or cause.
 */
package com.dalveren.sc.chat.business.network.error

class UploadException(msg: String) : Exception(msg)
