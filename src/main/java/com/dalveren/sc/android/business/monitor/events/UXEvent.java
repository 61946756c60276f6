/*
 * Wraps a UxRecord as a "ux" event of type 1, so its resultCode comes from ratio entry 1 or the
 * sample rate.
 */
package com.dalveren.sc.android.business.monitor.events;

import androidx.annotation.NonNull;

import com.dalveren.sc.android.business.monitor.MonitorConfig;

public class UXEvent extends APIEvent<UxRecord> {

    public UXEvent(@NonNull MonitorConfig config,
        @NonNull String message,
        @NonNull UxRecord record) {
        super(config, "ux", message, record);
    }

    @Override
    public int getEventType() {
        return 1;
    }
}
