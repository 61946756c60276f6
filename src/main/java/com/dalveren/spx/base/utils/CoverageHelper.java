/*
 * Coverage hooks gated by a static flag that starts from the debug-environment check; each method
 * forwards to the JaCoCo agent runtime only while that flag is true.
 */
package com.dalveren.spx.base.utils;

import android.content.Context;

import org.jacoco.agent.rt.a;

public class CoverageHelper {
    public static boolean enabled = EnvManager.isDebugEnvironment();

    public static void initCoverage(Context context) {
        boolean enabled = CoverageHelper.enabled;
        if (enabled) a.g(context, enabled);
    }

    public static void dumpCoverage() {
        if (enabled) a.d();
    }
}
