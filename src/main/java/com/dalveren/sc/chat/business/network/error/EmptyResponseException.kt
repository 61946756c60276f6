package com.dalveren.sc.chat.business.network.error

/**
 * Network related exceptions.
 * Need to cover most error cases when an error occure in a request.
 */

class EmptyResponseException : Exception("Response is null")
