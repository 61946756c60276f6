/*
 * Holds a notification's title, text, optional typed payload and mutable report info.
 */
package com.dalveren.spx.base.noti.data

data class NotificationData<T>(
    val title: String,
    val content: String,
    val data: T?,
    var reportInfo: NotificationReportInfo?,
)
