package com.dalveren.shpssdk.telephony;

import java.lang.reflect.Method;

/**
 * Calls a one-argument method by name; any failure gives null.
 */
public final class ReflectUtils {

    public static Object invokeStatic(String className, String methodName, Class<?> paramType, Object arg) {
        try {
            Method method = Class.forName(className).getMethod(methodName, paramType);
            return method.invoke(null, arg);
        } catch (Throwable e) {
            return null;
        }
    }

    public static Object invokeMethod(Object target, String methodName, Class<?> paramType, Object arg) {
        if (target == null) {
            return null;
        }
        try {
            Method method = target.getClass().getMethod(methodName, paramType);
            return method.invoke(target, arg);
        } catch (Throwable e) {
            return null;
        }
    }
}
