/*
 * Exception whose fixed message reports a null network service.
 */
package com.dalveren.sc.chat.business.network.error

class NullNetworkServiceException : Exception("Network Service is null")
