/*
 * Equality and hashing compare only requestId, the task's query id.
 */
package com.dalveren.sc.chat.business.conditiontask

data class IMServiceSendChatReq(val requestId: String = "")
