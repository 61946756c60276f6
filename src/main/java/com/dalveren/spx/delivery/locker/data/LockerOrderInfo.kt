/*
 * One locker order; operateTime defaults to 0, which the adapter treats as no time.
 */
package com.dalveren.spx.delivery.locker.data

data class LockerOrderInfo(
        val orderId: String,
        val operateTime: Long = 0L
)
