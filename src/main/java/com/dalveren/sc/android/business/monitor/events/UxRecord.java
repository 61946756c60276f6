/*
 * Holds one user-experience measurement with its duration, count, codes, trace id, scene and extra
 * data, built through UxRecordBuilder. Inside the builder, the bizCode field carries the HTTP
 * status and the code field carries the biz code. The constructor maps them back to the record's
 * httpCode and bizCode and derives the reported code. Extra values go into data under keys with a
 * type suffix.
 */
package com.dalveren.sc.android.business.monitor.events;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.dalveren.sc.android.business.monitor.util.IdUtil;

import java.util.HashMap;
import java.util.Map;

public class UxRecord {

    @SerializedName("key")
    public final String key;
    @SerializedName("duration")
    public final int duration;
    @SerializedName("count")
    public final long count;
    @SerializedName("code")
    public final int code;
    @SerializedName("bizCode")
    public final int bizCode;
    @SerializedName("trace_id")
    public final String traceId;
    @SerializedName("scene")
    public final String scene;
    @SerializedName("httpCode")
    public final int httpCode;
    @SerializedName("msg")
    public final String msg;
    @SerializedName("data")
    public final Map<String, Object> data;

    public static UxRecordBuilder builder() {
        return new UxRecordBuilder();
    }

    /**
     * E.g. an HTTP status of 200 with a builder code of 7 gives code 7, bizCode 7 and httpCode
     * 200; an HTTP status of 404 gives code 404, bizCode 7 and httpCode 404.
     */
    public UxRecord(UxRecordBuilder builder) {
        this.key = builder.key;
        this.duration = builder.duration;
        this.count = builder.count;
        // a successful http status reports the biz code, otherwise the http status
        if (builder.bizCode >= 200 && builder.bizCode < 300) {
            this.code = builder.code;
        } else {
            this.code = builder.bizCode;
        }
        this.bizCode = builder.code;
        this.httpCode = builder.bizCode;
        this.msg = builder.msg;
        this.traceId = builder.traceId;
        this.scene = builder.scene;
        this.data = builder.data;
    }

    public int getBizCode() {
        return bizCode;
    }

    public int getCode() {
        return code;
    }

    public long getDuration() {
        return duration;
    }

    public int getHttpCode() {
        return httpCode;
    }

    public String getKey() {
        return key;
    }

    public String getScene() {
        return scene;
    }

    public String getTraceId() {
        return traceId;
    }

    /**
     * Defaults are biz code 0, HTTP status 200 and a generated trace id; key, scene and msg stay
     * null, and duration and count stay 0 unless set.
     */
    public static class UxRecordBuilder {

        public String key;
        public int duration;
        public long count;
        public int code = 0;
        public int bizCode = 200;
        public String traceId = IdUtil.generateId();
        public String scene;
        public String msg;
        public Map<String, Object> data = new HashMap<>();

        public UxRecordBuilder setCode(int code) {
            this.code = code;
            return this;
        }

        public UxRecordBuilder setCount(long count) {
            this.count = count;
            return this;
        }

        public UxRecordBuilder setDuration(int duration) {
            this.duration = duration;
            return this;
        }

        /**
         * Writes the same slot as setHttpCode, so whichever of the two is called last decides the
         * record's httpCode.
         */
        public UxRecordBuilder setBizCode(int bizCode) {
            this.bizCode = bizCode;
            return this;
        }

        /**
         * The HTTP status goes into the bizCode slot, which becomes the record's httpCode.
         */
        public UxRecordBuilder setHttpCode(int httpCode) {
            this.bizCode = httpCode;
            return this;
        }

        /**
         * Stored as the number "type_n" in data.
         */
        public UxRecordBuilder setType(int type) {
            return putNumber("type", type);
        }

        /**
         * A null extra is left out.
         */
        public UxRecordBuilder setExtra(String extra) {
            return extra == null ? this : putString("extra", extra);
        }

        public UxRecordBuilder setKey(String key) {
            this.key = key;
            return this;
        }

        public UxRecordBuilder setScene(String scene) {
            this.scene = scene;
            return this;
        }

        /**
         * Replaces the generated default even with null or empty, unlike
         * SlaRecordBuilder.setRequestId.
         */
        public UxRecordBuilder setTraceId(String traceId) {
            this.traceId = traceId;
            return this;
        }

        /**
         * Empty keys are dropped; other keys get "_s" appended. E.g. putString("extra", "x")
         * stores extra_s, which is the key setExtra writes.
         */
        public UxRecordBuilder putString(@NonNull String key, @NonNull String string) {
            if (TextUtils.isEmpty(key)) {
                return this;
            }
            String s = key + "_s";
            data.put(s, string);
            return this;
        }

        /**
         * Same as putString but with the suffix "_n"; setType(3) stores type_n = 3.
         */
        public UxRecordBuilder putNumber(@NonNull String key, @NonNull Number number) {
            if (TextUtils.isEmpty(key)) {
                return this;
            }
            String s = key + "_n";
            data.put(s, number);
            return this;
        }

        /**
         * The record keeps this builder's data map itself, so later puts on the builder also show
         * in the record.
         */
        public UxRecord build() {
            return new UxRecord(this);
        }
    }
}
