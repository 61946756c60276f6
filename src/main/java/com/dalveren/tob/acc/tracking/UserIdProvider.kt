/*
 * Returns a user id as a Long on each invoke call.
 */
package com.dalveren.tob.acc.tracking

interface UserIdProvider {
    fun invoke(): Long
}
