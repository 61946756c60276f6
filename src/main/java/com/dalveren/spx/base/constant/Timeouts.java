/*
 * Two timeouts in milliseconds: 30 seconds gives 30000 and 4 minutes gives 240000.
 */
package com.dalveren.spx.base.constant;

import java.util.concurrent.TimeUnit;

public final class Timeouts {

    public static final long SHORT_TIMEOUT_MS = TimeUnit.SECONDS.toMillis(30);

    public static final long LONG_TIMEOUT_MS = TimeUnit.MINUTES.toMillis(4);
}
