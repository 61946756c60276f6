/*
 * Shared tuning values; the fields are static and not final, so any code can change them at
 * runtime.
 */
package com.dalveren.update;

public class UpdateConstants {
    public static long checkInterval = 300000L;

    public static long requestTimeout = 5000L;

    public static int maxItems = 100;

    public static long shortDelay = 3000L;

    public static int maxRetry = 10;
}
