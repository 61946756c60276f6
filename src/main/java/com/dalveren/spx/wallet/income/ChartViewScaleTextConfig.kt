/*
 * Holds label text for a chart scale's maximum and mid-range values.
 */
package com.dalveren.spx.wallet.income

data class ChartViewScaleTextConfig(
    val maxValueText: String,
    val midRangeValueText: String
)
