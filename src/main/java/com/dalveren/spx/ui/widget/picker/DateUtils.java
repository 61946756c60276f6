package com.dalveren.spx.ui.widget.picker;

import java.util.Calendar;

public final class DateUtils {
    private DateUtils() {
    }

    /** Days in the month, with month counted from 1: (2024, 2) gives 29. */
    public static int getDaysInMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }
}
