/*
 * Exception whose fixed message reports a null data field in a response.
 */
package com.dalveren.sc.chat.business.network.error

class EmptyResponseDataFieldException : Exception("Response data filed is null")
