/*
 * Generic configuration container that keeps each top-level section as raw JSON under its key,
 * such as mms_image, upload or endpoint_cron, so that sections can be replaced one at a time.
 */
package com.dalveren.sz.endpoint.endpointservice.model;

import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;
import com.dalveren.sz.mmsendpointcommon.util.MMSEndpointLog;

import java.io.Serializable;
import java.util.HashMap;

@Keep
public class MMSEndpointData implements Serializable {
    public static final String TAG = "MMSEndpointData";
    public static final String MMS_IMAGE_KEY = "mms_image";
    public static final String UPLOAD_KEY = "upload";
    public static final String ENDPOINT_CRON_KEY = "endpoint_cron";

    @SerializedName("data")
    public HashMap<String, JsonElement> data = new HashMap<>();

    /**
     * Inserts or replaces the section. It stores nothing and returns null for an empty key or null
     * value; otherwise it returns the section's JSON text.
     */
    @Nullable
    public String updateModel(String key, JsonElement value) {
        MMSEndpointLog.logDebugWithTag(TAG, "updateModel: key = " + key + ", value = " + value);
        if (!TextUtils.isEmpty(key) && value != null) {
            data.put(key, value);
            return value.toString();
        }
        return null;
    }
}
