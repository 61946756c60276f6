/*
 * Declares two task kinds, PERSIST and RUNTIME, as a plain enum.
 */
package com.dalveren.sc.chat.conditiontask.tasks.enums

enum class TaskType {
    PERSIST, RUNTIME
}
