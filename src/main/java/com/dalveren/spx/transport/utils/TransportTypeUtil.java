package com.dalveren.spx.transport.utils;

/**
 * Reads a transport order's (TO) transportation method. Method 1 is line haul: its on-hold reasons
 * come from the line-haul reason table (on-hold config type 7), every other method's from the van
 * table (type 6); the van home fetches both tables when it opens.
 */
public final class TransportTypeUtil {

    public static final int METHOD_LINE_HAUL = 1;

    private TransportTypeUtil() {
    }

    public static boolean isLineHaul(int transportationMethod) {
        return transportationMethod == METHOD_LINE_HAUL;
    }
}
