/*
 * Pairs a value string with its unit string, neither parsed.
 */
package com.dalveren.spx.home.biz.incentive

data class AdjustmentInfo(
    val value: String,
    val unit: String
)
