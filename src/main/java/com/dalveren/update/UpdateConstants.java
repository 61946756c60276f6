package com.dalveren.update;

/**
 * The fields are static but not final, so any caller can reassign them at runtime.
 */
public class UpdateConstants {
    public static long DEFAULT_INTERVAL = 300000L;

    public static long DEFAULT_TIMEOUT = 5000L;

    public static int MAX_RECORDS = 100;

    public static long DEFAULT_DELAY = 3000L;

    public static int MAX_COUNT = 10;
}
