/*
 * Filter that never drops an event. For SLA events it rewrites the business code in place when
 * that code is a configured success code, then accepts the event. Any failure during the rewrite
 * is logged and the event still passes.
 */
package com.dalveren.sc.android.business.monitor.config;

import androidx.annotation.NonNull;

import com.dalveren.sc.android.business.monitor.EventFilter;
import com.dalveren.sc.android.business.monitor.MonitorEvent;
import com.dalveren.sc.android.business.monitor.events.SLAEvent;
import com.dalveren.sc.android.business.monitor.events.SlaRecord;
import com.dalveren.sc.android.business.monitor.util.Logger;

public class SlaEventFilter implements EventFilter {

    @NonNull
    public final ConfigManager configManager;

    public SlaEventFilter(@NonNull ConfigManager configManager) {
        this.configManager = configManager;
    }

    @Override
    public boolean accept(@NonNull MonitorEvent event) {
        try {
            if (event instanceof SLAEvent) {
                adjustSlaCode((SLAEvent) event);
            }
        } catch (Throwable t) {
            Logger.error("sca_monitor", "adjust sla event failed", t);
        }
        return true;
    }

    public final void adjustSlaCode(SLAEvent event) {
        final SlaRecord data = event.getData();
        Logger.info("sca_monitor", "start to adjust sla event code");
        int code = data.getBizCode();
        // Code 0 is left alone. A nonzero code goes to regulateReportCode only if the config for
        // type 0 and the record's name lists it as a success, for example bizCode 1001 found in
        // common_success_codes.
        if (code == 0 || !configManager.isSuccessCode(0, data.getName(), code)) {
            Logger.info("sca_monitor", "no need to adjust sla event code");
            return;
        }

        data.regulateReportCode();
    }

}
