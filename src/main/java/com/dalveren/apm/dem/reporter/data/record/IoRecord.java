/*
 * Reports one IO event whose only data is a tracing id, taken from the content of the payload's
 * IoInfo.
 */
package com.dalveren.apm.dem.reporter.data.record;

import com.google.gson.annotations.SerializedName;
import com.dalveren.apm.base.api.info.BaseInfo;
import com.dalveren.apm.base.api.reporter.ReportPayload;

public final class IoRecord extends MetaRecord {

    /**
     * Starts as an empty string and stays empty when the info is not an IoInfo, which is then what
     * getIoTracingId returns.
     */
    public transient String ioTracingId;
    public transient IoDetail ioInfo;

    public IoRecord(ReportPayload reporterInfo) {
        super(reporterInfo);
        ioTracingId = "";
        ioInfo = new IoDetail();
    }

    public void collectIoInfo() {
        BaseInfo info = getReporterInfo().getInfo();
        if (!(info instanceof com.dalveren.apm.base.api.io.IoInfo)) {
            return;
        }

        this.ioTracingId = ((com.dalveren.apm.base.api.io.IoInfo) info).getContent();
        ioInfo.tracingId = this.ioTracingId;
        // Data stays null unless this statement runs.
        setData(ioInfo);

    }


    public final String getIoTracingId() {
        return this.ioTracingId;
    }


    public final class IoDetail {

        @SerializedName("tracing_id")
        public String tracingId = "";
    }
}
