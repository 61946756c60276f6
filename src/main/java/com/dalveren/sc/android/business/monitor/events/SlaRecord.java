/*
 * Holds one request's timing, status codes and extra data for an SLA event, built through
 * SlaRecordBuilder. The private constructor copies the builder's fields and derives the reported
 * code from the HTTP and biz codes. regulateReportCode can later zero both codes for a 2xx
 * response. Extra values are stored under keys with a type suffix, so strings and numbers stay
 * apart.
 */
package com.dalveren.sc.android.business.monitor.events;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.dalveren.sc.android.business.monitor.util.IdUtil;
import com.dalveren.sc.android.business.monitor.util.Logger2;
import com.dalveren.sc.android.business.monitor.util.TimeUtil2;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class SlaRecord {

    @SerializedName("name")
    public final String name;
    @SerializedName("id")
    public final String id;
    @SerializedName("parentId")
    public final String parentId;
    @SerializedName("httpCode")
    public final int httpCode;
    /**
     * Mutable, like bizCode and extraData, because regulateReportCode rewrites them after
     * construction.
     */
    @SerializedName("code")
    public int code;
    @SerializedName("bizCode")
    public int bizCode;
    @SerializedName("duration")
    public final int duration;
    @SerializedName("backendDuration")
    public final int backendDuration;
    @SerializedName("startTime")
    public final long startTime;
    @SerializedName("traceId")
    public final String traceId;
    @SerializedName("msg")
    public final String msg;
    @SerializedName("requestId")
    public final String requestId;
    /**
     * Without a SerializedName, Gson writes this field under its own name, sourceName.
     */
    public final String sourceName;
    @SerializedName("extraData")
    public Map<String, Object> extraData;

    public static SlaRecordBuilder builder() {
        return new SlaRecordBuilder();
    }

    private SlaRecord(SlaRecordBuilder builder) {
        this.name = builder.name;
        this.id = builder.id;
        this.parentId = builder.parentId;
        // a successful http status reports the biz code, otherwise the http status
        if (builder.httpCode >= 200 && builder.httpCode < 300) {
            this.code = builder.bizCode;
        } else {
            this.code = builder.httpCode;
        }
        this.bizCode = builder.bizCode;
        this.httpCode = builder.httpCode;
        this.duration = builder.duration;
        this.backendDuration = builder.backendDuration;
        this.startTime = builder.startTime;
        this.traceId = builder.traceId;
        this.msg = builder.msg;
        this.requestId = builder.requestId;
        this.sourceName = builder.sourceName;
        // The record keeps the builder's own map, not a copy, so later put calls on the same
        // builder also change this record's extraData.
        this.extraData = builder.extraData;
    }

    public int getBackendDuration() {
        return backendDuration;
    }

    public int getBizCode() {
        return bizCode;
    }

    public int getDuration() {
        return duration;
    }

    @NonNull
    public String getName() {
        return name;
    }

    @NonNull
    public String getRequestId() {
        return requestId;
    }

    public String getSourceName() {
        return sourceName;
    }

    /**
     * For a 2xx HTTP status both code and bizCode become 0, and the original biz code is kept in
     * extraData under "original_biz_code" when the map is non-null. E.g. http 200 with biz 1001
     * ends with code 0 and original_biz_code 1001. Other statuses leave the record untouched.
     */
    public void regulateReportCode() {
        if (httpCode >= 200 && httpCode < 300) {
            Logger2.debug("sca_monitor", "regulate the report code of "+ name + " to 0 because of " + bizCode);
            code = 0;
            if (!Objects.isNull(extraData)) {
                extraData.put("original_biz_code", bizCode);
            }
            bizCode = 0;
        }
    }

    /**
     * Public fields with defaults: HTTP 200, biz code 0, a generated request id and a start time
     * taken when the builder is created. An unset record therefore reads as a success that started
     * at builder creation.
     */
    public static class SlaRecordBuilder {

        public String name = "";
        public String id = "";
        public String parentId = "";
        public int httpCode = 200;
        public int bizCode = 0;
        public int duration = 0;
        public int backendDuration = 0;
        public long startTime = TimeUtil2.getStartTime();
        public String traceId = "";
        public String msg = "";
        public String requestId = IdUtil.generateId();
        public String sourceName = "";
        public Map<String, Object> extraData = new HashMap<>();

        public SlaRecordBuilder setBackendDuration(int backendDuration) {
            this.backendDuration = backendDuration;
            return this;
        }

        public SlaRecordBuilder setBizCode(int bizCode) {
            this.bizCode = bizCode;
            return this;
        }

        public SlaRecordBuilder setDuration(int duration) {
            this.duration = duration;
            return this;
        }

        public SlaRecordBuilder setStartTime(long startTime) {
            this.startTime = startTime;
            return this;
        }

        public SlaRecordBuilder setHttpCode(int httpCode) {
            this.httpCode = httpCode;
            return this;
        }

        public SlaRecordBuilder setMsg(@NonNull String msg) {
            this.msg = msg;
            return this;
        }

        public SlaRecordBuilder setName(@NonNull String name) {
            this.name = name;
            return this;
        }

        /**
         * An empty id is ignored and the generated default stays.
         */
        public SlaRecordBuilder setRequestId(@NonNull String requestId) {
            if (!TextUtils.isEmpty(requestId)) {
                this.requestId = requestId;
            }
            return this;
        }

        public SlaRecordBuilder setSourceName(@NonNull String sourceName) {
            // An empty name is ignored and the empty default stays.
            if (!TextUtils.isEmpty(sourceName)) {
                this.sourceName = sourceName;
            }
            return this;
        }

        /**
         * Empty keys are dropped; other keys get the suffix "_s". E.g. putString("page", "home")
         * stores page_s = home, and a repeated key overwrites the earlier value.
         */
        public SlaRecordBuilder putString(@NonNull String key, @NonNull String string) {
            if (TextUtils.isEmpty(key)) {
                return this;
            }
            String s = key + "_s";
            extraData.put(s, string);
            return this;
        }

        /**
         * Same as putString but with the suffix "_n", so putNumber("page", 1) uses page_n and does
         * not clash with page_s.
         */
        public SlaRecordBuilder putNumber(@NonNull String key, @NonNull Number number) {
            if (TextUtils.isEmpty(key)) {
                return this;
            }
            String s = key + "_n";
            extraData.put(s, number);
            return this;
        }

        public SlaRecord build() {
            return new SlaRecord(this);
        }
    }
}
