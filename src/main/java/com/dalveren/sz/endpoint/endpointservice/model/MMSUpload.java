/*
 * Gson model of the upload section: status, an optional ab_test string, and data holding
 * per-service protocols plus an optional video upload block.
 */
package com.dalveren.sz.endpoint.endpointservice.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;

@Keep
public class MMSUpload implements Serializable {

    @Keep
    public class MMSData {
        /**
         * Service name to protocol string, for example wscloud to http in the default.
         */
        public HashMap<String, String> protocol;
        @SerializedName("VOD")
        public VodUpload vodUpload;
    }

    public int status;
    @SerializedName("ab_test")
    public String abTest;

    @SerializedName("data")
    public MMSData data;
}
