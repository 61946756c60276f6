/*
 * Base for batch reports that carry one commons block of shared fields and a separate events
 * value, and toJson serializes both together.
 */
package com.dalveren.apm.dem.reporter.data.record;

import com.google.gson.annotations.SerializedName;
import com.dalveren.apm.base.api.reporter.ReportPayload;
import com.dalveren.apm.base.gson.GsonSerializer;
import com.dalveren.apm.dem.reporter.data.meta.MetaInfo;

import kotlin.Unit;

public abstract class BaseRecord {

    @SerializedName("commons")
    public MetaInfo commons;

    @SerializedName("events")
    public Object events;

    public transient ReportPayload reporterInfo;

    public BaseRecord(ReportPayload reporterInfo) {
        this.reporterInfo = reporterInfo;
    }

    /**
     * fill common information
     */
    public void fillCommons(String tag) {
        // Builds a fresh MetaInfo from this record's payload on each call and replaces any earlier
        // commons.
        MetaInfo info = new MetaInfo(reporterInfo);
        info.populate(tag);
        Unit unit = Unit.INSTANCE;
        this.commons = info;
    }

    /**
     * serialize whole record to json string
     */
    public final String toJson() {
        String gson = null;

        try {
            // Any Throwable, errors included, is swallowed here, so callers must handle a null
            // result.
            gson = GsonSerializer.toJson2(this);
        } catch (Throwable e) {
            // serialization failures yield null
        }

        return gson;
    }


    public final void setEvents(Object value) {
        this.events = value;
    }

}
