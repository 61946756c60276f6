package com.dalveren.sc.chat

/**
 * Send status of a local message: 0 sent, 1 pending, 2, 4 and 5 failed (4 and 5 rejected by the
 * server).
 */
object ChatMsgStatus {
    const val SUCCESS = 0
    const val PENDING = 1

    fun isPendingStatus(status: Int): Boolean = status == PENDING
}
