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
