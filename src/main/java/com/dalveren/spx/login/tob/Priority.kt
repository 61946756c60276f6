/*
 * Defines two priority levels, each carrying an integer value: TOP is 0 and COMMON is 1.
 */
package com.dalveren.spx.login.tob

enum class Priority(val value: Int) {
    TOP(0),
    COMMON(1)
}
