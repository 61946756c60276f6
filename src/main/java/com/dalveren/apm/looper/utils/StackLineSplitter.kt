/*
 * Splits one text line at its last closing brace into a handler part and a task part, either of
 * which may be null.
 */
package com.dalveren.apm.looper.utils

internal object StackLineSplitter {
    fun split(line: String): Pair<String?, String?> {
        val handlerEndIndex = line.lastIndexOf('}')
        val handlerInfo = if (handlerEndIndex > 18) {
            line.slice(18..handlerEndIndex)
        } else {
            null
        }
        // The task part starts two characters after the brace. It is dropped when the handler part
        // begins with the ActivityThread H handler. With no brace the index is -1, so the task
        // part runs from index 1.
        val taskInfo = if (line.length - 2 > handlerEndIndex &&
            handlerInfo?.startsWith("Handler (android.app.ActivityThread\$H)") != true
        ) {
            line.slice(handlerEndIndex + 2 until line.length)
        } else {
            null
        }
        return handlerInfo to taskInfo
    }
}
