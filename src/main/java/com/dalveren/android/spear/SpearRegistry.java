package com.dalveren.android.spear;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Holds, per service class, a default creator and an optional implementation creator, and the
 * one instance built from them.
 */
public final class SpearRegistry {

    private static final Map<Class<?>, Callable<?>[]> CREATORS = new HashMap<>();

    private static final Map<Class<?>, Object> INSTANCES = new HashMap<>();

    private SpearRegistry() {
    }

    /**
     * Registers the creators of serviceClass; implCreate may be null when no implementation was
     * found. A new registration replaces the earlier one and drops its cached instance.
     */
    public static synchronized <T> void register(Class<T> serviceClass,
            Callable<? extends T> defaultCreate, @Nullable Callable<? extends T> implCreate) {
        CREATORS.put(serviceClass, new Callable<?>[]{defaultCreate, implCreate});
        INSTANCES.remove(serviceClass);
    }

    /**
     * Returns the cached instance of serviceClass, building it on first call from the
     * implementation creator, or from the default creator when that yields null. Returns null
     * when serviceClass was never registered or nothing could be built.
     */
    @Nullable
    @SuppressWarnings("unchecked")
    public static synchronized <T> T get(Class<T> serviceClass) {
        Object instance = INSTANCES.get(serviceClass);
        if (instance != null) {
            return (T) instance;
        }
        Callable<?>[] creators = CREATORS.get(serviceClass);
        if (creators == null) {
            return null;
        }
        instance = create(creators[1]);
        if (instance == null) {
            instance = create(creators[0]);
        }
        if (instance != null) {
            INSTANCES.put(serviceClass, instance);
        }
        return (T) instance;
    }

    private static Object create(@Nullable Callable<?> creator) {
        if (creator == null) {
            return null;
        }
        try {
            return creator.call();
        } catch (Exception e) {
            return null;
        }
    }
}
