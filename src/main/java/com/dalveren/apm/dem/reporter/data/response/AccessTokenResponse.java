/*
 * Holds an access token and its max age, read from JSON by Gson; keys missing from the JSON leave
 * the defaults "" and -1.
 */
package com.dalveren.apm.dem.reporter.data.response;

import com.google.gson.annotations.SerializedName;

public final class AccessTokenResponse {
    @SerializedName("access_token")
    public String accessToken = "";
    @SerializedName("max_age")
    public long maxAge = -1L;

    public final String getAccessToken() {
        return accessToken;
    }

    public final long getMaxAge() {
        return maxAge;
    }
}
