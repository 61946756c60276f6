/*
 * Captures the processor count and EnvManager's app key into static fields when the class first
 * loads.
 */
package com.dalveren.spx.base.constant;

import com.dalveren.spx.base.utils.EnvManager;

public class RuntimeInfo {

    public static final int processorCount = Runtime.getRuntime().availableProcessors();
    public static String deviceInfo = EnvManager.getAppKey();

    static {
        Runtime.getRuntime()
                .availableProcessors();
    }
}
