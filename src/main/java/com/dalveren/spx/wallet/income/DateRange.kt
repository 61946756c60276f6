/*
 * Bounds a span of months by its earliest and latest DateItem.
 */
package com.dalveren.spx.wallet.income

data class DateRange(val minDate: DateItem, val maxDate: DateItem)
