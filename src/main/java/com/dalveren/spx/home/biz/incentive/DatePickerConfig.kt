/*
 * Limits a date picker to the range from startDate to endDate and gives the date selected when it
 * opens.
 */
package com.dalveren.spx.home.biz.incentive

data class DatePickerConfig(val startDate: DateItem, val endDate: DateItem, val preSelectedDate: DateItem)
