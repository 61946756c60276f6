/*
 * Gson target for an error reply; a missing code reads as 0 and a missing message stays the empty
 * string.
 */
package com.dalveren.apm.dem.reporter.data.response;

import com.google.gson.annotations.SerializedName;

public final class ErrorResponse {
    @SerializedName("code")
    public int code;

    @SerializedName("message")
    public String message = "";

    public final int getCode() {
        return this.code;
    }

    public final String getMessage() {
        return this.message;
    }
}
