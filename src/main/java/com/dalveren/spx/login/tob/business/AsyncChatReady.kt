/*
 * Fires the login repository's chat-ready flow and swallows any throwable, so the caller never
 * sees a failure.
 */
package com.dalveren.spx.login.tob.business

import com.dalveren.app.util.log.LogHelper

suspend fun asyncChatReady(noNeedNoti: Boolean, noNeedChat: Boolean){
    try {
        LogHelper.logVerbose("LoginServiceHelper", "asyncChatReady() >>> noNeedNoti[$noNeedNoti] noNeedChat[$noNeedChat]")
        // noNeedNoti is passed on as noNeedNotification.
        LoginRepository.instance.fireChatReadyFlow(noNeedChat = noNeedChat, noNeedNotification = noNeedNoti)
    } catch (t: Throwable) {
        // do nothing
    }
}
