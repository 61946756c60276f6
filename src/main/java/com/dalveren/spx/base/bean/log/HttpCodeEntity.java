/*
 * Holds a single HTTP status code, which Gson serializes under the key http_code.
 */
package com.dalveren.spx.base.bean.log;

import com.google.gson.annotations.SerializedName;

public class HttpCodeEntity {

    @SerializedName("http_code")
    public int httpCode;

    public HttpCodeEntity(int httpCode) {
        this.httpCode = httpCode;
    }

    public int getHttpCode() {
        return httpCode;
    }

}
