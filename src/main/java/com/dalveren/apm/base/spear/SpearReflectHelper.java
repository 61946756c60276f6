/*
 * Registers services with SpearRegistry by resolving an implementation class from its name and
 * wrapping it in a lazy factory. registerService calls createCallable, which looks up the name
 * with tryGetClass and, if the class is found, builds a SpearCallable. That callable later calls
 * back into createWithCheck, which checks the type and instantiates the class through its
 * no-argument constructor. Each failure along this path is logged at debug level and becomes null
 * rather than being thrown.
 */
package com.dalveren.apm.base.spear;

import com.dalveren.android.spear.SpearRegistry;
import com.dalveren.apm.base.log.ApmLog;
import com.dalveren.apm.base.log.ApmLogState;

import java.util.concurrent.Callable;

public final class SpearReflectHelper {

    public static final SpearReflectHelper INSTANCE;

    /**
     * Static entry that SpearCallable.call uses to reach createWithCheck on the shared instance.
     */
    public static final Object invokeCreate(SpearReflectHelper helper, Class serviceClass, Class implClass) {
        return helper.createWithCheck(serviceClass, implClass);
    }

    /**
     * Returns null when implClass names no loadable class; only the class lookup happens here, and
     * instances are made later when the callable runs.
     */
    public final <T> Callable<T> createCallable(Class<T> serviceClass, String implClass) {
        Callable<T> callable = null;
        Class implClassClz = this.tryGetClass(implClass);
        if (implClassClz != null) {
            callable = new SpearCallable(serviceClass, implClassClz);
        }

        return callable;
    }

    public final <T> T createWithCheck(Class<T> serviceClass, Class<?> implClass) {
        Object instance = null;
        // Rejects an implClass that is neither the service class nor a subtype of it, returning
        // null without trying to construct it.
        if (!serviceClass.isAssignableFrom(implClass)) {
            ApmLog logger = ApmLog.INSTANCE;
            ApmLogState level = ApmLogState.DEBUG;
            int levelValue = level.getValue();
            // Builds the message only when ApmLog's int level is at least DEBUG's value.
            if (logger.getIntLevel() >= levelValue) {
                StringBuilder builder = (new StringBuilder())
                        .append("[createWithCheck] didn't match service:");
                String simpleName = implClass.getSimpleName();
                String message = builder.append(simpleName).toString();
                ApmLog loggerWithLevel = ApmLog.INSTANCE;
                String tag = "SpearReflectHelper";
                loggerWithLevel.debug(tag, message);
            }

            return (T) instance;
        } else {
            try {
                // Class.newInstance needs an accessible no-argument constructor; any Throwable it
                // raises, including one thrown by that constructor, is caught, and the result
                // stays null.
                instance = implClass.newInstance();
            } catch (Throwable e) {
                ApmLog logger = ApmLog.INSTANCE;
                int levelValue = ApmLogState.DEBUG.getValue();
                if (logger.getIntLevel() >= levelValue) {
                    Object simpleName = implClass.getSimpleName();

                    String message = (
                            "[createWithCheck] " + simpleName + " not found: " + e.getMessage());
                    ApmLog loggerWithLevel = ApmLog.INSTANCE;

                    String tag = "SpearReflectHelper";
                    loggerWithLevel.debug(tag, message);
                }
            }

            return (T) instance;
        }
    }

    /**
     * Returns whether implClass was found. The registry receives defaultCreate and the possibly
     * null callable in either case.
     */
    public final <T> boolean registerService(Class<T> serviceClass, String implClass,
            Callable<? extends T> defaultCreate) {
        Callable callable = this.createCallable(serviceClass, implClass);
        boolean found = callable != null;
        SpearRegistry.register(serviceClass, defaultCreate, callable);
        return found;
    }

    public final Class<?> tryGetClass(String className) {
        Class clazz;
        try {
            // Because initialize is false, the named class is loaded with this class's loader, but
            // its static initializers do not run during the lookup.
            clazz = Class.forName(className, false, this.getClass().getClassLoader());
        } catch (Throwable e) {
            ApmLog logger = ApmLog.INSTANCE;
            int levelValue = ApmLogState.DEBUG.getValue();
            if (logger.getIntLevel() >= levelValue) {
                ApmLog loggerWithLevel = ApmLog.INSTANCE;
                StringBuilder builder = (new StringBuilder())
                        .append("[tryGetClass] can't found class:");
                String name = className;

                String message = builder.append(name).toString();

                String tag = "SpearReflectHelper";
                loggerWithLevel.debug(tag, message);
            }

            // Any lookup failure, such as ClassNotFoundException or a null name, ends in null.
            clazz = (Class) null;
        }

        return clazz;
    }

    static {
        SpearReflectHelper helper = new SpearReflectHelper();
        INSTANCE = helper;
    }
}
