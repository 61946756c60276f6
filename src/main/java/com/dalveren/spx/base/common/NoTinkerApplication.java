/*
 * Runs the same startup as the Tinker entry point without Tinker's loader: a plain Application
 * builds its own AppApplicationLike and forwards each lifecycle callback to it, along with each
 * resource, class loader, asset, system-service and base-context lookup. Each override first gives
 * a Robust patch the chance to replace it, then calls the Application superclass, then the
 * delegate. Because the delegate is built in the constructor, its static app field is already set
 * when attachBaseContext runs.
 */
package com.dalveren.spx.base.common;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.SystemClock;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import startup.CountryVersionProvider;

public abstract class NoTinkerApplication extends Application implements CountryVersionProvider {
    /**
     * Robust patch slot checked by every override in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public final AppApplicationLike appApplicationLike;

    public NoTinkerApplication() {
        // Flags 0 equal Tinker's TINKER_DISABLE and leave mEnableTinker false, so
        // Beta.installTinker and Beta.unInit are skipped; both start times are read now and an
        // empty Intent is passed as the load result.
        this.appApplicationLike = new AppApplicationLike(this, 0, false,
            SystemClock.elapsedRealtime(),
            System.currentTimeMillis(),
            new Intent());
    }

    @Override
    public void attachBaseContext(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 7592, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // The framework context is attached first; the delegate then receives the unwrapped
        // context and performs its own locale, MultiDex and monitor setup.
        super.attachBaseContext(context);
        appApplicationLike.onBaseContextAttached(context);
    }

    @Override
    public void onCreate() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7591, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onCreate();
        // super.onCreate completes before the delegate's startup sequence begins.
        appApplicationLike.onCreate();
    }

    @Override
    public void onLowMemory() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7593, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onLowMemory();
        appApplicationLike.onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        if (PatchProxy.proxy(new Object[]{level}, this, changeQuickRedirect, false, 7594, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onTrimMemory(level);
        // The trim level is passed to the delegate unchanged.
        appApplicationLike.onTrimMemory(level);
    }

    @Override
    public void onTerminate() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7595, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onTerminate();
        appApplicationLike.onTerminate();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (PatchProxy.proxy(new Object[]{newConfig}, this, changeQuickRedirect, false, 7596, new Class[]{Configuration.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onConfigurationChanged(newConfig);
        appApplicationLike.onConfigurationChanged(newConfig);
    }

    @Override
    public Resources getResources() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7597, new Class[0], Resources.class);
        if (result.isSupported) {
            return (Resources) result.result;
        }
        // The superclass value is handed to the matching ApplicationLike hook, which returns the
        // object actually used; class loader, assets, system services and base context follow the
        // same pattern.
        Resources resources = super.getResources();
        return appApplicationLike.getResources(resources);
    }

    @Override
    public ClassLoader getClassLoader() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7598, new Class[0], ClassLoader.class);
        if (result.isSupported) {
            return (ClassLoader) result.result;
        }
        ClassLoader classLoader = super.getClassLoader();
        return appApplicationLike.getClassLoader(classLoader);
    }

    @Override
    public AssetManager getAssets() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7599, new Class[0], AssetManager.class);
        if (result.isSupported) {
            return (AssetManager) result.result;
        }
        AssetManager assetManager = super.getAssets();
        return appApplicationLike.getAssets(assetManager);
    }

    @Override
    public Object getSystemService(String name) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{name}, this, changeQuickRedirect, false, 7600, new Class[]{String.class}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        Object service = super.getSystemService(name);
        // The service name is forwarded too, so the delegate can decide per name which object to
        // return.
        return appApplicationLike.getSystemService(name, service);
    }

    @Override
    public Context getBaseContext() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7601, new Class[0], Context.class);
        if (result.isSupported) {
            return (Context) result.result;
        }
        Context context = super.getBaseContext();
        return appApplicationLike.getBaseContext(context);
    }
}
