/*
 * Pairs one BaseInfo report record with a DeviceInfo2 summary, which is what ReportSender.send
 * takes. Both fields are final, so a payload cannot be pointed at other objects after
 * construction.
 */
package com.dalveren.apm.base.api.reporter;

import com.dalveren.apm.base.api.config.module.base.BaseModuleConfig;
import com.dalveren.apm.base.api.info.BaseInfo;
import com.dalveren.apm.base.api.info.DeviceInfo2;

public final class ReportPayload {

    public final BaseInfo info;
    public final DeviceInfo2 summary;

    public ReportPayload(BaseInfo baseInfo, DeviceInfo2 json, BaseModuleConfig config) {
        this.info = baseInfo;
        this.summary = json;
    }

    public final DeviceInfo2 getSummary() {
        return summary;
    }

    public final BaseInfo getInfo() {
        return info;
    }
}
