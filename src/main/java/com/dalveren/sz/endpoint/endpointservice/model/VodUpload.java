/*
 * Gson model of the video upload block: a map from service name to that service's upload domain
 * and protocol.
 */
package com.dalveren.sz.endpoint.endpointservice.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;

@Keep
public class VodUpload implements Serializable {
    @Keep
    public class CloudService {
        public String upload_domain;
        public String protocol;
    }

    @SerializedName("services")
    public HashMap<String, CloudService> services;
}
