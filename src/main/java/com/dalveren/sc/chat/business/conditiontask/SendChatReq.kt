package com.dalveren.sc.chat.business.conditiontask

/**
 * The request of one chat message sent through the condition-task service.
 */
typealias SendChatReq = IMServiceSendChatReq
