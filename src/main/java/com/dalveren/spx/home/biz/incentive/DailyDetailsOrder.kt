/*
 * Holds one order's id, with a value and unit that may each be null.
 */
package com.dalveren.spx.home.biz.incentive

data class DailyDetailsOrder(
    val id: String,
    val value: String?,
    val unit: String?
)
