package com.dalveren.sc.chat.business.conditiontask

/**
 * Equality on requestID lets pendingRequests find separately built instances.
 */
internal data class IMServiceSendChatReq(val requestID: String = "")
