/*
 * Runs the given suspend block on the Main dispatcher, suspending the caller until it finishes.
 */
package com.dalveren.sc.chat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.switchToMainThread(block: suspend CoroutineScope.() -> Unit) {
    withContext(Dispatchers.Main) {
        block()
    }
}
