/*
 * Lazily created singleton that builds VideoCompressManager instances holding the application
 * context. create passes the context on as a LifecycleOwner when it is one, so the manager
 * observes that lifecycle and its onDestroy runs when the owner is destroyed. Otherwise no
 * lifecycle is attached, and nothing here triggers onDestroy.
 */
package com.dalveren.sc.media.compress.video;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public final class VideoCompressFactory {

    /**
     * volatile makes an instance written inside the lock visible to threads that read it outside
     * the lock.
     */
    public static volatile VideoCompressFactory instance;

    public static VideoCompressFactory getInstance() {
        // Double-checked locking: the unlocked check skips synchronization once the instance
        // exists, and the check inside the lock stops two threads that both saw null from each
        // creating one.
        if (instance == null) {
            synchronized (VideoCompressFactory.class) {
                if (instance == null) {
                    instance = new VideoCompressFactory();
                }
            }
        }
        return instance;
    }

    public static VideoCompressManager create(@NonNull Context context) {
        // A context that is also a LifecycleOwner, such as an AndroidX ComponentActivity, has its
        // lifecycle observed by the manager.
        if (context instanceof LifecycleOwner) {
            return getInstance().createManager(context, (LifecycleOwner) context);
        }
        return getInstance().createManager(context, null);
    }

    public final VideoCompressManager createManager(@NonNull Context context,
            @Nullable LifecycleOwner lifecycle) {
        if (context == null) {
            throw new IllegalArgumentException("You cannot start video compress on a null Context");
        }
        // The manager keeps the application context rather than the given one, so it does not hold
        // an activity context.
        context = context.getApplicationContext();
        VideoCompressManager manager = new VideoCompressManager(context);
        if (lifecycle != null) {
            lifecycle.getLifecycle().addObserver(manager);
        }
        return manager;
    }

}
