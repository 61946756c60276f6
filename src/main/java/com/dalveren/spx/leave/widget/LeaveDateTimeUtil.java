package com.dalveren.spx.leave.widget;

/**
 * Final class holding only static members; it has no instance state.
 */
public final class LeaveDateTimeUtil {

    // Does nothing with the listener.
    public static void bind(LeaveSelectDateTimeView.SelectDateTimeListener listener) {
    }
}
