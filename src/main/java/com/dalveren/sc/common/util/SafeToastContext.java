package com.dalveren.sc.common.util;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.Log;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;

/**
 * On Android 7.1 a toast whose window token is gone crashes with BadTokenException; toasts made
 * from this context drop that error instead.
 */
public final class SafeToastContext extends ContextWrapper {
    public SafeToastContext(@NonNull Context base) {
        super(base);
    }

    @Override
    public Context getApplicationContext() {
        return new SafeToastContext(getBaseContext().getApplicationContext());
    }

    @Override
    public Object getSystemService(@NonNull String name) {
        Object service = super.getSystemService(name);
        if (Context.WINDOW_SERVICE.equals(name) && service instanceof WindowManager) {
            final WindowManager base = (WindowManager) service;
            return Proxy.newProxyInstance(WindowManager.class.getClassLoader(), new Class[]{WindowManager.class},
                    (proxy, method, args) -> {
                        try {
                            return method.invoke(base, args);
                        } catch (InvocationTargetException e) {
                            Throwable cause = e.getCause();
                            if ("addView".equals(method.getName()) && cause instanceof WindowManager.BadTokenException) {
                                Log.w("SafeToastContext", "toast dropped: " + cause.getMessage());
                                return null;
                            }
                            throw cause;
                        }
                    });
        }
        return service;
    }
}
