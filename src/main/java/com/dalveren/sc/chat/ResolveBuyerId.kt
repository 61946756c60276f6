/*
 * Stores a successful buyer id as the chat target, else an empty string.
 */
package com.dalveren.sc.chat

import com.dalveren.sc.chat.business.network.bff.common.Result2

internal fun BaseChatViewModel.resolveBuyerId(buyerId: Result2<String>) {
    chatTargetUid = (buyerId as? Result2.Success)?.data ?: ""
}
