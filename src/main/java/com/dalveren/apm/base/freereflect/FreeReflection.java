package com.dalveren.apm.base.freereflect;

import android.os.Build;

import java.lang.reflect.Method;

/**
 * Lifts the hidden-API restriction (API 28+) for members whose signature starts with a prefix,
 * by calling VMRuntime.setHiddenApiExemptions through reflection on reflection, which the runtime
 * treats as a system caller.
 */
public final class FreeReflection {

    private FreeReflection() {
    }

    /**
     * @param signaturePrefix type signature prefix such as "Landroid/os/Looper"
     * @return whether the exemption was set; below API 28 there is nothing to lift and true is
     *     returned
     */
    public static boolean exemptAll(String signaturePrefix) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return true;
        }
        try {
            Method forName = Class.class.getDeclaredMethod("forName", String.class);
            Method getDeclaredMethod = Class.class.getDeclaredMethod("getDeclaredMethod", String.class,
                    Class[].class);
            Class<?> vmRuntimeClass = (Class<?>) forName.invoke(null, "dalvik.system.VMRuntime");
            Method getRuntime = (Method) getDeclaredMethod.invoke(vmRuntimeClass, "getRuntime", null);
            Method setHiddenApiExemptions = (Method) getDeclaredMethod.invoke(vmRuntimeClass,
                    "setHiddenApiExemptions", new Class[]{String[].class});
            Object runtime = getRuntime.invoke(null);
            setHiddenApiExemptions.invoke(runtime, new Object[]{new String[]{signaturePrefix}});
            return true;
        } catch (Throwable e) {
            return false;
        }
    }
}
