/*
 * Represents a year, a 1-based month and a day. It renders them either as month/year text through
 * Calendar and SimpleDateFormat, or as a dash-separated key whose precision depends on the app
 * variant.
 */
package com.dalveren.spx.home.biz.incentive

import com.dalveren.spx.base.constant.AppEnvironment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

data class DateItem(val year: Int, val month: Int, val date: Int) {
    /**
     * Month-only items store date 0, and formatDate prints that 0 under variant F.
     */
    constructor(year: Int, month: Int) : this(year, month, 0)

    fun formatMonthYear(): String {
        val calendar = Calendar.getInstance()
        // Avoid rolling over into the next month when today's day does not exist in the target month
        calendar[Calendar.DAY_OF_MONTH] = 1
        // month is 1-based while Calendar.MONTH is 0-based, so month 3 becomes 2 and is printed
        // back as 03.
        calendar[Calendar.MONTH] = month - 1
        calendar[Calendar.YEAR] = year
        return SimpleDateFormat("MM/yyyy", Locale.getDefault()).format(calendar.time)
    }
    fun formatDate(): String {
        // Variant F keys include the day, so month 3 and date 7 end in "-03-07". Other variants
        // keep only the year and the zero-padded month.
        return if (AppEnvironment.isVariantF()) {
            String.format("%d-%02d-%02d", year, month, date)
        } else {
            String.format("%d-%02d", year, month)
        }
    }
}
