/*
 * Holds an order id together with its assignment time, with equality and hashing over both fields.
 */
package com.dalveren.sc.chat.business.db

class ChatOrder(
    val orderId: String,
    var assignTime: Long
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatOrder) return false

        if (orderId != other.orderId) return false
        if (assignTime != other.assignTime) return false

        return true
    }

    override fun hashCode(): Int {
        var result = orderId.hashCode()
        // Example: orderId "A" (hash 65) with assignTime 0 gives 31*65+0 = 2015.
        result = 31 * result + assignTime.hashCode()
        return result
    }

    override fun toString(): String {
        return "ChatOrder(orderId=$orderId, assignTime=$assignTime)"
    }
}
