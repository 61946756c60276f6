// Stand-in for the coverage agent's entry class (kept under the shrunk name the code calls): this
// build carries no coverage instrumentation, so there is no execution data to collect or dump.
// g records the setup it is given; d has nothing to write.
package org.jacoco.agent.rt;

import android.content.Context;

public class a {

    public static Context context;
    public static boolean enabled;

    /** Setup: the context (for its files directory) and whether coverage is on. */
    public static void g(Context context, boolean enabled) {
        a.context = context != null ? context.getApplicationContext() : null;
        a.enabled = enabled;
    }

    /** Dump: without instrumentation no execution data exists, so nothing is written. */
    public static void d() {
    }
}
