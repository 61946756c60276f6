/*
 * Returns a detached copy of a clamped range. Start below 0 becomes 0, end past size becomes size,
 * and a start beyond end collapses to an empty range. Examples for size 5: subList(-2, 9) copies
 * all five elements, and subList(7, 9) is empty. Null or empty input gives an immutable empty
 * list.
 */
package com.dalveren.spx.delivery.utils;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ListUtil {

    @NonNull
    public static <T> List<T> subList(List<T> origin, int start, int end) {
        if (null == origin || origin.isEmpty()) {
            return Collections.emptyList();
        }

        int newStart = 0 > start ? 0 : start;
        int newEnd = origin.size() < end ? origin.size() : end;
        if (newStart > newEnd) {
            newStart = newEnd;
        }
        return new ArrayList<>(origin.subList(newStart, newEnd));
    }
}
