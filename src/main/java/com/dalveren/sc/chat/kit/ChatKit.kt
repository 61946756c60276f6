package com.dalveren.sc.chat.kit

/**
 * Helpers for the ids the chat passes around as strings.
 */
object ChatKit {
    /**
     * The user id in a buyer or user id string; 0 when it is not a number.
     */
    fun toUserId(id: String): Long = id.parseLongOrNull() ?: 0L
}
