/*
 * Wraps one photo URL for Gson as a JSON object with a single url key.
 */
package com.dalveren.spx.proof.bean.params;

import com.google.gson.annotations.SerializedName;

public class PhotoRecoveryParams {
    @SerializedName(value = "url")
    public String url;

    public PhotoRecoveryParams(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
