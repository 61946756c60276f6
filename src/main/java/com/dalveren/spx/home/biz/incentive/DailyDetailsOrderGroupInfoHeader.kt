/*
 * Holds a header's title, value and unit as three display strings.
 */
package com.dalveren.spx.home.biz.incentive

data class DailyDetailsOrderGroupInfoHeader(val title: String, val value: String, val unit: String)
