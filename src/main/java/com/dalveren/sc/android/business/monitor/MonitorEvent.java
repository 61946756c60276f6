/*
 * Base for reported events: a non-null key and an integer type.
 */
package com.dalveren.sc.android.business.monitor;

import androidx.annotation.NonNull;

public abstract class MonitorEvent {
    @NonNull
    public abstract String getEventKey();

    public abstract int getEventType();
}
