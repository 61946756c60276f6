/*
 * For a payload whose info is the api SqliteInfo, fillEvents stores the statement as the record's
 * tag and passes the record's own SqliteInfo, which holds only tracing_id, to setEvents.
 */
package com.dalveren.apm.dem.reporter.data.record;

import com.google.gson.annotations.SerializedName;
import com.dalveren.apm.base.api.info.BaseInfo;
import com.dalveren.apm.base.api.reporter.ReportPayload;

/**
 * [MetaRecord] for Sqlite.
 */
public final class SqliteRecord extends MetaRecord {

    public transient String tag5 = "";

    public final class SqliteInfo {
        @SerializedName("tracing_id")
        public String tracingId = "";
    }

    public transient SqliteInfo sqliteInfo = new SqliteInfo();

    public SqliteRecord(ReportPayload payload) {
        super(payload);
    }

    public void fillEvents() {
        BaseInfo baseInfo = getPayload().getInfo();
        // Fully qualified because the nested SqliteInfo shadows the api class of the same simple
        // name. A null info fails the check and returns.
        if (!(baseInfo instanceof com.dalveren.apm.base.api.sqlite.SqliteInfo)) {
            return;
        }

        com.dalveren.apm.base.api.sqlite.SqliteInfo info = (com.dalveren.apm.base.api.sqlite.SqliteInfo) baseInfo;
        this.tag5 = info.getStatement();

        setEvents(sqliteInfo);
    }

    public final String getTag() {
        return tag5;
    }
}
