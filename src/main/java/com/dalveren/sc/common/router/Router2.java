package com.dalveren.sc.common.router;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.dalveren.sc.common.util.AppContextHolder;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's router, with ARouter's behaviour on the route table of {@link RouteTable}: a path
 * starts an activity, creates a fragment, or gives the provider (one instance per class, inited
 * once with the application); a service interface gives the provider that implements it. A path
 * without a class in the build is lost: navigation returns null.
 */
public final class Router2 {
    private static final String TAG = "Router2";

    private static Application application;
    private static boolean debuggable;
    private static final Map<String, Class<?>> classes = new HashMap<>();
    private static final Map<Class<?>, IProvider> providers = new HashMap<>();

    private Router2() {
    }

    public static synchronized void init(@NonNull Application app, boolean debug) {
        application = app;
        debuggable = debug;
    }

    private static Context appContext() {
        return application != null ? application : AppContextHolder.getContext();
    }

    @Nullable
    private static synchronized Class<?> resolve(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        if (classes.containsKey(path)) {
            return classes.get(path);
        }
        String className = RouteTable.routes().get(path);
        Class<?> cls = null;
        if (className != null) {
            try {
                cls = Class.forName(className);
            } catch (ClassNotFoundException | LinkageError e) {
                cls = null;
            }
        }
        classes.put(path, cls);
        return cls;
    }

    @Nullable
    private static synchronized IProvider providerOf(Class<?> cls) {
        IProvider provider = providers.get(cls);
        if (provider == null) {
            try {
                provider = (IProvider) cls.getDeclaredConstructor().newInstance();
            } catch (Exception e) {
                Log.e(TAG, "cannot create provider " + cls.getName(), e);
                return null;
            }
            provider.init(appContext());
            providers.put(cls, provider);
        }
        return provider;
    }

    // ---- providers ----

    /** The provider implementing the service interface, or null when none is in the build. */
    @Nullable
    @SuppressWarnings("unchecked")
    public static <T> T getProvider(@NonNull Class<? extends T> service) {
        for (String path : RouteTable.routes().keySet()) {
            Class<?> cls = resolve(path);
            if (cls != null && IProvider.class.isAssignableFrom(cls) && service.isAssignableFrom(cls)) {
                return (T) providerOf(cls);
            }
        }
        lost("service " + service.getName());
        return null;
    }

    @Nullable
    public static <T> T getService(@NonNull Class<? extends T> service) {
        return getProvider(service);
    }

    /** The provider at the path, or null. */
    @Nullable
    public static Object getProvider(String path) {
        Class<?> cls = resolve(path);
        if (cls == null || !IProvider.class.isAssignableFrom(cls)) {
            lost(path);
            return null;
        }
        return providerOf(cls);
    }

    @Nullable
    public static Object getService(String path) {
        return getProvider(path);
    }

    // ---- navigation ----

    @Nullable
    public static Object navigate(String path) {
        return navigate(path, null, null, null);
    }

    @Nullable
    public static Object navigate(String path, @Nullable Bundle extras) {
        return navigate(path, extras, null, null);
    }

    @Nullable
    public static Object navigation(String path) {
        return navigate(path, null, null, null);
    }

    @Nullable
    public static Object navigateWithExtras(String path, @Nullable Bundle extras) {
        return navigate(path, extras, null, null);
    }

    @Nullable
    public static Object navigateWithContext(String path, @Nullable Context context) {
        return navigate(path, null, context, null);
    }

    @Nullable
    public static Object navigateWithExtrasAndContext(String path, @Nullable Bundle extras, @Nullable Context context) {
        return navigate(path, extras, context, null);
    }

    @Nullable
    public static Object navigateWithCallback(String path, @Nullable Bundle extras, @Nullable Context context,
                                              @Nullable NavigationCallback callback) {
        return navigate(path, extras, context, callback);
    }

    /**
     * An activity is started from context (the application, in a new task, when there is none) and
     * null is returned; a fragment is created with the extras as arguments; a provider is returned.
     */
    @Nullable
    private static Object navigate(String path, @Nullable Bundle extras, @Nullable Context context,
                                   @Nullable NavigationCallback callback) {
        Postcard postcard = new Postcard(path, groupOf(path), null, extras);
        Class<?> cls = resolve(path);
        if (cls == null) {
            lost(path);
            if (callback != null) {
                callback.onLost(postcard);
            }
            return null;
        }
        postcard.setDestination(cls);
        if (callback != null) {
            callback.onFound(postcard);
        }
        Object result = null;
        if (Activity.class.isAssignableFrom(cls)) {
            Context from = context != null ? context : appContext();
            Intent intent = new Intent(from, cls);
            if (extras != null) {
                intent.putExtras(extras);
            }
            if (!(from instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            from.startActivity(intent);
        } else if (androidx.fragment.app.Fragment.class.isAssignableFrom(cls)) {
            try {
                androidx.fragment.app.Fragment fragment =
                        (androidx.fragment.app.Fragment) cls.getDeclaredConstructor().newInstance();
                if (extras != null) {
                    fragment.setArguments(extras);
                }
                result = fragment;
            } catch (Exception e) {
                Log.e(TAG, "cannot create fragment " + cls.getName(), e);
                return null;
            }
        } else if (IProvider.class.isAssignableFrom(cls)) {
            result = providerOf(cls);
        } else {
            lost(path + " (" + cls.getName() + " is no activity, fragment or provider)");
            return null;
        }
        if (callback != null) {
            callback.onArrival(postcard);
        }
        return result;
    }

    /**
     * ARouter's inject: the @Autowired fields of the target are filled by the syringe class
     * "<target>$$ARouter$$Autowired" written for it at build time; a class without one has none.
     */
    public static void inject(@NonNull Object target) {
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Class<?> syringe = Class.forName(c.getName() + "$$ARouter$$Autowired");
                ((com.alibaba.android.arouter.facade.template.ISyringe) syringe.getDeclaredConstructor().newInstance()).inject(target);
            } catch (ClassNotFoundException e) {
                // no @Autowired fields in this class
            } catch (ReflectiveOperationException e) {
                Log.e(TAG, "cannot inject " + c.getName(), e);
            }
        }
    }

    /** ARouter's group: the first segment of the path. */
    private static String groupOf(String path) {
        if (path == null || !path.startsWith("/")) {
            return "";
        }
        int end = path.indexOf('/', 1);
        return end > 0 ? path.substring(1, end) : path.substring(1);
    }

    private static void lost(String what) {
        Log.w(TAG, "no route for " + what + (debuggable ? " in " + RouteTable.routes().keySet() : ""));
    }
}
