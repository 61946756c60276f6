/*
 * User roles, each mapped to an integer code: buyer 0, driver 1.
 */
package com.dalveren.sc.chat

enum class UserRole(val value: Int) {
    BUYER(0),
    DRIVER(1),
}
