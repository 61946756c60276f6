/*
 * Fills a log event header from a payload whose info is a LoggerInfo and hands it to setEvents.
 * The file path and two upload flags are kept on the record in transient fields, which callers
 * read through getTag, isFlushed and isEncrypted. Nothing is filled when the info has another
 * type.
 */
package com.dalveren.apm.dem.reporter.data.record;

import com.google.gson.annotations.SerializedName;
import com.dalveren.apm.base.api.info.BaseInfo;
import com.dalveren.apm.base.api.logger.LoggerInfo;
import com.dalveren.apm.base.api.reporter.ReportPayload;
import com.dalveren.apm.base.config.log.LogConfig;

/**
 * [MetaRecord] of Log
 */
public final class LogRecord extends MetaRecord {

    /**
     * Transient, like the two flags below, so Gson leaves these values out when it serializes the
     * record itself. All three keep their empty or false defaults until fillEvents finds a
     * LoggerInfo.
     */
    public transient String tag2 = "";
    public transient boolean flushed = false;
    public transient boolean encrypted = false;

    /**
     * Header written as the event. Its keys come from SerializedName, and fields left unset
     * serialize as 0 or an empty string.
     */
    public final class LogInfo {
        @SerializedName("log_id")
        public long logId = 0;
        @SerializedName("log_level")
        public int logLevel = 0;
        @SerializedName("upload_type")
        public int uploadType = 0;
        @SerializedName("status")
        public int status = 0;
        @SerializedName("log_start_time")
        public long logStartTime = 0;
        @SerializedName("log_end_time")
        public long logEndTime = 0;
        @SerializedName("app_log_key_version")
        public String appLogKeyVersion = "";

        public final void setLogId(long logId) {
            this.logId = logId;
        }

        public final void setLogLevel(int logLevel) {
            this.logLevel = logLevel;
        }

        public final void setUploadType(int uploadType) {
            this.uploadType = uploadType;
        }

        public final void setStatus(int status) {
            this.status = status;
        }

        public final void setAppLogKeyVersion(String appLogKeyVersion) {
            this.appLogKeyVersion = appLogKeyVersion;
        }

        public final void setLogStartTime(long logStartTime) {
            this.logStartTime = logStartTime;
        }

        public final void setLogEndTime(long logEndTime) {
            this.logEndTime = logEndTime;
        }
    }

    /**
     * A single header per record, which fillEvents overwrites in place on each call.
     */
    public transient LogInfo logHeader = new LogInfo();

    public LogRecord(ReportPayload payload) {
        super(payload);
    }

    public void fillEvents() {
        BaseInfo baseInfo = getPayload().getInfo();
        // Also false for a null info, so the early return covers that case without a separate
        // check.
        if (!(baseInfo instanceof LoggerInfo)) {
            return;
        }
        LoggerInfo info = (LoggerInfo) baseInfo;
        this.tag2 = info.getFilePath();
        this.flushed = info.getNeedUploadFile();
        this.encrypted = (info.getUploadByTraffic());

        logHeader.setLogId(info.getLogId());
        logHeader.setLogLevel(info.getLogLevel());
        logHeader.setUploadType(info.getUploadType());
        logHeader.setStatus(info.getStatus());
        // This value is read from LogConfig rather than from the info, so it reflects LogConfig's
        // state at the moment fillEvents runs.
        logHeader.setAppLogKeyVersion(LogConfig.path);
        logHeader.setLogStartTime(info.getLogStartTime());
        logHeader.setLogEndTime(info.getLogEndTime());

        // Handed over only after every header field is written.
        setEvents(logHeader);
    }

    public final String getTag() {
        return tag2;
    }

    public final boolean isFlushed() {
        return flushed;
    }

    public final boolean isEncrypted() {
        return encrypted;
    }

}
