/*
 * Lifecycle owner whose state is driven by hand: callers push Lifecycle events through
 * dispatchLifecycleEvent, which forwards them to the registry that getLifecycle hands to
 * observers.
 */
package com.dalveren.spx.base.utils;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.sc.logger.api.Logger2;

public class CustomLifecycleOwner implements LifecycleOwner {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final LifecycleRegistry registry = new LifecycleRegistry(this);

    public void dispatchLifecycleEvent(@NonNull Lifecycle.Event event) {
        if (PatchProxy.proxy(
                new Object[] {event}, this, changeQuickRedirect, false, 13884, new Class[] {Lifecycle.Event.class}, void.class).isSupported) {
            return;
        }
        // Any exception while the registry handles the event is logged and recorded to Crashlytics
        // instead of propagating to the caller.
        try {
            registry.handleLifecycleEvent(event);
        } catch (Exception e) {
            Logger2.warn("CustomLifecycleOwner", "handleLifecycleEvent error", e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return registry;
    }
}
