/*
 * Describes one filter choice: display name, key, and selection type.
 */
package com.dalveren.spx.home.biz.incentive

data class DailyPreviewFilterOption(
    val name: String,
    val key: String,
    val type: DailyPreviewFilterOptionType = DailyPreviewFilterOptionType.SINGLE
)
