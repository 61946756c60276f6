/*
 * Declares three request kinds, GET, POST and WS, as a plain enum.
 */
package com.dalveren.sc.chat.conditiontask.tasks.enums

enum class RequestType {
    GET, POST, WS
}
