/*
 * Gson-mapped response body: a status code and message wrapping data that holds the common success
 * codes, the server's current time, a map from API name to its success codes, and an enabled flag.
 * It has getters and setters only. The @SerializedName values fix the JSON keys, so renaming a
 * field does not change parsing.
 */
package com.dalveren.sc.android.business.monitor.config;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

@Keep
public class SLAConfigResult {

    @SerializedName("code")
    public int code;

    @SerializedName("message")
    public String message;

    @SerializedName("data")
    public SlaConfigData data;

    public int getCode() {
        return code;
    }

    public SlaConfigData getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(SlaConfigData data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class SlaConfigData {
        @SerializedName("common_success_codes")
        public List<Integer> commonSuccessCodes;

        @SerializedName("current_time")
        public long currentTime;

        @SerializedName("report_apis")
        public Map<String, List<Integer>> reportApis;

        /**
         * When the key is absent from the JSON, Gson leaves this primitive at false.
         */
        @SerializedName("enabled")
        public boolean enabled;

        public List<Integer> getCommonSuccessCodes() {
            return commonSuccessCodes;
        }

        public Map<String, List<Integer>> getReportApis() {
            return reportApis;
        }

        public boolean isEnabled() {
            return enabled;
        }
    }
}
