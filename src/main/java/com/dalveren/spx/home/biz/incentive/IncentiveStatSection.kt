/*
 * Groups a total value and its unit with the per-state order items listed beneath it.
 */
package com.dalveren.spx.home.biz.incentive

data class IncentiveStatSection(
    val totalValue: String,
    val unit: String,
    val orderStateItems: List<OrderStatItem>
)
