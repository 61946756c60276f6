/*
 * Report record tagged "log" that describes one log entry: its id, level, status, start and end
 * times, upload options, key version and file path. Fields are public and Gson writes them under
 * the snake_case keys in SerializedName. A Java field can be renamed without changing the JSON,
 * but editing a SerializedName value changes the keys. The two string fields start empty rather
 * than null. Numeric and boolean fields keep the Java defaults of zero and false until something
 * sets them.
 */
package com.dalveren.apm.base.api.logger;

import com.google.gson.annotations.SerializedName;
import com.dalveren.apm.base.api.info.BaseInfo;

public final class LoggerInfo extends BaseInfo {

    @SerializedName("log_id")
    public long logId;

    @SerializedName("log_level")
    public int logLevel;

    @SerializedName("status")
    public int status;

    @SerializedName("log_start_time")
    public long logStartTime;

    @SerializedName("log_end_time")
    public long logEndTime;

    @SerializedName("need_upload_file")
    public boolean needUploadFile;

    @SerializedName("upload_type")
    public int uploadType;

    @SerializedName("upload_by_traffic")
    public boolean uploadByTraffic;

    @SerializedName("app_log_key_version")
    public String appLogKeyVersion;

    @SerializedName("file_path")
    public String filePath;

    public LoggerInfo() {
        super("log");
        this.appLogKeyVersion = "";
        this.filePath = "";
    }

    public final String getFilePath() {
        return filePath;
    }

    public final long getLogEndTime() {
        return logEndTime;
    }

    public final long getLogId() {
        return logId;
    }

    public final int getLogLevel() {
        return logLevel;
    }

    public final long getLogStartTime() {
        return logStartTime;
    }

    public final boolean getNeedUploadFile() {
        return needUploadFile;
    }

    public final int getStatus() {
        return status;
    }

    public final boolean getUploadByTraffic() {
        return uploadByTraffic;
    }

    public final int getUploadType() {
        return uploadType;
    }

}
