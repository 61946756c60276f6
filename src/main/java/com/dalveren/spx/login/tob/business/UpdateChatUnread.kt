/*
 * Holds an empty suspend function that returns immediately when called.
 */
package com.dalveren.spx.login.tob.business

internal suspend fun updateChatUnread() {
}
