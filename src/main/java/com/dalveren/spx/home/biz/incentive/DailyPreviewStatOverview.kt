/*
 * Holds one day's delivered, picked-up and returned order counts, with the incentive amount and
 * points kept as strings.
 */
package com.dalveren.spx.home.biz.incentive

data class DailyPreviewStatOverview(
    val deliveredOrders: Int,
    val pickedUpOrders: Int,
    val returnedOrders: Int,
    val adjustedEstimatedIncentiveAmount: String,
    val adjustedEstimatedIncentivePoint: String,
)
