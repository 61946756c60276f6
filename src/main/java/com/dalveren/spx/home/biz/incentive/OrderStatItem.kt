/*
 * Holds a title and value string plus a showSuffix flag.
 */
package com.dalveren.spx.home.biz.incentive

data class OrderStatItem(
    val title: String,
    val value: String,
    val showSuffix: Boolean
)
