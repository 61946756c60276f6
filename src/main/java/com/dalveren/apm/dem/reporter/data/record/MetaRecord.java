package com.dalveren.apm.dem.reporter.data.record;

import com.dalveren.apm.base.api.reporter.ReportPayload;
import com.dalveren.apm.base.gson.GsonSerializer;
import com.dalveren.apm.dem.reporter.data.meta.MetaInfo;

public abstract class MetaRecord extends MetaInfo{

    public MetaRecord(ReportPayload reporterInfo) {
        super(reporterInfo);
    }

    public void fillRecord(String tag) {
        populate(tag);
    }

    /**
     * A single-event record sends its event as the data of its own MetaInfo.
     */
    public final Object getEvents() {
        return data;
    }

    public final void setEvents(Object events) {
        setData(events);
    }

    public final String toJson() {
        String gson = null;

        try {
            gson = GsonSerializer.toJson2(this);
        }catch (Throwable e) {
            // serialization failures yield null
        }

        return gson;
    }
}
