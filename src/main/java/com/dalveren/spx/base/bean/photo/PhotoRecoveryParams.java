/*
 * Wraps one URL in a JSON body under the key url; the value is passed through unchanged.
 */
package com.dalveren.spx.base.bean.photo;

import com.google.gson.annotations.SerializedName;

public class PhotoRecoveryParams {

    @SerializedName("url")
    public String url;

    public PhotoRecoveryParams(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
