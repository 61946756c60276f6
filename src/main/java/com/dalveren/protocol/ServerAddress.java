/*
 * Holds a server entry read by Gson from JSON keys country, domain and port, with the port kept as
 * text.
 */
package com.dalveren.protocol;

import com.google.gson.annotations.SerializedName;

public class ServerAddress {
    @SerializedName("country")
    public String country;
    @SerializedName("domain")
    public String domain;
    @SerializedName("port")
    public String port;

    public String getCountry() {
        return this.country;
    }

    /**
     * Joins the fields as they stand, so domain "host" and port "8080" give "host:8080", and a
     * missing field appears as "null".
     */
    public String getHostAndPort() {
        return this.domain + ":" + this.port;
    }
}
