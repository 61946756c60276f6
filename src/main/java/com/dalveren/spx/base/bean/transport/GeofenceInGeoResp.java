/*
 * Carries a single boolean, read from or written to the JSON key in_geo, and exposes it through
 * isInGeo.
 */
package com.dalveren.spx.base.bean.transport;

import com.google.gson.annotations.SerializedName;

public class GeofenceInGeoResp {
    @SerializedName("in_geo")
    public boolean inGeo;

    public GeofenceInGeoResp(boolean inGeo) {
        this.inGeo = inGeo;
    }

    public boolean isInGeo() {
        return inGeo;
    }
}
