/*
 * A year and a one-based month that format as MM/yyyy or yyyy-MM text, with parse reading the
 * yyyy-MM form back.
 */
package com.dalveren.spx.wallet.income

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

data class DateItem(val year: Int, val month: Int) {

    /**
     * 获取 "MM/yyyy" 格式的字符串
     */
    fun toMonthYearString(): String {
        val calendar = Calendar.getInstance()
        // 先置为1号，避免当月天数不足时进位到下个月
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        // Calendar months count from zero, so month 3 is set as 2 and still formats as 03.
        calendar.set(Calendar.MONTH, month - 1)
        calendar.set(Calendar.YEAR, year)

        val dateFormat = SimpleDateFormat("MM/yyyy", Locale.getDefault())
        return dateFormat.format(calendar.time)
    }

    /**
     * 获取 "yyyy-MM" 格式的字符串
     */
    fun toYearMonthString(): String {
        val yearString = year.toString()
        // Pads single-digit months, so month 3 becomes 03, the form that parse splits on the dash.
        val monthString = String.format("%02d", month)
        return "$yearString-$monthString"
    }

    companion object DateItemParser {

        fun parse(dateStr: String): DateItem? {
            try {
                val parts = dateStr.split("-")
                val year = parts[0].toInt()
                val month = parts[1].toInt()
                return DateItem(year, month)
            } catch (e: NumberFormatException) {
                // A non-numeric year or month part gives null instead of throwing.
                return null
            }
        }
    }
}
