/*
 * Parses an HH:mm string into an hour-minute pair, keeping the caller's defaults when the input is
 * malformed or out of range.
 */
package com.dalveren.update.utils;

import android.util.Pair;

import java.util.regex.PatternSyntaxException;

public class TimeParser {

    public static Pair<Integer, Integer> parseTime(String timeStr, int hour, int minute) {
        String[] timePart = {"00", "00"};
        try {
            timePart = timeStr.split(":");
        } catch (PatternSyntaxException e) {
            UpdateLog.error("parse time string to time failed, use default time string", e);
        }
        if (timePart.length == 2) {
            try {
                int newHour = Integer.parseInt(timePart[0]);
                int newMinute = Integer.parseInt(timePart[1]);
                // Both parts must be valid or neither is used. 22:30 gives (22, 30), while 25:00,
                // 7 or ab:cd return the passed-in defaults.
                if (newHour >= 0 && newHour <= 23 && newMinute >= 0 && newMinute <= 59) {
                    hour = newHour;
                    minute = newMinute;
                }
            } catch (NumberFormatException e) {
            }
        }
        return new Pair<>(hour, minute);
    }
}
