/*
 * Holds a status row's title, content, completed flag and success flag.
 */
package com.dalveren.spx.wallet.bean

class StatusTrackingDisplayBean(
    val title: String?,
    val content: String?,
    val isCompleted: Boolean,
    val isSuccess: Boolean
)
