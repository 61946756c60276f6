/*
 * Holds one page visit's identity, previous page and optional timing and URL data, read by
 * AutoViewEventMapper.
 */
package com.dalveren.autotracker.model

data class PageInfo(
    val eventId: String,
    val lastEventId: String,
    var pageType: String,
    val lastPageType: String,
    var paramString: String? = null,
    var mappedPageType: String? = null,
    var startTime: Long = 0,
    var stayTime: Long = 0,
    var url: String? = null,
)
