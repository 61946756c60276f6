/*
 * Groups orders under weight range, ward, seller tier and order type, with a nullable total and
 * unit.
 */
package com.dalveren.spx.home.biz.incentive

data class DailyDetailsOrderGroup(
    val weightRange: String?,
    val ward: String?,
    val sellerTier: String?,
    val orderType: String?,
    val totalValue: String?,
    val unit: String?,
    val orders: List<DailyDetailsOrder>
)
