package com.dalveren.fms.driver;

import java.lang.reflect.Field;

/**
 * The app under Robolectric, which creates the Application anew for every test in one process: LeakCanary allows
 * one install per process, so the previous test's watcher (and offline manager) is forgotten before the app starts again.
 * Named in robolectric.properties. The app's own uncaught-exception handler, which ends the process, is replaced
 * by one that prints, so a background thread's failure shows in the output and the test JVM goes on. The main
 * process gets its name, as on a device.
 */
public class TestDriverApplication extends DriverApplication {

    /**
     * LeakCanary's heap analysis runs in its own process on a device and can't run here (its service needs classes
     * this build doesn't have); its "Dumping memory" toast then hid the app's own toasts. The host watches no leaks.
     */
    @Override
    public com.squareup.leakcanary.RefWatcher createLeakWatcher() {
        return com.squareup.leakcanary.RefWatcher.DISABLED;
    }

    @Override
    public void onCreate() {
        // Android names the main process after the package when the manifest names none; Robolectric leaves it null,
        // so WorkManager took the app for a secondary process and ran no work.
        getApplicationInfo().processName = getPackageName();
        try {
            Field installed = Class.forName("com.squareup.leakcanary.internal.LeakCanaryInternals")
                    .getDeclaredField("installedRefWatcher");
            installed.setAccessible(true);
            installed.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // The offline manager is one a process and keeps the first app's context, whose receivers are gone in a
        // later test (stopping it at log out then failed): each app starts with its own, as on a device.
        com.dalveren.spx.offline.OfflineManager.instance = null;
        // So are WorkManager and its constraint trackers, built for the first app that asks: a later test's work waited
        // for a validated network as the first app's connectivity saw it (the diagnosis upload never ran after a test
        // without a network); each app builds its own.
        androidx.work.impl.constraints.trackers.Trackers.setInstance(null);
        for (String name : new String[]{"sDefaultInstance", "sDelegatedInstance"}) {
            try {
                Field workManager = androidx.work.impl.WorkManagerImpl.class.getDeclaredField(name);
                workManager.setAccessible(true);
                workManager.set(null, null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        // FileProvider keeps the paths of its authority, one a process: a later test's app has other folders, so the
        // camera's file (the pickers' ACTION_IMAGE_CAPTURE) found no root and no camera opened; each app reads its own.
        try {
            Field paths = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            paths.setAccessible(true);
            ((java.util.Map<?, ?>) paths.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // ML Kit's init provider (declared in the manifest), which the device creates before the app's onCreate and
        // Robolectric doesn't: it starts the context that ML Kit's input images read, one a process (forgotten first,
        // as each test's app is a new process here).
        for (Field context : com.google.mlkit.common.sdkinternal.MlKitContext.class.getDeclaredFields()) {
            if (context.getType() == com.google.mlkit.common.sdkinternal.MlKitContext.class) {
                try {
                    context.setAccessible(true);
                    context.set(null, null);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        org.robolectric.Robolectric.setupContentProvider(com.google.mlkit.common.internal.MlKitInitProvider.class,
                getPackageName() + ".mlkitinitprovider");
        // The device's default handler, which the app's own handlers hand on to as they are installed.
        Thread.setDefaultUncaughtExceptionHandler(PRINT);
        super.onCreate();
        // The device's media store (the system's provider, which Robolectric lacks): the pictures in shared storage.
        org.robolectric.Robolectric.setupContentProvider(com.android.providers.media.MediaProvider.class,
                android.provider.MediaStore.AUTHORITY);
        // The app's handler ends the process on an uncaught exception; here that would end the test JVM with it.
        Thread.setDefaultUncaughtExceptionHandler(PRINT);
    }

    /** What background threads threw, uncaught, since the JVM started (AppStartTest). */
    static final java.util.List<Throwable> uncaught = new java.util.concurrent.CopyOnWriteArrayList<>();

    static final Thread.UncaughtExceptionHandler PRINT = (thread, e) -> {
        uncaught.add(e);
        System.err.println("Uncaught in " + thread.getName());
        e.printStackTrace();
    };
}
