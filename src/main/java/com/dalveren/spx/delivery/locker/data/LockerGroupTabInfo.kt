/*
 * Describes one tab: a title, plus the page type and divider flag for its list.
 */
package com.dalveren.spx.delivery.locker.data

data class LockerGroupTabInfo(
        val title: String,
        val pageType: Int,
        val showDivider: Boolean
)
