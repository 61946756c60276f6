package com.dalveren.sc.cdiff_api;

import android.util.Log;

import androidx.annotation.NonNull;

import com.dalveren.sc.cdiff_annotation.CountrySupport;
import com.dalveren.sc.cdiff_annotation.bean.ClassSet;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;

/**
 * Gives the implementation of a country-difference interface for the country set by
 * {@link #init(int)}. Candidates are picked by {@link CountryDiffFactory}: a class or method marked
 * with {@link CountrySupport} for the country wins, an unmarked one is the fallback. When any
 * candidate carries a mark, the answer is a proxy that picks per method; otherwise one instance.
 */
public final class CDiffManager {
    private static final String TAG = "CDiffManager";
    private static final CDiffManager INSTANCE = new CDiffManager();

    private volatile int country = -1;
    private final CountryDiffFactory factory = new CountryDiffFactory();
    private final HashMap<Class, ClassSet> classSetMap = new HashMap<>();
    private final Map<Class<?>, Object> products = new HashMap<>();

    private CDiffManager() {
    }

    public static void init(int country) {
        synchronized (INSTANCE) {
            INSTANCE.country = country;
            INSTANCE.products.clear();
            INSTANCE.factory.cache.evictAll();
        }
    }

    public static CDiffManager getInstance() {
        return INSTANCE;
    }

    public int getCountry() {
        return country;
    }

    public <T> T get(@NonNull Class<T> clz) {
        return obtain(clz);
    }

    public <T> T getDiff(@NonNull Class<T> clz) {
        return obtain(clz);
    }

    public <T> T getService(@NonNull Class<T> clz) {
        return obtain(clz);
    }

    @SuppressWarnings("unchecked")
    private synchronized <T> T obtain(Class<T> clz) {
        Object product = products.get(clz);
        if (product != null) {
            return (T) product;
        }
        ClassSet classSet = classSetOf(clz);
        final int forCountry = country;
        if (classSet.getClasses().isEmpty()) {
            Log.w(TAG, "no implementation of " + clz.getName() + " in the build");
            return null;
        }
        if (clz.isInterface() && hasCountryMarks(classSet)) {
            product = Proxy.newProxyInstance(clz.getClassLoader(), new Class[]{clz}, (proxy, method, args) -> {
                if (method.getDeclaringClass() == Object.class) {
                    switch (method.getName()) {
                        case "equals":
                            return proxy == args[0];
                        case "hashCode":
                            return System.identityHashCode(proxy);
                        default:
                            return clz.getName() + "$CountryProxy(" + forCountry + ")";
                    }
                }
                Object target = factory.createProduct(clz, method, forCountry, classSetMap);
                if (target == null) {
                    throw new IllegalStateException("no " + clz.getName() + " for country " + forCountry
                            + " serves " + method.getName());
                }
                try {
                    return method.invoke(target, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            });
        } else {
            product = factory.createProduct(clz, null, forCountry, classSetMap);
        }
        if (product != null) {
            products.put(clz, product);
        }
        return (T) product;
    }

    /** The implementations in the build, in table order (defaults first). */
    private ClassSet classSetOf(Class<?> clz) {
        ClassSet classSet = classSetMap.get(clz);
        if (classSet == null) {
            classSet = new ClassSet();
            classSet.classes = new LinkedHashSet<>();
            for (String name : CDiffTable.implementationsOf(clz.getName())) {
                try {
                    Class<?> impl = Class.forName(name);
                    if (clz.isAssignableFrom(impl)) {
                        classSet.addClass(impl);
                    }
                } catch (ClassNotFoundException | LinkageError e) {
                    // not in this build
                }
            }
            classSetMap.put(clz, classSet);
        }
        return classSet;
    }

    private static boolean hasCountryMarks(ClassSet classSet) {
        for (Class<?> cls : classSet.getClasses()) {
            if (cls.isAnnotationPresent(CountrySupport.class)) {
                return true;
            }
            for (Method method : cls.getDeclaredMethods()) {
                if (method.isAnnotationPresent(CountrySupport.class)) {
                    return true;
                }
            }
        }
        return false;
    }
}
