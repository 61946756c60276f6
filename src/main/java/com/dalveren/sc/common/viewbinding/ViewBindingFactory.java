package com.dalveren.sc.common.viewbinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Inflates the ViewBinding that a host names in its type arguments, e.g. the
 * {@code ActivityMainBinding} of {@code MainActivity extends BaseViewBindingActivity<ActivityMainBinding>},
 * through the binding's generated static {@code inflate(LayoutInflater, ViewGroup, boolean)}.
 */
public final class ViewBindingFactory {
    private static final Map<Class<?>, Class<? extends ViewBinding>> BINDING_TYPES = new ConcurrentHashMap<>();

    private ViewBindingFactory() {
    }

    /** The binding class named by the host's class or its supertypes; null when there is none. */
    @Nullable
    public static Class<? extends ViewBinding> findBindingClass(@NonNull Class<?> hostClass) {
        Class<? extends ViewBinding> cached = BINDING_TYPES.get(hostClass);
        if (cached != null) {
            return cached;
        }
        for (Class<?> cls = hostClass; cls != null && cls != Object.class; cls = cls.getSuperclass()) {
            Class<? extends ViewBinding> found = bindingArgument(cls.getGenericSuperclass());
            if (found == null) {
                for (Type type : cls.getGenericInterfaces()) {
                    found = bindingArgument(type);
                    if (found != null) {
                        break;
                    }
                }
            }
            if (found != null) {
                BINDING_TYPES.put(hostClass, found);
                return found;
            }
        }
        return null;
    }

    @Nullable
    @SuppressWarnings("unchecked")
    private static Class<? extends ViewBinding> bindingArgument(@Nullable Type type) {
        if (!(type instanceof ParameterizedType)) {
            return null;
        }
        for (Type argument : ((ParameterizedType) type).getActualTypeArguments()) {
            if (argument instanceof Class && ViewBinding.class.isAssignableFrom((Class<?>) argument)
                    && argument != ViewBinding.class) {
                return (Class<? extends ViewBinding>) argument;
            }
        }
        return null;
    }

    /** Inflates the host's binding; fails when the host names none or it cannot be inflated. */
    @NonNull
    public static ViewBinding inflate(@NonNull Object host, @NonNull LayoutInflater inflater,
                                      @Nullable ViewGroup parent, boolean attachToParent) {
        Class<? extends ViewBinding> bindingClass = findBindingClass(host.getClass());
        if (bindingClass == null) {
            throw new IllegalStateException(host.getClass().getName() + " names no ViewBinding type");
        }
        return inflate(bindingClass, inflater, parent, attachToParent);
    }

    @NonNull
    public static ViewBinding inflate(@NonNull Class<? extends ViewBinding> bindingClass, @NonNull LayoutInflater inflater,
                                      @Nullable ViewGroup parent, boolean attachToParent) {
        try {
            Method method = bindingClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            return (ViewBinding) method.invoke(null, inflater, parent, attachToParent);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException("cannot inflate " + bindingClass.getName(), cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot inflate " + bindingClass.getName(), e);
        }
    }

    /** As inflate, but null when the binding cannot be made. */
    @Nullable
    public static ViewBinding inflateOrNull(@NonNull Object host, @NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        try {
            return inflate(host, inflater, parent, attachToParent);
        } catch (RuntimeException e) {
            android.util.Log.w("ViewBindingFactory", "inflate failed for " + host.getClass().getName(), e);
            return null;
        }
    }

    @Nullable
    public static ViewBinding tryInflate(@NonNull Object host, @NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup parent, boolean attachToParent) {
        return inflateOrNull(host, inflater, parent, attachToParent);
    }
}
