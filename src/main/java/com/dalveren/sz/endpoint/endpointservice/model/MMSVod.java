/*
 * Gson model of the mms_vod section; only status and ab_test are kept from it.
 */
package com.dalveren.sz.endpoint.endpointservice.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
public class MMSVod implements Serializable {
    public int status;
    @SerializedName("ab_test")
    public String abTest;
}
