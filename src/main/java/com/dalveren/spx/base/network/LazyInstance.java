/*
 * Keeps one lazily built instance of a class: get() runs the factory on the first call and then
 * returns the cached object until reset() clears it. Each get() first asks the patch proxy, and if
 * it reports support, that result is returned and nothing is cached. Without a factory argument,
 * the instance is created through NetClient's default service.
 */
package com.dalveren.spx.base.network;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.functions.Function;

import java.util.Objects;

public class LazyInstance<T> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Class<T> type;
    public final Function<Class<T>, T> factory;
    public T instance;

    public LazyInstance(@NonNull Class<T> type) {
        this(type, new DefaultServiceCreator<>());
    }

    public LazyInstance(@NonNull Class<T> type, @NonNull Function<Class<T>, T> factory) {
        // Both arguments are checked here, so get() can call the factory on the type without null
        // checks.
        this.type = Objects.requireNonNull(type);
        this.factory = Objects.requireNonNull(factory);
    }

    public void reset() {
        instance = null;
    }

    @NonNull
    public T get() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12253,
                new Class[0], Object.class);
        if (result.isSupported) {
            return (T) result.result;
        } else {
            // The factory runs only while the field is null, so after reset() the next get()
            // builds a fresh instance.
            if (instance == null) {
                instance = factory.apply(type);
            }
            return instance;
        }
    }

    public static class DefaultServiceCreator<T> implements Function<Class<T>, T> {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public T apply(Class<T> type) {
            PatchProxyResult result = PatchProxy.proxy(new Object[] {type}, this, changeQuickRedirect, false, 12252,
                    new Class[] {Class.class}, Object.class);
            if (result.isSupported) {
                return (T) result.result;
            } else {
                // Calls create(type) on NetClient's default service for whatever class this
                // LazyInstance was given.
                return NetClient.getDefaultService().create(type);
            }
        }
    }
}
