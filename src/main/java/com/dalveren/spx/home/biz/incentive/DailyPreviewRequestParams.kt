/*
 * Holds the date plus optional filters for one daily preview query.
 */
package com.dalveren.spx.home.biz.incentive

data class DailyPreviewRequestParams(
    val date: String,
    val functionType: Int?,
    val weightRanges: String?,
    val shopIds: String?,
    val addressIds: String?,
    val orderType: String?
)
