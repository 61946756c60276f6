/*
 * An order count paired with the description text shown beside it.
 */
package com.dalveren.spx.delivery.locker.data

data class LockerOrderNumInfo(
    val orderNumber: Int,
    val orderDesc: String,
)
