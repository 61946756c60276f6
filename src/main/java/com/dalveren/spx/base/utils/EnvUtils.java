package com.dalveren.spx.base.utils;

import com.dalveren.spx.base.constant.AppEnvironment;

/**
 * Environment facts for the debug screen, read from EnvManager: 0 test, 1 uat, 2 staging, 3 live,
 * 4 stable.
 */
public final class EnvUtils {

    private EnvUtils() {
    }

    public static boolean isDebug() {
        return EnvManager.isDebugEnvironment();
    }

    public static int getEnv() {
        return EnvManager.getEnvironmentValue();
    }

    /** Switches and stores the environment; network clients must be rebuilt afterwards. */
    public static void setEnv(int env) {
        EnvManager.setEnvironment(env);
    }

    public static String getEnvName() {
        return EnvManager.getCurrentEnvName();
    }

    /** The client tag: app, version name and code, and market. */
    public static String getQua() {
        return EnvManager.getUserAgentTag();
    }

    /** Base URL of the current environment. */
    public static String getBaseUrl() {
        return AppEnvironment.getRegionLabel(getEnv());
    }
}
