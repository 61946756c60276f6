/*
 * Runs a task once, or, when it is an enabled ModuleExtConfig, repeats it every delayMillis until
 * isEnabled turns false or the coroutine is cancelled.
 */
package com.dalveren.apm.base.thread

import com.dalveren.apm.base.api.module.ext.ModuleExtConfig
import com.dalveren.apm.base.api.module.ext.ModuleExtTask
import kotlinx.coroutines.delay

/**
 *  Description: module配置任务延时
 *
 */
suspend fun <T : ModuleExtTask> T.runOrRepeat() {
    if (this !is ModuleExtConfig) {
        execute()
        return
    }
    if (!isEnabled()) {
        execute()
        return
    }
    // Inactive configs wait one interval before the first run.
    if (!isActive()) {
        delay(delayMillis)
    }
    execute()
    while (true) {
        delay(delayMillis)
        if (isEnabled()) {
            execute()
        } else {
            break
        }
    }
}
