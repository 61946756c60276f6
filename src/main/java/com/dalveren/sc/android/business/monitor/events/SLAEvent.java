/*
 * Wraps an SlaRecord as a "transaction" event of type 0, which picks ratio entry 0 for resultCode;
 * a non-empty source name on the record replaces the version taken from config.
 */
package com.dalveren.sc.android.business.monitor.events;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dalveren.sc.android.business.monitor.MonitorConfig;

public class SLAEvent extends APIEvent<SlaRecord> {

    public SLAEvent(@NonNull MonitorConfig config,
        @NonNull String message, @NonNull SlaRecord record) {
        super(config, "transaction", message, record);
        if (!TextUtils.isEmpty(record.getSourceName())) {
            this.version = record.getSourceName();
        }
    }

    @Override
    public int getEventType() {
        return 0;
    }
}
