/*
 * Reaches the hidden android.os.SystemProperties class by reflection. initSystemProperties must
 * run first to look up its get and set methods. Until that lookup succeeds, getSystemProperty
 * returns the default it was given.
 */
package com.dalveren.sc.netdiagnosis.core.util;

import java.lang.reflect.Method;

public class SystemPropertiesUtil {
    
    public static Method setMethod;
    public static Method getMethod;
    public static boolean initialized;
    
    public static String getSystemProperty(String key, String defaultValue) {
        if (getMethod != null) {
            try {
                // Any failure of the reflective call is swallowed and also yields defaultValue.
                return (String) getMethod.invoke(null, key, defaultValue);
            } catch (Throwable e) {
                // Ignore
            }
        }
        return defaultValue;
    }

    public static void initSystemProperties() {
        if (initialized) {
            return;
        }
        // The flag is set before the lookup, so a failed lookup is never retried and both methods
        // stay null.
        initialized = true;
        try {
            Class<?> systemPropertiesClass =
                Class.forName("android.os.SystemProperties");
            setMethod = systemPropertiesClass.getDeclaredMethod("set", String.class, String.class);
            setMethod
                .setAccessible(true);
            getMethod = systemPropertiesClass
                .getDeclaredMethod("get", String.class, String.class);
            getMethod
                .setAccessible(true);
        } catch (Throwable t) {
            // Ignore
        }
    }
}
