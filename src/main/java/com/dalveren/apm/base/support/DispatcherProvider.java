/*
 * Exposes two process-wide ReleaseGate instances, primary and secondary, as static fields, with
 * matching getters on a shared singleton.
 */
package com.dalveren.apm.base.support;

import com.dalveren.apm.base.thread.ReleaseGate;

public final class DispatcherProvider {

    public static final DispatcherProvider INSTANCE = new DispatcherProvider();

    public static final ReleaseGate primary = new ReleaseGate();

    public static final ReleaseGate secondary = new ReleaseGate();

    public final ReleaseGate getSecondary() {
        return secondary;
    }

    public final ReleaseGate getPrimary() {
        return primary;
    }
}
