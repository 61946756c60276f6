/*
 * Collects the local message flow for the model's conversation, dropping consecutive duplicates,
 * and hands each list to the view model on the main thread.
 */
package com.dalveren.sc.chat

import com.dalveren.app.util.log.AppLogger
import com.dalveren.sc.chat.business.ChatRepo
import com.dalveren.sc.chat.utils.LogHelper
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.isActive

internal suspend fun CoroutineScope.readLocalDbMsg(model: BaseChatViewModel<*>) {
    // Returns without collecting when the repository gives no flow.
    val dbFlow = ChatRepo.instance.observeMessages(model.conversationId, model.dbFlowSize) ?: return
    dbFlow?.distinctUntilChanged()?.apply {
        try {
            collect {
                if (isActive) {
                    LogHelper.instance.logInDebug {
                        "Db trigger updates, coroutine : ${this@readLocalDbMsg}"
                    }
                    model.switchToMainThread {
                        // A null emission is delivered as an empty list.
                        model.callUpdateMessages(it ?: emptyList(), model.dbFlowSize)
                    }
                }
            }
        } catch (t: Throwable) {
            AppLogger.logDebug("extension", "$this collect error: ${t.message}")
            // Cancellation is rethrown so the coroutine still cancels; any other error just ends
            // collection after logging.
            if (t is CancellationException) throw t
        }
    }
}
