/*
 * Unchecked exception that carries only a message.
 */
package com.dalveren.sc.chat.conditiontask.tasks

class TaskNotFoundException(msg: String): RuntimeException(msg)
